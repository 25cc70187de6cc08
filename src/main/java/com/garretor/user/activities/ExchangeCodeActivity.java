/*
 * Lets the passenger redeem an exchange code and browse a paged history of past redemptions.
 * onCreate wires the views and loads page 1. The confirm button posts the code through ApiService,
 * and the ExchangeCodePresenter callbacks show a result dialog; on success they reload the history
 * from page 1. History pages arrive through ExchangeHistoryListPresenter, driven by pageIndex,
 * which pull-down resets and pull-up advances. Both kinds of request share one loading dialog
 * through onRequestStart and onRequestFinish.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.adapter.ExchangeHistoryAdapter;
import com.garretor.user.dialog.ExchangeResultDialog;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.ExchangeCodeInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.ExchangeCodePresenter;
import com.garretor.user.presenter.ExchangeHistoryListPresenter;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.EmptyViewUtil;
import com.garretor.user.utils.ImageViewTintUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换码: 输入兑换码兑换, 结果以 ExchangeResultDialog 显示; 下方列出兑换记录
 */
public class ExchangeCodeActivity extends BaseActivity implements ExchangeCodePresenter,
        ExchangeHistoryListPresenter, PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.exchangeCodeInput)
    EditText mExchangeCodeInput;
    @Bind(R.id.exchangeHistoryListView)
    PullToRefreshListView mExchangeHistoryListView;
    /**
     * Loading dialog shown for every request from this screen, exchange or history, and closed in
     * onRequestFinish.
     */
    private LoadingDialog mDialog;
    /**
     * History rows collected so far: replaced on page 1 and appended to on later pages.
     */
    private List<ExchangeCodeInfo> mList = new ArrayList<>();
    /**
     * One-based number of the most recent history page requested, sent as a string.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_code);
        // Must follow setContentView and come before any use of the bound fields, which stay null
        // until this call.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.exchangeCodeBack));
        mDialog = new LoadingDialog(this);
        configPullToRefreshListView();
        // The first page is then requested directly rather than through a pull gesture.
        mExchangeHistoryListView.setOnRefreshListener(this);
        getExchangeHistory();
    }

    /**
     * Mode BOTH enables pull-down at the top and pull-up at the bottom. The proxy with (true,
     * false) changes only the header labels, and (false, true) changes only the footer labels.
     */
    private void configPullToRefreshListView() {
        //刷新模式
        mExchangeHistoryListView.setMode(PullToRefreshBase.Mode.BOTH);
        //下拉刷新
        ILoadingLayout startLabels = mExchangeHistoryListView.getLoadingLayoutProxy(true, false);
        startLabels.setLastUpdatedLabel("刚刚");
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("释放可以刷新");

        //上拉加载更多
        ILoadingLayout endLabels = mExchangeHistoryListView.getLoadingLayoutProxy(false, true);
        endLabels.setLastUpdatedLabel("刚刚");
        endLabels.setPullLabel("上拉可以加载");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");
    }

    /**
     * The history callbacks read pageIndex again when the response arrives to decide between
     * replacing and appending, so pageIndex is set before each call.
     */
    private void getExchangeHistory() {
        ApiService.getExchangeCodeHistory(getCookieInfo(this), getCustomerId(this), String.valueOf(pageIndex), this);
    }

    @OnClick({R.id.exchangeCodeBack, R.id.exchangeCodeConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchangeCodeBack:
                finish();
                break;
            case R.id.exchangeCodeConfirm:
                // The code is trimmed of surrounding whitespace and sent as typed. The outcome
                // comes back through onExchangeCodeRequestSuccess or onExchangeCodeRequestFailure.
                String exchangeCode = mExchangeCodeInput.getText().toString().trim();
                ApiService.getExchangeCodeAction(getCookieInfo(this), getCustomerId(this), exchangeCode, this);
                break;
        }
    }

    /**
     * Builds a new ExchangeResultDialog on each call, with a platform drawable as the icon and the
     * message as its text.
     */
    private void showExchangeResult(int resId, String desc) {
        ExchangeResultDialog dialog = new ExchangeResultDialog(this);
        dialog.setExchangeResultImage(resId);
        dialog.setExchangeResultText(desc);
        dialog.show();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets to the first page so the success callback replaces the list instead of appending
        // to it.
        pageIndex = 1;
        getExchangeHistory();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with pages 1 and 2 shown, pageIndex becomes 3 and the success callback appends
        // that page to mList.
        pageIndex++;
        getExchangeHistory();
    }

    @Override
    public void onExchangeCodeRequestSuccess() {
        // Clears the input so another tap on confirm does not resubmit the redeemed code.
        mExchangeCodeInput.setText("");
        showExchangeResult(android.R.drawable.checkbox_on_background, "兑换成功");
        //兑换记录从第一页重新加载
        pageIndex = 1;
        getExchangeHistory();
    }

    @Override
    public void onExchangeCodeRequestFailure(String result) {
        // The server's result string is treated as an error code and turned into readable text by
        // errorCodeToString.
        showExchangeResult(android.R.drawable.ic_dialog_alert, errorCodeToString(result));
    }

    @Override
    public void onExchangeHistoryRequestSuccess(List<ExchangeCodeInfo> list) {
        if (pageIndex == 1) {
            // On page 1 the received list object itself becomes mList, and later pages are
            // appended to that object.
            mList = list;
        } else {
            mList.addAll(list);
        }
        if (mList != null && mList.size() > 0) {
            ExchangeHistoryAdapter adapter = new ExchangeHistoryAdapter(this, mList);
            // A new adapter wraps the whole list for every page, with the alpha-in animation on
            // the inner ListView. The selection then moves to the first new row: with 10 rows held
            // and 10 received, mList has 20 and the selection is 20 - 10 = 10; on page 1 it is 0.
            mExchangeHistoryListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mExchangeHistoryListView.getRefreshableView()));
            //设置新加载的数据显示
            mExchangeHistoryListView.getRefreshableView().setSelection(mList.size() - list.size());
        } else {
            // Reached only when the combined list is null or empty.
            showToast("暂无兑换记录");
        }
    }

    @Override
    public void onExchangeHistoryRequestNoResult() {
        // On page 1 the list shows an empty placeholder. On later pages the earlier rows stay and
        // only a toast appears.
        if (pageIndex == 1) {
            mExchangeHistoryListView.setEmptyView(EmptyViewUtil.getEmptyView(this, mExchangeHistoryListView.getRefreshableView()));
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
        // Only a toast; the rows already loaded stay on screen.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // Ends the pull-to-refresh header or footer state. It runs after both kinds of request,
        // even those no pull started.
        mExchangeHistoryListView.onRefreshComplete();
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
