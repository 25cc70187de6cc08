/*
 * Lists the passenger's unfinished orders and opens the matching detail screen for a tapped row.
 * Each onResume sends a request through ApiService with this activity as the
 * UnCompletedOrderPresenter callback. The success and failure callbacks replace mJourneyList and
 * install a fresh adapter over that same list, so a row's position always indexes the order shown
 * in it. onRequestStart and onRequestFinish show and hide the loading dialog, and onReLogin sends
 * the user back to login.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.adapter.HistoryAndWaitingPayJourneyListAdapter;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.Api;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.UnCompletedOrderPresenter;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 未完成行程列表: 乘客所有未完成的订单, 点击一行打开它的详情页
 * (即时叫车的订单打开 UnCompletedImmediatelyJourneyDetailActivity, 其余打开 UnCompletedAppointmentJourneyDetailActivity)
 */
public class UnCompletedJourneyActivity extends BaseActivity implements UnCompletedOrderPresenter {

    @Bind(R.id.unCompletedJourneyListView)
    ListView mUnCompletedJourneyListView;

    private List<OrderDetailInfo> mJourneyList = new ArrayList<>();
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_completed_journey);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.unCompletedJourneyBack));
        // AdapterView shows this empty view while the list has no adapter or an empty one, so it
        // also covers the time before the first reply.
        mUnCompletedJourneyListView.setEmptyView(findViewById(R.id.unCompletedJourneyEmptyView));
        mDialog = new LoadingDialog(this);
    }

    /**
     * 每次回到本页都重新请求, 详情页里取消或完成的订单随之从列表消失
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The request carries the session cookie as a header and the customer id as a form field.
        RequestParams requestParams = new RequestParams(Api.getServiceOrderList);
        requestParams.addHeader("cookie", getCookieInfo(this));
        requestParams.addBodyParameter("customerId", getCustomerId(this));
        ApiService.getUnCompletedOrderAction(requestParams, this);
    }

    @OnClick(R.id.unCompletedJourneyBack)
    public void onClick() {
        finish();
    }

    /**
     * 还在等司机接单(OS00001)的订单以下单时的 action 打开, 详情页从等待接单开始; 其余订单司机已接单
     */
    @OnItemClick(R.id.unCompletedJourneyListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from mJourneyList, the same list the current adapter was built on, so the position
        // maps to the tapped row.
        OrderDetailInfo info = mJourneyList.get(position);
        Intent intent;
        // Orders of type OT00001 go to the immediate-call detail screen. Every other type,
        // including a null one, goes to the appointment screen.
        if ("OT00001".equals(info.getOrderType())) {
            intent = new Intent(this, UnCompletedImmediatelyJourneyDetailActivity.class);
            if ("OS00001".equals(info.getOrderState())) {
                intent.setAction(AppConstants.ImmediatelyCallCarAction);
            }
        } else {
            intent = new Intent(this, UnCompletedAppointmentJourneyDetailActivity.class);
            if ("OS00001".equals(info.getOrderState())) {
                intent.setAction(AppConstants.AppointmentCallCarAction);
            }
        }
        // The whole order travels under the key "orderInfo".
        intent.putExtra("orderInfo", info);
        startActivity(intent);
    }

    @Override
    public void onUncompletedOrderRequestSuccess(List<OrderDetailInfo> list) {
        // A null list from the server becomes an empty one. This brings up the empty view and
        // keeps onItemClick from reading a null list.
        mJourneyList = list == null ? new ArrayList<OrderDetailInfo>() : list;
        mUnCompletedJourneyListView.setAdapter(new HistoryAndWaitingPayJourneyListAdapter(this, mJourneyList));
    }

    @Override
    public void onUncompletedOrderRequestFailure() {
        // Clears rows left from an earlier resume so the screen matches the failed reply.
        mJourneyList = new ArrayList<>();
        mUnCompletedJourneyListView.setAdapter(new HistoryAndWaitingPayJourneyListAdapter(this, mJourneyList));
        showToast("暂无未完成订单");
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {
        // Only a toast is shown, so the list keeps whatever the last successful reply gave.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
