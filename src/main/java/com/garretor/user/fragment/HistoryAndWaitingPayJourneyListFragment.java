/*
 * Lists a customer's orders for one tab in a pull-to-refresh list and opens a detail screen when a
 * row is tapped. The tab number comes from the arguments and is saved and restored with instance
 * state. It picks which ApiService request runs, the list's pull mode and which detail screen
 * opens. Results arrive through two presenter interfaces: waiting lists replace all rows, while
 * completed lists are paged by pageIndex. Tapping a waiting row sets isWaitPayPage, which makes
 * onStart reload that list on return so changes made on the detail screen show.
 */
package com.garretor.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.HistoryJourneyDetailActivity;
import com.garretor.user.activities.LoginActivity;
import com.garretor.user.activities.WaitingPayJourneyDetailActivity;
import com.garretor.user.adapter.HistoryAndWaitingPayJourneyListAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.HistoryOrderPresenter;
import com.garretor.user.presenter.WaitPayOrderListPresenter;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.EmptyViewUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list for one tab chosen by INDICATOR_POSITION: 0 waiting-send, 1 waiting-pay, 2 completed.
 * A pull down reloads the tab's own list; a pull up (the completed tab's) asks for more completed orders.
 */
public class HistoryAndWaitingPayJourneyListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener, HistoryOrderPresenter, WaitPayOrderListPresenter {


    /**
     * Bound in onCreateView by ButterKnife.bind and set to null in onDestroyView, so it is only
     * usable between those two calls.
     */
    @Bind(R.id.fragmentHistoryAndWaitingPayJourneyListView)
    PullToRefreshListView mFragmentHistoryAndWaitingPayJourneyListView;

    private static final int TYPE_WAITING_SEND = 0;
    private static final int TYPE_WAITING_PAY = 1;
    private static final int TYPE_COMPLETED = 2;

    private HistoryAndWaitingPayJourneyListAdapter mAdapter;
    private LoadingDialog mDialog;


    /**
     * Tab number taken from INDICATOR_POSITION. Its values match the TYPE_ constants above.
     */
    private int indicatorPosition = 0;
    /**
     * 1-based page sent with every list request. At 1 a completed-orders success replaces the
     * rows; above 1 it appends them.
     */
    private int pageIndex = 1;
    private boolean isInited = false;
    private boolean isDataLoaded = false;
    private List<OrderDetailInfo> mJourneyList= new ArrayList<>();
    /**
     * Set true by a tap on a waiting row. onStart then reloads once and clears it.
     */
    private boolean isWaitPayPage = false;

    public static HistoryAndWaitingPayJourneyListFragment newInstance(int indicatorPosition) {
        HistoryAndWaitingPayJourneyListFragment fragment = new HistoryAndWaitingPayJourneyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INDICATOR_POSITION", indicatorPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            indicatorPosition = getArguments().getInt("INDICATOR_POSITION");
        }
        // mContext is already set here, because onAttach runs before onCreate.
        if (mDialog == null)
            mDialog = new LoadingDialog(mContext);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment keeps its tab; onCreate also reads the tab from the
        // arguments.
        outState.putInt("INDICATOR_POSITION", indicatorPosition);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            indicatorPosition = savedInstanceState.getInt("INDICATOR_POSITION");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads this tab's list and clears the flag, so returning again without another item
        // click does not reload.
        if(isWaitPayPage){
            // Any tab other than waiting-pay reloads the waiting-send list. Only taps on waiting
            // rows set the flag.
            if (indicatorPosition == TYPE_WAITING_PAY) {
                ApiService.getWaitingPayOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
            } else {
                ApiService.getWaitingSendOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
            }
            isWaitPayPage = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_history_and_waiting_pay_journey_list_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        isInited = true;
        initData();
    }

    private void initData() {
        // Runs only once the view exists and the tab is visible, whichever happens last.
        // isDataLoaded blocks repeat loads until a pull down clears it.
        if (isVisible && isInited && !isDataLoaded) {
            // A separate if followed by an if/else-if: tabs 0, 1 and 2 each fire exactly one
            // request, and any other value fires none.
            if (indicatorPosition == TYPE_WAITING_SEND) {
                ApiService.getWaitingSendOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
            }
            if (indicatorPosition == TYPE_WAITING_PAY) {
                ApiService.getWaitingPayOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
            } else if (indicatorPosition == TYPE_COMPLETED) {
                ApiService.getFinishOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
            }
        }
    }

    private void initListView() {
        // Waiting-pay turns pulling off and completed allows both directions. Waiting-send keeps
        // the list view's own mode.
        if (indicatorPosition == TYPE_WAITING_PAY) {
            mFragmentHistoryAndWaitingPayJourneyListView.setMode(PullToRefreshBase.Mode.DISABLED);
        } else if (indicatorPosition == TYPE_COMPLETED) {
            mFragmentHistoryAndWaitingPayJourneyListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mFragmentHistoryAndWaitingPayJourneyListView.setOnRefreshListener(this);
        mFragmentHistoryAndWaitingPayJourneyListView.setOnItemClickListener(this);
        ILoadingLayout topLayout = mFragmentHistoryAndWaitingPayJourneyListView.getLoadingLayoutProxy(true, false);
        topLayout.setLastUpdatedLabel("刚刚");
        topLayout.setPullLabel("下拉可以刷新");
        topLayout.setRefreshingLabel("正在刷新...");
        topLayout.setReleaseLabel("释放可以刷新");
        ILoadingLayout footerLayout = mFragmentHistoryAndWaitingPayJourneyListView.getLoadingLayoutProxy(false, true);
        footerLayout.setLastUpdatedLabel("刚刚");
        footerLayout.setPullLabel("上拉可以加载");
        footerLayout.setRefreshingLabel("正在加载...");
        footerLayout.setReleaseLabel("释放加载更多");
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        // Reloads this tab's own list, as on its first showing.
        isDataLoaded = false;
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex++;
        ApiService.getFinishOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.v("position", position + "");
        // position counts the list's header view, hence the -1
        if (indicatorPosition == TYPE_WAITING_PAY || indicatorPosition == TYPE_WAITING_SEND) {
            // Tells onStart to reload this tab's list when the user comes back from the detail
            // screen.
            isWaitPayPage = true;
            Intent intent = new Intent(mContext, WaitingPayJourneyDetailActivity.class);
            intent.putExtra("orderId", mJourneyList.get(position - 1).getOrderId());
            // The extra key "positon" is spelled this way, and the detail screen must read the
            // same key. The value is the tab, which picks the waiting-send or waiting-pay detail.
            intent.putExtra("positon", indicatorPosition);
            startActivity(intent);
            // Must follow startActivity to apply the fade to that transition.
            mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } else if (indicatorPosition == TYPE_COMPLETED) {
            // Completed orders are not reloaded on return.
            isWaitPayPage = false;
            Intent intent = new Intent(mContext, HistoryJourneyDetailActivity.class);
            intent.putExtra("orderId", mJourneyList.get(position - 1).getOrderId());
            startActivity(intent);
            mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {
        if (pageIndex > 1) {
            // Steps back only from later pages, so the next pull up retries the failed page.
            pageIndex--;
        }
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // Stops the pull animation whichever way the request ended.
        mFragmentHistoryAndWaitingPayJourneyListView.onRefreshComplete();
    }

    @Override
    public void onHistoryOrderRequestSuccess(List<OrderDetailInfo> list) {
        // Page 1 adopts the returned list object; later pages are appended to it.
        if (pageIndex == 1) {
            mJourneyList = list;
        } else {
            mJourneyList.addAll(list);
        }
        // A new adapter is built and set on every result rather than updating the old one.
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);

        ListView refreshableView = mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView();
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter,refreshableView));
        // Jumps to the first newly added row. Holding 15 rows after 5 new ones gives 15 - 5 = 10;
        // page 1 gives 0.
        refreshableView.setSelection(mJourneyList.size() - list.size());
        // Keeps lazyLoad from reloading when the tab becomes visible again.
        isDataLoaded = true;
    }

    @Override
    public void onHistoryOrderRequestFailure(String errorCode) {
        // A failed first page keeps whatever rows are shown and only shows a toast.
        if (pageIndex != 1) {
            // The next pull up asks for the failed page again.
            pageIndex--;
            showToast("没有更多了");
        } else {
            showToast("暂无历史订单");
        }
    }

    @Override
    public void onWaitPayOrderListRequestSuccess(List<OrderDetailInfo> list) {
        // Waiting lists are not paged: each result replaces every row.
        mJourneyList = list;
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));
        isDataLoaded = true;

    }

    @Override
    public void onWaitPayOrderListRequestFailure() {
        // Empties the rows in place and puts the empty view in place of the list.
        mJourneyList.clear();
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(mAdapter);
        mFragmentHistoryAndWaitingPayJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));

        showToast("暂无订单信息");
    }

    @Override
    public void onReLogin(String errorCode) {
        // Same handling as in the coupon list: it clears the login state, opens the login screen
        // and finishes the host activity.
        showToast(errorCodeToString(errorCode));
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }

}
