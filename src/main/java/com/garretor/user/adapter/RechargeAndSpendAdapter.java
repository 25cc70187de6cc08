/*
 * Lists wallet records as either spending or recharges; walletType chooses which once for the
 * whole adapter. getView reuses or inflates an item_recharge_spend_layout row, then the switch
 * fills time, note and amount with labels for the chosen kind. Only the recharge branch fills the
 * recharge way, while the spend branch hides that view. The list is stored by reference and read
 * directly by getCount, getItem and getView.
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
import com.garretor.user.entity.WalletRecordInfo;

import java.util.List;

/**
 * 充值和消费记录的Adapter
 */
public class RechargeAndSpendAdapter extends BaseAdapter {

    private Context mContext;
    private List<WalletRecordInfo> mList;
    //用来表明显示的内容
    private String walletType;

    public RechargeAndSpendAdapter(Context context, List<WalletRecordInfo> list, String walletType) {
        this.mContext = context;
        this.mList = list;
        this.walletType = walletType;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_spend_layout, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the tag so recycled rows reuse its lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (walletType) {
            case "SpendType":
                //消费类型的 记录隐藏-rechargeWay
                holder.mRecordWay.setVisibility(View.GONE);
                //消费时间
                holder.mRecordTime.setText("消费时间:" + mList.get(position).getDealTime());
                //消费备注
                if (TextUtils.isEmpty(mList.get(position).getDealContent())) {
                    holder.mRecordComment.setText("消费备注:暂无");
                } else {
                    holder.mRecordComment.setText("消费备注:" + mList.get(position).getDealContent());
                }
                //消费金额
                holder.mRecordMoney.setText("消费金额:¥" +  mList.get(position).getDealAmount());
                break;
            case "ReChargeType":
                //充值时间
                holder.mRecordTime.setText("充值时间:" + mList.get(position).getDealTime());
                //充值备注
                if (TextUtils.isEmpty(mList.get(position).getDealContent())) {
                    holder.mRecordComment.setText("充值备注:暂无");
                } else {
                    holder.mRecordComment.setText("充值备注:" + mList.get(position).getDealContent());
                }
                //充值金额
                if ((mList.get(position).getRealRechargeAmount() != 0.0F) &&
                        (mList.get(position).getPresentRechargeAmount() != 0.0F)) {
                    holder.mRecordMoney.setText("充值金额:¥" + mList.get(position).getDealAmount() +
                            "(实充" + mList.get(position).getRealRechargeAmount() + "元,赠送" +
                            mList.get(position).getPresentRechargeAmount() + "元)");
                } else {
                    holder.mRecordMoney.setText("充值金额:¥" + mList.get(position).getDealAmount());
                }
                //充值方式
                if ("WRT0002".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式:微信充值");
                } else if ("WRT0001".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式:支付宝充值");
                } else if ("WRT0006".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式:司机代充值");
                } else if ("WRT0003".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式:后台充值");
                } else if ("WRT0004".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式:集团分账");
                } else if ("WRT0005".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式:兑换码兑换");
                } else {
                    holder.mRecordWay.setText("充值方式:暂无");
                }
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        //充值/消费时间
        @Bind(R.id.recordTime)
        TextView mRecordTime;
        //充值方式
        @Bind(R.id.recordWay)
        TextView mRecordWay;
        //充值/消费金额
        @Bind(R.id.recordMoney)
        TextView mRecordMoney;
        //充值/消费备注
        @Bind(R.id.recordComment)
        TextView mRecordComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
