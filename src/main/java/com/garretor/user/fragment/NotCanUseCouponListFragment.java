/*
 * Shows a paged, pull-to-refresh list of coupons that it fetches through
 * ApiService.getNotCanUseCouponListAction, and the fragment itself serves as the
 * CouponListPresenter callback for those requests. The first page loads only once the view is
 * wired and the fragment is visible; after that, pulling down reloads page 1 and pulling up asks
 * for the next page. Each success rebuilds the adapter over the whole list, while failures and
 * errors step pageIndex back so that a retry asks for the same page again. The start and finish
 * callbacks wrap every request in a loading dialog, and a re-login reply sends the user to
 * LoginActivity.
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

public class NotCanUseCouponListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,CouponListPresenter{
    private PullToRefreshListView mAllCouponListView;
    /**
     * One-based page last requested; it is raised before a load-more call and lowered again on
     * failure, so it tracks the last page actually shown.
     */
    private int pageIndex = 1;
    private List<CouponInfo> mList = new ArrayList<>();
    private CouponAdapter adapter;
    private LoadingDialog mDialog;
    /**
     * Set only after the list view is found, so a lazyLoad that arrives before onViewCreated
     * cannot reach a null list view.
     */
    private boolean isInited = false;
    /**
     * Set only when a load returns at least one coupon; after that, visibility changes no longer
     * start an automatic reload.
     */
    private boolean isDataLoaded = false;

    public static NotCanUseCouponListFragment newInstance(){
        return new NotCanUseCouponListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onRequestStart and onRequestFinish assume it is
        // non-null.
        if (mDialog == null){
            mDialog = new LoadingDialog(mContext);
        }
    }

    private void initData() {
        // Both lazyLoad and onViewCreated call this, so whichever of visibility or view creation
        // comes second starts the first load.
        if (isVisible && isInited && !isDataLoaded){
            ApiService.getNotCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), String.valueOf(pageIndex),this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, no layout params from the container are applied to the inflated view.
        return inflater.inflate(R.layout.fragment_coupon_layout,null,false);
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAllCouponListView = ButterKnife.findById(view,R.id.allCouponListView);
        initListView();
        isInited = true;
        initData();
    }

    private void initListView(){
        mAllCouponListView.setOnRefreshListener(this);
        // BOTH enables pulling in either direction, which routes to onPullDownToRefresh and
        // onPullUpToRefresh.
        mAllCouponListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The flags (true, false) select only the header; the footer proxy below uses (false,
        // true).
        ILoadingLayout topLayout = mAllCouponListView.getLoadingLayoutProxy(true,false);
        topLayout.setLastUpdatedLabel("刚刚");
        topLayout.setPullLabel("下拉可以刷新");
        topLayout.setRefreshingLabel("正在刷新...");
        topLayout.setReleaseLabel("释放可以刷新");
        ILoadingLayout footerLayout = mAllCouponListView.getLoadingLayoutProxy(false,true);
        footerLayout.setLastUpdatedLabel("刚刚");
        footerLayout.setPullLabel("上拉可以加载");
        footerLayout.setRefreshingLabel("正在加载...");
        footerLayout.setReleaseLabel("释放加载更多");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        ApiService.getNotCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext),String.valueOf(pageIndex),this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is raised before the request is sent; onCouponListRequestFailure and
        // onRequestError undo this if the page does not arrive.
        pageIndex++;
        ApiService.getNotCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext),String.valueOf(pageIndex),this);
    }

    @Override
    public void onCouponListRequestSuccess(List<CouponInfo> list) {
        // Page 1 takes over the returned list object itself, which may be null, so the size check
        // below also tests for null.
        if (pageIndex == 1){
            mList = list;
        }else {
            mList.addAll(list);
        }
        if (mList != null && mList.size() > 0){
            adapter = new CouponAdapter(mContext,mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter,mAllCouponListView.getRefreshableView()));
            isDataLoaded = true;
            ListView listView = mAllCouponListView.getRefreshableView();
            // This keeps the first new row in view; for example, with 10 old and 10 new items it
            // selects index 20 - 10 = 10, and on page 1 the index is 0.
            listView.setSelection(mList.size() - list.size());
        }else {
            // A new empty list replaces the null or empty result, so later pages have a list they
            // can append to.
            mList = new ArrayList<>();
            adapter = new CouponAdapter(mContext,mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter,mAllCouponListView.getRefreshableView()));
            showToast("暂无相关代金券");
        }
    }

    @Override
    public void onCouponListRequestFailure() {
        // An empty first page clears the list and shows the empty view, while a failed later page
        // only rolls the page back.
        if (pageIndex == 1){
            mList.clear();
            adapter = new CouponAdapter(mContext,mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter,mAllCouponListView.getRefreshableView()));
            showToast("暂无相关代金券");
            mAllCouponListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext,mAllCouponListView.getRefreshableView()));
        }else {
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
        // The rollback is limited to pages above 1, so pageIndex never drops below 1.
        if (pageIndex > 1){
            pageIndex--;
        }
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // Ends the header or footer refreshing state, whichever pull started the request.
        mAllCouponListView.onRefreshComplete();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Login state is cleared before LoginActivity opens, and then the host activity is
        // finished, with mContext used as the Activity.
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }
}
