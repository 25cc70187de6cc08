/*
 * Renders one ListView row per OrderDetailInfo, showing an order-type label, the start and end
 * addresses, the use-car and end-of-service times, and a state text. Rows are inflated once and
 * then recycled through a ButterKnife ViewHolder stored in the view's tag. fillOrderTypeMes turns
 * the order type code into a label. The end address prefers the order's real end address and falls
 * back to its target address.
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
import com.garretor.user.entity.OrderDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class HistoryAndWaitingPayJourneyListAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderDetailInfo> mJourneyList = new ArrayList<>();

    public HistoryAndWaitingPayJourneyListAdapter(Context context, List<OrderDetailInfo> listInfo) {
        mContext = context;
        // The caller's list is held rather than copied, so the adapter shows whatever that list
        // holds at the next redraw.
        mJourneyList = listInfo;
    }

    @Override
    public int getCount() {
        return mJourneyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mJourneyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than the order itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_view_journey_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String orderType = mJourneyList.get(position).getOrderType();
        viewHolder.mJourneyOrderType.setText(fillOrderTypeMes(orderType));
        viewHolder.mJourneyOrderStartPosition.setText(mJourneyList.get(position).getOrderBeginAddress());
        // Every row gets the same fixed state text, whatever the order's data holds.
        viewHolder.mjourneyOrderState.setText("审核中");
        viewHolder.mJourneyOrderBeginTime.setText(mJourneyList.get(position).getUseCarTime());
        viewHolder.mJourneyOrderEndTime.setText(mJourneyList.get(position).getEndServiceTime());
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // target address: a null real end address with target "X" shows "X".
        if (TextUtils.isEmpty(mJourneyList.get(position).getRealEndAddress())) {
            viewHolder.mJourneyOrderEndPosition.setText(mJourneyList.get(position).getOrderTargetAddress());
        } else {
            viewHolder.mJourneyOrderEndPosition.setText(mJourneyList.get(position).getRealEndAddress());
        }
        return convertView;
    }

    /**
     * Maps type codes OT00002 to OT00006 to their labels by exact, case-sensitive match; null and
     * any other code return the default label, so the row never gets a null text.
     */
    public String fillOrderTypeMes(String orderType) {
        if ("OT00002".equals(orderType)) {
            return "预约订单";
        } else if ("OT00003".equals(orderType)) {
            return "接机订单";
        } else if ("OT00004".equals(orderType)) {
            return "送机订单";
        } else if ("OT00005".equals(orderType)) {
            return "半日租用车订单";
        } else if ("OT00006".equals(orderType)) {
            return "全日租用车订单";
        } else {
            return "暂无";
        }
    }

    static class ViewHolder {
        @Bind(R.id.journeyOrderType)
        TextView mJourneyOrderType;
        @Bind(R.id.journeyOrderState)
        TextView mjourneyOrderState;
        @Bind(R.id.journeyOrderStartPosition)
        TextView mJourneyOrderStartPosition;
        @Bind(R.id.journeyOrderEndPosition)
        TextView mJourneyOrderEndPosition;
        @Bind(R.id.journeyOrderBeginTime)
        TextView mJourneyOrderBeginTime;
        @Bind(R.id.journeyOrderEndTime)
        TextView mJourneyOrderEndTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
