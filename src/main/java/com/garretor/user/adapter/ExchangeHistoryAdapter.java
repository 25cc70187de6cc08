/*
 * Shows redeemed exchange codes, one row each, with what the code was redeemed for, its face value
 * and its time of use. getView reuses rows through a ViewHolder stored in the view's tag and picks
 * the row's wording by whether the record carries a coupon type name. getCount calls size on mList
 * directly, so the list passed in must not be null.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.entity.ExchangeCodeInfo;

import java.util.List;

/**
 * 兑换记录的Adapter
 */
public class ExchangeHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<ExchangeCodeInfo> mList;

    public ExchangeHistoryAdapter(Context context, List<ExchangeCodeInfo> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_history_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExchangeCodeInfo info = mList.get(position);
        // An empty or null coupon type name marks a redemption to the account balance, shown as
        // 账户充值 with the exchange code's denomination. Any other name marks a coupon, shown as that
        // name with the coupon's denomination.
        if (TextUtils.isEmpty(info.getCouponTypeName())) {
            //兑换为账户余额
            holder.mExchangeName.setText("账户充值");
            // The denomination is joined to ¥ as Java turns it into text; no number formatting is
            // done here.
            holder.mExchangeValue.setText("¥" + info.getExchangeCodeDenomination());
        } else {
            //兑换为优惠券
            holder.mExchangeName.setText(info.getCouponTypeName());
            holder.mExchangeValue.setText("¥" + info.getCouponTypeDenomination());
        }
        // The use time is shown as the getter returns it, after a fixed label.
        holder.mExchangeTime.setText("兑换时间:" + info.getExchangeCodeUseTime());
        return convertView;
    }

    static class ViewHolder {
        //兑换所得(优惠券名称或账户充值)
        @Bind(R.id.exchangeName)
        TextView mExchangeName;
        //面额
        @Bind(R.id.exchangeValue)
        TextView mExchangeValue;
        //兑换时间
        @Bind(R.id.exchangeTime)
        TextView mExchangeTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
