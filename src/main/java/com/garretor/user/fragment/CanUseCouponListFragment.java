/*
 * Shows the customer's usable coupons in a pull-to-refresh list, paged by pageIndex. The first
 * page loads lazily once the view exists and the fragment is visible. A pull down asks ApiService
 * for page 1 and a pull up for the next page, each time passing this fragment as the
 * CouponListPresenter that receives the outcome. onRequestStart and onRequestFinish bracket each
 * request with the loading dialog and end the pull animation. A success replaces or appends rows,
 * while a failure or error on a later page steps pageIndex back so that page can be asked for
 * again.
 */
package com.garretor.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.LoginActivity;
import com.garretor.user.adapter.CouponAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CouponListPresenter;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.EmptyViewUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CanUseCouponListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, CouponListPresenter {

    private PullToRefreshListView mAllCouponListView;
    private CouponAdapter adapter;
    private LoadingDialog mDialog;
    /**
     * 1-based page number, sent as text with each request. At 1 a success replaces the rows; above
     * 1 it appends them.
     */
    private int pageIndex = 1;
    private List<CouponInfo> mList = new ArrayList<>();


    /**
     * isInited is set once the list view exists, and isDataLoaded after a non-empty result.
     * Together with isVisible they gate initData.
     */
    private boolean isInited = false;
    private boolean isDataLoaded = false;

    public static CanUseCouponListFragment newInstance() {
        return new CanUseCouponListFragment();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
    }

    private void initData() {
        // Visibility (from setUserVisibleHint) and the view (from onViewCreated) can arrive in
        // either order, so whichever comes last starts the load. isDataLoaded stops later
        // visibility changes from reloading.
        if (isVisible && isInited && !isDataLoaded) {
            ApiService.getCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_layout, null, false);
    }

    @Override
    protected void lazyLoad() {
        initData();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAllCouponListView = ButterKnife.findById(view, R.id.allCouponListView);
        initListView();
        // Set before initData so that a fragment which is already visible loads now. If it is not
        // yet visible, lazyLoad starts the load later.
        isInited = true;
        initData();

    }


    private void initListView() {
        mAllCouponListView.setOnRefreshListener(this);
        // BOTH enables pull down to refresh and pull up to load more. The two proxies below label
        // the header and the footer separately.
        mAllCouponListView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout topLayout = mAllCouponListView.getLoadingLayoutProxy(true, false);
        topLayout.setLastUpdatedLabel("刚刚");
        topLayout.setPullLabel("下拉可以刷新");
        topLayout.setRefreshingLabel("正在刷新...");
        topLayout.setReleaseLabel("释放可以刷新");
        ILoadingLayout footerLayout = mAllCouponListView.getLoadingLayoutProxy(false, true);
        footerLayout.setLastUpdatedLabel("刚刚");
        footerLayout.setPullLabel("上拉可以加载");
        footerLayout.setRefreshingLabel("正在加载...");
        footerLayout.setReleaseLabel("释放加载更多");

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Goes straight to ApiService, bypassing initData's gate, so a refresh always asks the
        // server again.
        pageIndex = 1;
        ApiService.getCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex++;
        ApiService.getCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
    }

    @Override
    public void onCouponListRequestSuccess(List<CouponInfo> list) {
        // Page 1 adopts the returned list object itself as mList, so later pages are appended to
        // that same object.
        if (pageIndex == 1) {
            mList = list;
        } else {
            mList.addAll(list);
        }
        // A null or empty result falls to the else branch, which shows an empty list and a toast.
        if (mList != null && mList.size() > 0) {
            adapter = new CouponAdapter(mContext, mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
            isDataLoaded = true;
            ListView refreshableView = mAllCouponListView.getRefreshableView();
            // Scrolls to the first new row. With 10 rows on page 1 and 10 more on page 2 this is
            // 20 - 10 = 10; for page 1 it is always 0.
            refreshableView.setSelection(mList.size() - list.size());
        } else {
            // An empty first page replaces the rows shown before.
            mList = new ArrayList<>();
            adapter = new CouponAdapter(mContext, mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
            showToast("暂无相关代金券");
        }
    }

    @Override
    public void onCouponListRequestFailure() {
        // A failed first page empties the rows and attaches an empty view. On later pages the rows
        // already shown stay.
        if (pageIndex == 1) {
            showToast("暂无相关代金券");
            mList.clear();
            adapter = new CouponAdapter(mContext, mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
            mAllCouponListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mAllCouponListView.getRefreshableView()));
        } else {
            // The next pull up asks for the failed page again.
            pageIndex--;
            showToast("没有更多代金券了");
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {
        // Steps back only from later pages, so the next pull up retries the page that failed; page
        // 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // Ends the header or footer animation started by the pull, whichever kind of request this
        // was.
        mAllCouponListView.onRefreshComplete();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Clears the login state through BaseActivity, opens the login screen and finishes the
        // host activity.
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }
}
