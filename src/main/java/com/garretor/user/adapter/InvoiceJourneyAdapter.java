/*
 * Shows a list of orders, one row each, with a check box whose state comes from checkBoxMap, keyed
 * by row index. The constructor and setList store the list by reference and rebuild the map from
 * checkedPosition, a list of row indexes written as strings. getView reads the map to set each
 * row's tick. The adapter sets no click listener of its own; the map is public, so callers change
 * ticks through it directly.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票管理中，未开票行程的adapter
 */
public class InvoiceJourneyAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderDetailInfo> mList;
    /**
     * Maps each row index to whether its box is ticked. getView unboxes the value, so every shown
     * position needs an entry.
     */
    public Map<Integer, Boolean> checkBoxMap;

    /**
     * 构造方法，用于第一次初始化
     *
     * @param context 上下文参数
     * @param list    填充ListView的数据
     */
    public InvoiceJourneyAdapter(Context context, List<OrderDetailInfo> list, List<String> checkedPosition) {
        this.mContext = context;
        this.mList = list;
        initData(mList, checkedPosition);
    }

    /**
     * 更换Adapter数据源
     *
     * @param list 订单的数据源
     */
    public void setList(List<OrderDetailInfo> list, List<String> checkedPosition) {
        this.mList = list;
        // setList does not call notifyDataSetChanged, so the caller has to call it for the rows to
        // refresh.
        initData(mList, checkedPosition);
    }

    /**
     * 初始化 checkBox 的状态
     *
     * @param list 订单的数据集合
     */
    private void initData(List<OrderDetailInfo> list, List<String> checkedPosition) {
        //初始化checkbox的状态
        if (null == checkBoxMap) {
            // On the first build, an index is ticked only when checkedPosition holds exactly its
            // decimal string. For example, ["0","2"] with three orders gives {0=true, 1=false,
            // 2=true}.
            checkBoxMap = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                checkBoxMap.put(i, checkedPosition.contains("" + i));
            }
        } else {
            // Later builds reuse the map. Each index is reset to false, then set true if any entry
            // parses to it, so every entry must be an integer string or parseInt throws.
            for (int i = 0; i < list.size(); i++) {
                checkBoxMap.put(i, false);
                for (int j = 0; j < checkedPosition.size(); j++) {
                    if (i == Integer.parseInt(checkedPosition.get(j))) {
                        checkBoxMap.put(i, true);
                    }
                }
            }
        }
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_journey_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //解析订单创建时间
        Date date = DateUtils.getDateByFormat(mList.get(position).getOrderCreateTime(), "yyyy-MM-dd HH:mm:ss.SSS");
        //订单时间
        holder.mItemInvoiceJourneyTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss"));
        //订单金额
        holder.mItemInvoiceJourneyOrderMoney.setText("订单金额: ¥" + mList.get(position).getRealCostTotal());
        //行程可开发票的金额
        holder.mItemInvoiceJourneyInvoiceMoney.setText("可开票金额: ¥" + mList.get(position).getRealPayTotal());
        //订单起点位置
        holder.mItemInvoiceJourneyStartPosition.setText(mList.get(position).getOrderBeginAddress());
        //订单目的地位置
        holder.mItemInvoiceJourneyArrivePosition.setText(mList.get(position).getOrderTargetAddress());
        //checkBox 的状态
        holder.mItemInvoiceJourneyCheckBox.setChecked(checkBoxMap.get(position));

        return convertView;
    }

    public static class ViewHolder {
        //订单时间
        @Bind(R.id.itemInvoiceJourneyTime)
        TextView mItemInvoiceJourneyTime;
        //订单的订单金额
        @Bind(R.id.itemInvoiceJourneyOrderMoney)
        TextView mItemInvoiceJourneyOrderMoney;
        //行程可开票的金额
        @Bind(R.id.itemInvoiceJourneyInvoiceMoney)
        TextView mItemInvoiceJourneyInvoiceMoney;
        //行程的出发位置
        @Bind(R.id.itemInvoiceJourneyStartPosition)
        TextView mItemInvoiceJourneyStartPosition;
        //行程的目的地位置
        @Bind(R.id.itemInvoiceJourneyArrivePosition)
        TextView mItemInvoiceJourneyArrivePosition;
        //是否添加到发票中的状态 (只是一个标记)
        @Bind(R.id.itemInvoiceJourneyCheckBox)
        public AppCompatCheckBox mItemInvoiceJourneyCheckBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
