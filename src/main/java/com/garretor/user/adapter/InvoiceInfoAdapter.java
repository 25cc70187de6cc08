/*
 * Lists saved invoice details, one row per record, with its head and the contact's name, phone and
 * address. getView inflates item_invoice_info_layout only when no view is offered for reuse and
 * keeps the ButterKnife-bound ViewHolder in the view's tag. It then sets all four texts on every
 * call, so a reused row shows nothing of its old record. The list is held as given, and getCount
 * calls size on it, so it must be non-null.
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
import com.garretor.user.entity.InvoiceInfo;

import java.util.List;

/**
 * 已保存的发票信息列表的adapter
 */
public class InvoiceInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<InvoiceInfo> mList;

    public InvoiceInfoAdapter(Context context, List<InvoiceInfo> list) {
        this.mContext = context;
        this.mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_info_layout, null);
            // Binding happens once per inflated row; the tag set next hands the same holder back
            // whenever the view is reused.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The record is fetched once and read for all four fields.
        InvoiceInfo info = mList.get(position);
        //发票抬头
        holder.mItemInvoiceInfoHead.setText(info.getInvoiceHead());
        //联系人姓名、电话、地址
        holder.mItemInvoiceInfoContactName.setText(info.getInvoiceContactName());
        holder.mItemInvoiceInfoContactPhone.setText(info.getInvoiceContactPhone());
        holder.mItemInvoiceInfoContactAddress.setText(info.getInvoiceContactAddress());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.itemInvoiceInfoHead)
        TextView mItemInvoiceInfoHead;
        @Bind(R.id.itemInvoiceInfoContactName)
        TextView mItemInvoiceInfoContactName;
        @Bind(R.id.itemInvoiceInfoContactPhone)
        TextView mItemInvoiceInfoContactPhone;
        @Bind(R.id.itemInvoiceInfoContactAddress)
        TextView mItemInvoiceInfoContactAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
