/*
 * Shows commuter bus routes for the selected direction, with the customer's trips under each
 * route, and lets the customer reserve a seat at a chosen stop or cancel it. type holds the chosen
 * direction; chooseType updates the tabs and reloads. Every server reply arrives as a JSON string
 * that parse turns into a QueryResult, and the matching callback then updates mLineList, the one
 * trip that changed, or shows a toast. When the line request fails with NOT_COMMUTER_CODE, the
 * apply form replaces the list, and a successful application loads the lines again.
 */
package com.garretor.user.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.NoticeDialog;
import com.garretor.user.entity.CommutingBusTimeRange;
import com.garretor.user.entity.CommutingLine;
import com.garretor.user.entity.CommutingMessage;
import com.garretor.user.entity.CommutingOrder;
import com.garretor.user.entity.CommutingOrderMessage;
import com.garretor.user.entity.QueryResult;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CommutingBusMessagePresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 通勤车: 上班、下班两类线路, 每条线路下是它的班次; 在某一站预约或取消班次的座位,
 * 已预约的班次可查看班车距离并打开它的详情(CommutingOrderDetailActivity).
 * 还不是通勤乘客时, 凭通勤码申请. 标题栏右侧的"预订须知"显示上下班的预订时间, "预约用车"打开预约用车界面.
 */
public class CommutingBusActivity extends BaseActivity implements View.OnClickListener, CommutingBusMessagePresenter {
    /** 线路类型: 上班 */
    public static final int TYPE_ON_WORK = 1;
    /** 线路类型: 下班 */
    public static final int TYPE_OFF_WORK = 2;
    /** 乘客还不是通勤乘客, 需先凭通勤码申请 */
    public static final String NOT_COMMUTER_CODE = "err15001";

    private TextView onWorkButton, offWorkButton;
    private TextView onWorkLine, offWorkLine;
    private ExpandableListView mListView;
    private TextView mEmptyView;
    private LinearLayout applyLayout;
    private EditText commuterCode;

    private LoadingDialog mDialog;
    /**
     * Starts as TYPE_ON_WORK and is sent with every line request; only chooseType changes it.
     */
    private int type = TYPE_ON_WORK;
    /**
     * Each successful line load replaces this list. LineAdapter reads the field on every call, so
     * reassigning it and then notifying is enough to refresh the view.
     */
    private List<CommutingMessage.LineAndOrder> mLineList = new ArrayList<>();
    private LineAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commuting_bus);
        initView();
    }

    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.commutingBusBack);
        ImageViewTintUtil.setImageViewTint(back);
        onWorkButton = (TextView) findViewById(R.id.commutingBusOnWork);
        offWorkButton = (TextView) findViewById(R.id.commutingBusOffWork);
        onWorkLine = (TextView) findViewById(R.id.commutingBusOnWorkLine);
        offWorkLine = (TextView) findViewById(R.id.commutingBusOffWorkLine);
        mListView = (ExpandableListView) findViewById(R.id.commutingBusListView);
        mEmptyView = (TextView) findViewById(R.id.commutingBusEmptyView);
        applyLayout = (LinearLayout) findViewById(R.id.commutingBusApplyLayout);
        commuterCode = (EditText) findViewById(R.id.commutingBusCode);

        back.setOnClickListener(this);
        onWorkButton.setOnClickListener(this);
        offWorkButton.setOnClickListener(this);
        findViewById(R.id.commutingBusNotice).setOnClickListener(this);
        findViewById(R.id.commutingBusBookingCar).setOnClickListener(this);
        findViewById(R.id.commutingBusApply).setOnClickListener(this);

        mDialog = new LoadingDialog(this);
        mAdapter = new LineAdapter();
        mListView.setAdapter(mAdapter);
        // Only reserved trips open the detail screen; returning false for the others leaves the
        // click to the list's default handling.
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CommutingOrder order = mAdapter.getChild(groupPosition, childPosition);
                if (order.getIsReservation() == 1) {
                    Intent intent = new Intent(CommutingBusActivity.this, CommutingOrderDetailActivity.class);
                    intent.putExtra("scheduledBusOrderId", order.getScheduledBusOrderId());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // Choosing the first direction here also sends the first line request, so onCreate needs
        // no separate load.
        chooseType(TYPE_ON_WORK);
    }

    private void chooseType(int lineType) {
        type = lineType;
        // Exactly one tab is blue and underlined. With TYPE_OFF_WORK the on-work text takes the
        // content colour and its underline becomes INVISIBLE, which keeps its space so the tabs
        // don't shift.
        onWorkButton.setTextColor(ContextCompat.getColor(this, lineType == TYPE_ON_WORK
                ? R.color.material_blue_500 : R.color.black_content_text_color));
        offWorkButton.setTextColor(ContextCompat.getColor(this, lineType == TYPE_OFF_WORK
                ? R.color.material_blue_500 : R.color.black_content_text_color));
        onWorkLine.setVisibility(lineType == TYPE_ON_WORK ? View.VISIBLE : View.INVISIBLE);
        offWorkLine.setVisibility(lineType == TYPE_OFF_WORK ? View.VISIBLE : View.INVISIBLE);
        loadLines();
    }

    private void loadLines() {
        // Loads lines for the current type; this runs on first display, on each tab switch and
        // after a successful application.
        ApiService.getCommutingBusMessage(getCookieInfo(this), getCustomerId(this), type, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commutingBusBack:
                finish();
                break;
            case R.id.commutingBusOnWork:
                chooseType(TYPE_ON_WORK);
                break;
            case R.id.commutingBusOffWork:
                chooseType(TYPE_OFF_WORK);
                break;
            case R.id.commutingBusNotice:
                ApiService.getCommutingBusTime(getCookieInfo(this), this);
                break;
            case R.id.commutingBusBookingCar:
                startActivity(new Intent(this, GarreTorBookingCarActivity.class));
                break;
            case R.id.commutingBusApply:
                // The code is trimmed, so input of only spaces counts as empty and is rejected
                // with a toast before any request is sent.
                String code = commuterCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入通勤码");
                    return;
                }
                ApiService.toApplyForCommutingBus(getCookieInfo(this), code, getCustomerId(this), this);
                break;
        }
    }

    /** 选一个上车站点后预约该班次 */
    private void chooseStation(final int groupPosition, final int childPosition) {
        final CommutingLine line = mAdapter.getGroup(groupPosition).getLine();
        // A line without a station list gives an empty chooser instead of failing.
        final List<CommutingLine.Station> stations = line.getStationList() == null
                ? new ArrayList<CommutingLine.Station>() : line.getStationList();
        String[] names = new String[stations.size()];
        for (int i = 0; i < stations.size(); i++) {
            // Each choice shows the sequence and the name, for example "3. " followed by the stop
            // name for the third stop.
            names[i] = stations.get(i).getStationSequence() + ". " + stations.get(i).getStationName();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择上车站点")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trip is looked up again when a stop is picked. The group and child
                        // positions travel with the booking so that toBookingCommutingBus can
                        // update the same trip.
                        CommutingOrder order = mAdapter.getChild(groupPosition, childPosition);
                        ApiService.toBookingCommutingBus(getCookieInfo(CommutingBusActivity.this),
                                order.getScheduledBusOrderId(), getCustomerId(CommutingBusActivity.this),
                                stations.get(which).getStationId(), groupPosition, childPosition,
                                CommutingBusActivity.this);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * One Gson call serves every reply; the TypeToken keeps the generic type so the result field
     * is parsed into the right class.
     */
    private <T> QueryResult<T> parse(String json, TypeToken<QueryResult<T>> token) {
        return new Gson().fromJson(json, token.getType());
    }

    /** 失败结果的提示: 有对应字符串资源的错误码用资源, 否则用服务端的错误信息 */
    private String failureText(QueryResult<?> result) {
        // getIdentifier returns 0 when no string resource has the code's name. A code with a
        // matching resource shows that resource through errorCodeToString. Otherwise the server's
        // exceptionMessage is shown, and only when that is also empty does errorCodeToString get
        // the bare code.
        if (!TextUtils.isEmpty(result.getExceptionCode())
                && 0 != getResources().getIdentifier(result.getExceptionCode(), "string", getPackageName())) {
            return errorCodeToString(result.getExceptionCode());
        }
        return TextUtils.isEmpty(result.getExceptionMessage())
                ? errorCodeToString(result.getExceptionCode()) : result.getExceptionMessage();
    }

    @Override
    public void onCommutingBusMesRequestSuccess(String result) {
        QueryResult<CommutingMessage> queryResult = parse(result, new TypeToken<QueryResult<CommutingMessage>>() {
        });
        if (queryResult.isSuccess()) {
            applyLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // A missing result or missing order list becomes an empty list, which brings up the
            // empty text.
            mLineList = queryResult.getResult() == null || queryResult.getResult().getScheduledBusOrderList() == null
                    ? new ArrayList<CommutingMessage.LineAndOrder>() : queryResult.getResult().getScheduledBusOrderList();
            mAdapter.notifyDataSetChanged();
            // Every route is expanded after the data changes, so all trips are visible without
            // tapping the route headers.
            for (int i = 0; i < mLineList.size(); i++) {
                mListView.expandGroup(i);
            }
            mEmptyView.setVisibility(mLineList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (NOT_COMMUTER_CODE.equals(queryResult.getExceptionCode())) {
            // The old lines are cleared and both the list and the empty text are hidden, so only
            // the apply form remains.
            mLineList = new ArrayList<>();
            mAdapter.notifyDataSetChanged();
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            applyLayout.setVisibility(View.VISIBLE);
        } else {
            showToast(failureText(queryResult));
        }
    }

    @Override
    public void getBookingTimeRange(String result) {
        QueryResult<CommutingBusTimeRange> queryResult = parse(result, new TypeToken<QueryResult<CommutingBusTimeRange>>() {
        });
        if (queryResult.isSuccess() && queryResult.getResult() != null && queryResult.getResult().getPresetTime() != null) {
            String onWork = "";
            String offWork = "";
            // Entries are matched by type. A later entry of the same type overwrites an earlier
            // one, and a type with no entry leaves its range as an empty string.
            for (CommutingBusTimeRange.CommutingBusTime time : queryResult.getResult().getPresetTime()) {
                String range = time.getPresetBeginTime() + "-" + time.getPresetEndTime();
                if (time.getType() == TYPE_ON_WORK) {
                    onWork = range;
                } else if (time.getType() == TYPE_OFF_WORK) {
                    offWork = range;
                }
            }
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.show();
            dialog.setDialogContent(onWork, offWork);
        } else {
            showToast(failureText(queryResult));
        }
    }

    @Override
    public void getDistanceWithDriver(String result) {
        QueryResult<CommutingOrderMessage.DistanceMap> queryResult = parse(result,
                new TypeToken<QueryResult<CommutingOrderMessage.DistanceMap>>() {
                });
        if (queryResult.isSuccess() && queryResult.getResult() != null) {
            // The distance is divided by 1000 and the duration by 60, each rounded up with
            // Math.ceil and shown as whole kilometres and minutes.
            showToast("班车距您的上车站点" + (int) Math.ceil(queryResult.getResult().getDistance() / 1000)
                    + "公里,约" + (int) Math.ceil(queryResult.getResult().getDuration() / 60) + "分钟");
        } else {
            showToast(failureText(queryResult));
        }
    }

    @Override
    public void onCommutingBusMesRequestFailure(String result) {
        // The result string isn't used; every failure shows the same connection error text.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void toBookingCommutingBus(String result, int groupPosition, int childPosition) {
        QueryResult<Object> queryResult = parse(result, new TypeToken<QueryResult<Object>>() {
        });
        if (queryResult.isSuccess()) {
            CommutingOrder order = mAdapter.getChild(groupPosition, childPosition);
            // The trip is updated locally instead of reloading. It becomes reserved and its seat
            // count goes up by one, so 3/10 shows as 4/10 and the button turns into cancel.
            order.setIsReservation(1);
            order.setRealPassengerNumber(order.getRealPassengerNumber() + 1);
            mAdapter.notifyDataSetChanged();
            showToast("预约成功");
        } else {
            showToast(failureText(queryResult));
        }
    }

    @Override
    public void toCancelCommutingBus(String result, int groupPosition, int childPosition) {
        QueryResult<Object> queryResult = parse(result, new TypeToken<QueryResult<Object>>() {
        });
        if (queryResult.isSuccess()) {
            CommutingOrder order = mAdapter.getChild(groupPosition, childPosition);
            // Undoes a booking locally: the trip is no longer reserved and 4/10 goes back to 3/10.
            order.setIsReservation(0);
            order.setRealPassengerNumber(order.getRealPassengerNumber() - 1);
            mAdapter.notifyDataSetChanged();
            showToast("已取消预约");
        } else {
            showToast(failureText(queryResult));
        }
    }

    /**
     * 凭通勤码申请的结果, 成功后重新请求线路
     */
    @Override
    public void toApplyForCommutingBus(String result) {
        QueryResult<Object> queryResult = parse(result, new TypeToken<QueryResult<Object>>() {
        });
        if (queryResult.isSuccess()) {
            showToast("申请成功");
            // The code field is emptied and the lines reloaded; once the customer is a commuter,
            // that reply succeeds and the list replaces the apply form.
            commuterCode.setText("");
            loadLines();
        } else {
            showToast(failureText(queryResult));
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onRequestError() {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onReLogin(String resultCode) {
        // Shows the error text, clears the login, opens LoginActivity and finishes so that back
        // doesn't lead here.
        showToast(errorCodeToString(resultCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /** 线路(组)与它的班次(子项) */
    private class LineAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mLineList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<CommutingOrder> orders = mLineList.get(groupPosition).getOrders();
            // A route without trips reports zero children instead of failing.
            return orders == null ? 0 : orders.size();
        }

        @Override
        public CommutingMessage.LineAndOrder getGroup(int groupPosition) {
            return mLineList.get(groupPosition);
        }

        @Override
        public CommutingOrder getChild(int groupPosition, int childPosition) {
            // Positions come from the list itself, so they stay within the count that
            // getChildrenCount reported.
            return mLineList.get(groupPosition).getOrders().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, so the list isn't told that they survive data changes.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(CommutingBusActivity.this).inflate(R.layout.item_commuting_line_layout, parent, false);
            }
            CommutingLine line = getGroup(groupPosition).getLine();
            ((TextView) convertView.findViewById(R.id.itemCommutingLineName)).setText(line.getItineraryName());
            ((TextView) convertView.findViewById(R.id.itemCommutingLineTime)).setText(
                    line.getDepartureTime() + "——" + line.getArrivalTime());
            ((TextView) convertView.findViewById(R.id.itemCommutingLineAddress)).setText(
                    line.getBeginAddress() + " → " + line.getEndAddress());
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(CommutingBusActivity.this).inflate(R.layout.item_commuting_order_layout, parent, false);
            }
            final CommutingOrder order = getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.itemCommutingOrderTime)).setText(
                    order.getCreateTime() + " " + order.getDepartureTime());
            ((TextView) convertView.findViewById(R.id.itemCommutingOrderCar)).setText(
                    order.getCarNumber() + " " + order.getDriverName());
            ((TextView) convertView.findViewById(R.id.itemCommutingOrderSeats)).setText(
                    "已预约" + order.getRealPassengerNumber() + "/" + order.getMaxPassengerNumber());
            TextView button = (TextView) convertView.findViewById(R.id.itemCommutingOrderButton);
            TextView distance = (TextView) convertView.findViewById(R.id.itemCommutingOrderDistance);
            // booked is read each time the row is bound, so the listeners below act on the state
            // shown. notifyDataSetChanged after a booking or cancel rebinds the row with the new
            // state.
            final boolean booked = order.getIsReservation() == 1;
            button.setText(booked ? "取消预约" : "预约");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reserved trip is cancelled directly; an unreserved one first asks for a
                    // boarding stop.
                    if (booked) {
                        ApiService.toCancelCommutingBus(getCookieInfo(CommutingBusActivity.this), order.getScheduledBusOrderId(),
                                getCustomerId(CommutingBusActivity.this), groupPosition, childPosition, CommutingBusActivity.this);
                    } else {
                        chooseStation(groupPosition, childPosition);
                    }
                }
            });
            // The distance is offered only for reserved trips; its listener is set on every row,
            // but the view stays hidden on the others.
            distance.setVisibility(booked ? View.VISIBLE : View.GONE);
            distance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiService.getDistanceWithDriver(getCookieInfo(CommutingBusActivity.this), order.getScheduledBusOrderId(),
                            getCustomerId(CommutingBusActivity.this), CommutingBusActivity.this);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the child click listener set in initView to run.
            return true;
        }
    }
}
