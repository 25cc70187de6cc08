/*
 * Shows a list of saved positions as rows of name over detailed address, recycling row views
 * through a ViewHolder kept in each view's tag. getView inflates item_choose_position_layout only
 * when no view is offered for reuse, binds its TextViews once with ButterKnife, and on every call
 * sets both texts anew. The caller's list is held, not copied, so getCount and getView read
 * whatever it holds when they run.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.entity.HistoryPositionInfo;
import com.garretor.user.views.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

/**
 * 地址列表的adapter: one row per position, its name above its detailed address. It is a
 * BaseSwipListAdapter, so a SwipeMenuListView showing it lets every row swipe.
 */
public class ChoosePositionAdapter extends BaseSwipListAdapter {

    private Context mContext;
    private List<HistoryPositionInfo> mList;

    /**
     * A null list shows no rows.
     */
    public ChoosePositionAdapter(Context context, List<HistoryPositionInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so no row is requested; getItem and getView index mList
        // directly and do not check for null themselves.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_position_layout, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled convertView reaches its TextViews without
            // another ButterKnife.bind.
            convertView.setTag(holder);
        } else {
            // Every view handed back here was inflated above and tagged with its holder, so the
            // cast holds.
            holder = (ViewHolder) convertView.getTag();
        }
        //位置名称
        holder.mItemPositionName.setText(mList.get(position).getPosition());
        //详细地址
        holder.mItemPositionDetail.setText(mList.get(position).getPositionDetail());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.itemPositionName)
        TextView mItemPositionName;
        @Bind(R.id.itemPositionDetail)
        TextView mItemPositionDetail;

        ViewHolder(View view) {
            // Sets the two @Bind fields from the row view by way of
            // ChoosePositionAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
