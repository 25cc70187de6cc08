/*
 * Shows a paged list of wallet records for one wallet account, either spending or recharge records
 * depending on the intent's WalletType extra. Pulling down reloads page 1 and pulling up asks for
 * the next page. Both go through getRecordInfo, which calls ApiService, and the answers come back
 * through the presenter callbacks on this activity. pageIndex is the shared state: the success
 * callback uses it to replace or append to mList, and the failure paths step it back so a failed
 * page is asked for again.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.adapter.RechargeAndSpendAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.WalletRecordInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.WalletRechargeSpendRecordPresenter;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.EmptyViewUtil;
import com.garretor.user.utils.ImageViewTintUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RechargeAndSpendListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, WalletRechargeSpendRecordPresenter {

    @Bind(R.id.rechargeSpendListView)
    PullToRefreshListView mRechargeSpendListView;
    @Bind(R.id.rechargeSpendTitle)
    TextView mRechargeSpendTitle;
    private LoadingDialog mDialog;
    private String walletType;
    /**
     * Holds every record loaded so far; a page-1 reply replaces it with the returned list and
     * later pages are appended to it.
     */
    private List<WalletRecordInfo> mList = new ArrayList<>();
    private int pageIndex = 1;
    private String walletAccountId;
    private RechargeAndSpendAdapter adapter;
    /**
     * Flag sent with each request: 1 for spending records, 0 for recharge records; it is
     * recomputed on every call to getRecordInfo.
     */
    private int chargeOut = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recharge_and_spend_list);
        ButterKnife.bind(this);
        ImageView back=(ImageView)findViewById(R.id.rechargeSpendBack);
        ImageViewTintUtil.setImageViewTint(back);
        initData();
    }

    private void initData() {
        mDialog = new LoadingDialog(this);
        configPullToRefreshListView();
        mRechargeSpendListView.setOnRefreshListener(this);
        Intent intent = getIntent();
        // Both extras are read before the first request, because getRecordInfo uses walletType to
        // choose the record kind and sends walletAccountId.
        walletType = intent.getStringExtra("WalletType");
        walletAccountId = intent.getStringExtra("walletAccountId");
        getRecordInfo();
    }

    private void getRecordInfo() {
        // Any value other than "SpendType", including a missing extra, falls through to recharge
        // records.
        if ("SpendType".equals(walletType)) {
            chargeOut = 1;
            mRechargeSpendTitle.setText("消费记录");

        } else {
            chargeOut = 0;
            mRechargeSpendTitle.setText("充值记录");
        }
        ApiService.getWalletRecordAction(getCookieInfo(this), chargeOut, walletAccountId, pageIndex, this);
    }

    /**
     * Mode.BOTH turns on both the pull-down header and the pull-up footer; the proxy for (true,
     * false) edits only the header labels, and (false, true) only the footer labels.
     */
    private void configPullToRefreshListView() {
        //刷新模式
        mRechargeSpendListView.setMode(PullToRefreshBase.Mode.BOTH);
        //下拉刷新
        ILoadingLayout startLabels = mRechargeSpendListView.getLoadingLayoutProxy(true, false);
        startLabels.setLastUpdatedLabel("刚刚");
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("释放可以刷新");

        //上拉加载更多
        ILoadingLayout endLabels = mRechargeSpendListView.getLoadingLayoutProxy(false, true);
        endLabels.setLastUpdatedLabel("刚刚");
        endLabels.setPullLabel("上拉可以加载");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");
    }

    @OnClick(R.id.rechargeSpendBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        getRecordInfo();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with page 1 shown, a pull-up asks for page 2; if that fails, the failure
        // callbacks step pageIndex back to 1, so the next pull-up asks for page 2 again.
        pageIndex++;
        getRecordInfo();
    }

    @Override
    public void onWalletRechargeSpendRecordRequestSuccess(List<WalletRecordInfo> recordInfoList) {
        if (pageIndex == 1) {
            mList = recordInfoList;
        } else {
            mList.addAll(recordInfoList);
        }
        if (mList != null && mList.size() > 0) {
            if ("SpendType".equals(walletType)) {
                // A new adapter is built over the whole list on every success and wrapped in the
                // alpha fade-in adapter before being set on the list.
                adapter = new RechargeAndSpendAdapter(RechargeAndSpendListActivity.this, mList, "SpendType");
            } else {
                adapter = new RechargeAndSpendAdapter(RechargeAndSpendListActivity.this, mList, "ReChargeType");
            }
            mRechargeSpendListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mRechargeSpendListView.getRefreshableView()));
            //设置新加载的数据显示
            ListView refreshableView = mRechargeSpendListView.getRefreshableView();
            // Scrolls to the first newly added row: with 10 records already shown and 10 more
            // arriving, mList holds 20, so the selection is 20 - 10 = 10; on page 1 it is 0.
            refreshableView.setSelection(mList.size() - recordInfoList.size());
        } else {
            showToast("暂无相关记录");
        }
    }

    @Override
    public void onWalletRechargeSpendRecordRequestFailure() {
        // On page 1, a failure means there are no records at all, so the empty view is shown; on
        // later pages it means the end of the list, so the page counter is stepped back.
        if (pageIndex == 1) {
            showToast("暂无记录");
            mRechargeSpendListView.setEmptyView(EmptyViewUtil.getEmptyView(RechargeAndSpendListActivity.this, mRechargeSpendListView.getRefreshableView()));
        } else {
            pageIndex--;
            showToast("没有更多数据了");
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {
        // A page that failed to load is asked for again by the next pull.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // Without onRefreshComplete, the list would stay in its refreshing state after a pull.
        mRechargeSpendListView.onRefreshComplete();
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
