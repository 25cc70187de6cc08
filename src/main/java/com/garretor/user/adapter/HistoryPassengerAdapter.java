/*
 * Lists earlier passengers as rows of name and phone, recycling row views through a ViewHolder
 * kept in each view's tag. It reads the passengerName and passengerPhone fields of ContactsInfo,
 * not the userName and userPhone that the phone-book list uses, so one entity type serves both
 * lists. The list must be non-null, since getCount calls size on it directly.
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
import com.garretor.user.entity.ContactsInfo;

import java.util.List;

/**
 * 历史乘车人列表的adapter: one row per passenger the server returned, name and phone.
 */
public class HistoryPassengerAdapter extends BaseAdapter {

    private Context mContext;
    private List<ContactsInfo> mList;

    public HistoryPassengerAdapter(Context context, List<ContactsInfo> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // A row is inflated and bound only when the list view offers nothing to reuse;
            // otherwise the holder comes back from the tag, and both texts are set again below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_passenger_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //乘车人姓名
        holder.mItemHistoryPassengerName.setText(mList.get(position).getPassengerName());
        //乘车人电话
        holder.mItemHistoryPassengerPhone.setText(mList.get(position).getPassengerPhone());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.itemHistoryPassengerName)
        TextView mItemHistoryPassengerName;
        @Bind(R.id.itemHistoryPassengerPhone)
        TextView mItemHistoryPassengerPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
