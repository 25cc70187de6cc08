/*
 * Fills one ListView row per CouponInfo with its name, expiry, minimum-spend condition, face value
 * and a use-state badge. getView inflates a row only when no recycled view is offered and keeps a
 * ButterKnife-bound ViewHolder in the view's tag, so recycled rows reuse the holder. The use-state
 * code chooses the header background and the badge. Because rows are recycled, every state branch
 * sets both the header background and the badge visibility, so one coupon's look cannot carry over
 * to the next.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.entity.CouponInfo;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, which is held rather than
     * copied, so later changes to it appear after notifyDataSetChanged.
     */
    private List<CouponInfo> mList = new ArrayList<>();

    public CouponAdapter(Context context, List<CouponInfo> list) {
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
        // The position serves as the id, so ids follow row order rather than the coupon itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mCouponValidTime.setText("有效期至:" + mList.get(position).getCouponExpiredTime());//有效期
        viewHolder.mCouponName.setText(mList.get(position).getCouponName());//优惠券名字
        viewHolder.mCouponLimit.setText("单次消费" + mList.get(position).getCouponLimitValue() + "以上可使用");//使用条件
        // Parses the denomination as a float and truncates it toward zero: "20.5" shows "20" and
        // "9.99" shows "9". A null value throws a NullPointerException and non-numeric text throws
        // a NumberFormatException inside getView.
        viewHolder.mCouponMoney.setText(((int) Float.parseFloat(mList.get(position).getCouponDenomination())) + "");//可抵减金额
        // States "1", "2" and "3" each get the unusable header and their own badge; any other
        // value, including null, is treated as usable.
        if ("1".equals(mList.get(position).getCouponUseState())) {//已经使用
            viewHolder.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_unusable);
            viewHolder.mCouponState.setImageResource(R.drawable.icon_coupon_used);
            viewHolder.mCouponState.setVisibility(View.VISIBLE);
        } else if ("2".equals(mList.get(position).getCouponUseState())) {//过期
            viewHolder.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_unusable);
            viewHolder.mCouponState.setImageResource(R.drawable.icon_coupon_out_time);
            viewHolder.mCouponState.setVisibility(View.VISIBLE);
        } else if ("3".equals(mList.get(position).getCouponUseState())) {//冻结
            viewHolder.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_unusable);
            viewHolder.mCouponState.setImageResource(R.drawable.icon_coupon_frozen);
            viewHolder.mCouponState.setVisibility(View.VISIBLE);
        } else {//未使用,可使用
            viewHolder.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_usable);
            // Hiding the badge keeps a recycled row that showed a used, expired or frozen badge
            // from carrying it over.
            viewHolder.mCouponState.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.couponExpiredTime)
        TextView mCouponValidTime;
        @Bind(R.id.couponName)
        TextView mCouponName;
        @Bind(R.id.couponLimitValue)
        TextView mCouponLimit;
        @Bind(R.id.couponDenomination)
        TextView mCouponMoney;
        @Bind(R.id.couponState)
        ImageView mCouponState;
        @Bind(R.id.couponHead)
        View mCouponHead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
