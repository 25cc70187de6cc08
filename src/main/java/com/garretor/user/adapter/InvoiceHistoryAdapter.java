/*
 * Lists past invoice requests, one row per InvoiceHistoryInfo in the list passed in. getView
 * inflates item_invoice_history_layout only when no recycled row is offered and keeps the bound
 * ViewHolder in the row's tag. It rewrites every field on each call, so a recycled row never shows
 * data from its previous item. The list is stored by reference, not copied, and getCount, getItem
 * and getView read it directly.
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
import com.garretor.user.entity.InvoiceHistoryInfo;

import java.util.List;

/**
 * 发票管理中，历史开票记录的adapter
 */
public class InvoiceHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<InvoiceHistoryInfo> mList;

    public InvoiceHistoryAdapter(Context context, List<InvoiceHistoryInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero rows.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow its item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_history_layout, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled row skips the id lookups done in the
            // ViewHolder constructor.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //发票金额
        holder.mItemInvoiceHistoryMoney.setText(mList.get(position).getBillAmount() + "元");
        //发票时间
        holder.mItemInvoiceHistoryTime.setText(mList.get(position).getBillApplyTime());
        //发票类型
        if ("BOW0001".equals(mList.get(position).getBillType())) {
            // The type code picks the label: exactly "BOW0001" shows invoicing by amount. Any
            // other value, null included, shows invoicing by trip, because equals is called on the
            // literal.
            holder.mItemInvoiceHistoryType.setText("按金额开票");
        } else {
            holder.mItemInvoiceHistoryType.setText("按行程开票");
        }
        //联系人姓名
        holder.mItemInvoiceHistoryContactName.setText(mList.get(position).getBillSettingReceiveName());
        //联系人电话
        holder.mItemInvoiceHistoryContactPhone.setText(mList.get(position).getBillSettingReceivePhone());
        //联系人地址
        holder.mItemInvoiceHistoryContactAddress.setText(mList.get(position).getBillSettingReceiveAddress());
        //发票状态
        if (mList.get(position).getIsBilled() == 0) {
            // An isBilled of 0 shows the applying state in one colour, and any other value shows
            // issued in another. Both branches set the colour, so a recycled row never keeps the
            // previous colour.
            holder.mItemInvoiceState.setText("申请中");
            holder.mItemInvoiceState.setTextColor(mContext.getResources().getColor(R.color.not_normal_text_color_4));
        } else {
            holder.mItemInvoiceState.setText("已开票");
            holder.mItemInvoiceState.setTextColor(mContext.getResources().getColor(R.color.not_normal_text_color_5));
        }

        return convertView;
    }

    static class ViewHolder {
        //发票金额
        @Bind(R.id.itemInvoiceHistoryMoney)
        TextView mItemInvoiceHistoryMoney;
        //发票时间
        @Bind(R.id.itemInvoiceHistoryTime)
        TextView mItemInvoiceHistoryTime;
        //发票类型
        @Bind(R.id.itemInvoiceHistoryType)
        TextView mItemInvoiceHistoryType;
        //发票联系人姓名
        @Bind(R.id.itemInvoiceHistoryContactName)
        TextView mItemInvoiceHistoryContactName;
        //发票联系人电话
        @Bind(R.id.itemInvoiceHistoryContactPhone)
        TextView mItemInvoiceHistoryContactPhone;
        //发票联系人地址
        @Bind(R.id.itemInvoiceHistoryContactAddress)
        TextView mItemInvoiceHistoryContactAddress;
        //发票状态
        @Bind(R.id.itemInvoiceState)
        TextView mItemInvoiceState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
