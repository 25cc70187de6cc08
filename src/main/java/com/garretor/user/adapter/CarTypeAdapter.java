/*
 * Serves car types and brands from one list to a spinner. getView builds or recycles a row and
 * writes the entry's name.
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
import com.garretor.user.entity.GongHangCarType;

import java.util.List;

/**
 * Spinner adapter of the booking form's car types and car brands: one row per entry, showing its
 * name. The list is read directly, so refilling it and calling notifyDataSetChanged shows the new
 * entries.
 */
public class CarTypeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, so the owner can refill it in place. If the owner assigns a new list
     * object instead, this adapter keeps reading the old one.
     */
    private List<GongHangCarType> mList;

    public CarTypeAdapter(Context context, List<GongHangCarType> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read on every call and the count follows
        // its current length.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so the third entry has id 2.
        return position;
    }

    /**
     * Used for the closed spinner and, through BaseAdapter's getDropDownView, for its list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a missing convertView triggers inflation and binding. A recycled row reuses the
        // ViewHolder kept in its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_type_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //类型或品牌名称
        holder.mItemCarTypeName.setText(mList.get(position).getEntry_name());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.itemCarTypeName)
        TextView mItemCarTypeName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
