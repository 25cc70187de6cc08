/*
 * Invoice hub: two buttons open the journey-based and amount-based invoicing screens, and a paged
 * list shows the customer's past invoices. The list is driven by pageIndex. onCreate and pull-down
 * request page 1, pull-up requests the next page, and the HistoryBillListPresenter callbacks
 * replace or append rows depending on that same pageIndex. onRequestStart and onRequestFinish
 * bracket each request with a loading dialog and end the pull animation.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.adapter.InvoiceHistoryAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.InvoiceHistoryInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.HistoryBillListPresenter;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.EmptyViewUtil;
import com.garretor.user.utils.ImageViewTintUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理: 按行程开票、按金额开票两个入口, 下方列出历史开票记录
 */
public class InvoiceActivity extends BaseActivity implements HistoryBillListPresenter,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.invoiceHistoryListView)
    PullToRefreshListView mInvoiceHistoryListView;
    /**
     * Loading dialog opened in onRequestStart and closed in onRequestFinish.
     */
    private LoadingDialog mDialog;
    /**
     * Past invoices loaded so far: replaced on page 1 and appended to afterwards.
     */
    private List<InvoiceHistoryInfo> mList = new ArrayList<>();
    /**
     * One-based number of the page requested last.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Bound fields are null until this call, which needs the content view already set.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceBack));
        mDialog = new LoadingDialog(this);
        configPullToRefreshListView();
        // The first page is then requested directly, without waiting for a pull.
        mInvoiceHistoryListView.setOnRefreshListener(this);
        getHistoryInvoice();
    }

    /**
     * BOTH allows pulling at either end. The (true, false) proxy sets the header labels, and
     * (false, true) sets the footer labels.
     */
    private void configPullToRefreshListView() {
        //刷新模式
        mInvoiceHistoryListView.setMode(PullToRefreshBase.Mode.BOTH);
        //下拉刷新
        ILoadingLayout startLabels = mInvoiceHistoryListView.getLoadingLayoutProxy(true, false);
        startLabels.setLastUpdatedLabel("刚刚");
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("释放可以刷新");

        //上拉加载更多
        ILoadingLayout endLabels = mInvoiceHistoryListView.getLoadingLayoutProxy(false, true);
        endLabels.setLastUpdatedLabel("刚刚");
        endLabels.setPullLabel("上拉可以加载");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");
    }

    private void getHistoryInvoice() {
        // pageIndex is sent as a string and read again in the callbacks, so it is set before each
        // call.
        ApiService.getHistoryInvoiceAction(getCookieInfo(this), getCustomerId(this), String.valueOf(pageIndex), this);
    }

    @OnClick({R.id.invoiceBack, R.id.invoiceByJourney, R.id.invoiceByMoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoiceBack:
                finish();
                break;
            case R.id.invoiceByJourney:
                // These screens are opened without extras and no result is awaited. The history
                // here reloads only on a pull.
                startActivity(new Intent(this, InvoiceByJourneyActivity.class));
                break;
            case R.id.invoiceByMoney:
                startActivity(new Intent(this, InvoiceByMoneyActivity.class));
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Back to page 1, so the next success replaces the rows.
        pageIndex = 1;
        getHistoryInvoice();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: after page 1 this asks for page 2, whose rows are appended.
        pageIndex++;
        getHistoryInvoice();
    }

    @Override
    public void onHistoryBillListRequestSuccess(List<InvoiceHistoryInfo> list) {
        if (pageIndex == 1) {
            // On page 1 the received list becomes mList itself.
            mList = list;
        } else {
            mList.addAll(list);
        }
        if (mList != null && mList.size() > 0) {
            InvoiceHistoryAdapter adapter = new InvoiceHistoryAdapter(this, mList);
            // The adapter is rebuilt around the full list, and the selection then moves to the
            // first new row. For example, 8 rows held plus 8 received gives position 16 - 8 = 8.
            mInvoiceHistoryListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mInvoiceHistoryListView.getRefreshableView()));
            //设置新加载的数据显示
            mInvoiceHistoryListView.getRefreshableView().setSelection(mList.size() - list.size());
        } else {
            // Shown when the combined list is null or empty.
            showToast("暂无开票记录");
        }
    }

    @Override
    public void onHistoryBillListRequestFailure() {
        // On page 1 the list gets an empty placeholder. Later pages keep the existing rows and
        // only show a toast.
        if (pageIndex == 1) {
            mInvoiceHistoryListView.setEmptyView(EmptyViewUtil.getEmptyView(this, mInvoiceHistoryListView.getRefreshableView()));
        } else {
            showToast("没有更多数据了");
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {
        // Only a toast; the loaded rows stay.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // Called after every request, whether or not a pull started it.
        mInvoiceHistoryListView.onRefreshComplete();
    }

    @Override
    public void onReLogin(String errorCode) {
        // On a session error code, the saved login is cleared and the login screen replaces this
        // one.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
