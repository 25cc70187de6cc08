/*
 * Backs a list of cancel reasons with the caller's list. getView builds or recycles one row per
 * reason and writes its description.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.entity.CancelOrderReasonInfo;

import java.util.List;

/**
 * 取消订单原因列表的adapter: one row per reason, showing its description.
 */
public class CancelReasonAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list itself is held, not a copy, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<CancelOrderReasonInfo.CancelOrderReason> mList;

    public CancelReasonAdapter(Context context, List<CancelOrderReasonInfo.CancelOrderReason> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only when no recycled row is offered. A recycled row brings
        // its ViewHolder back through its tag, so its views are not looked up again.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cancel_reason_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //取消原因
        holder.mReasonDesc.setText(mList.get(position).getReasonDesc());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.reasonDesc)
        TextView mReasonDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
