/*
 * Displays one wallet account's balances and running totals, and opens its spend or recharge
 * history. onCreate reads the account id from the launching intent and requests the balance right
 * away. The activity is its own WalletBalancePresenter, so the reply comes back through
 * onRequestStart, then onWalletBalanceRequestSuccess or a failure callback, then onRequestFinish.
 * On success refreshViewData copies the five amounts into the bound text views.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.WalletBalancePresenter;
import com.garretor.user.utils.ImageViewTintUtil;

public class BusinessAccountDetailActivity extends BaseActivity implements WalletBalancePresenter {

    @Bind(R.id.balance)
    TextView mBalance;
    @Bind(R.id.unUserableBalance)
    TextView mUnUserableBalance;
    @Bind(R.id.useableBalance)
    TextView mUseableBalance;
    @Bind(R.id.historySpend)
    TextView mHistorySpend;
    @Bind(R.id.historyRecharge)
    TextView mHistoryRecharge;

    /**
     * Shown by onRequestStart and dismissed by onRequestFinish.
     */
    private LoadingDialog dialog;
    /**
     * Kept so both history screens query the same account; it is null when the launching intent
     * carries no such extra.
     */
    private String walletAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_account_detail);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.businessAccountBack));
        // The dialog has to exist before the request below, whose start callback shows it.
        dialog = new LoadingDialog(this);
        walletAccountId = getIntent().getStringExtra("walletAccountId");
        ApiService.getCoustomeWalletBalanceAction(getCookieInfo(this), walletAccountId, this);
    }

    @OnClick({R.id.businessAccountBack, R.id.historySpendLayout, R.id.historyRechargeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.businessAccountBack:
                finish();
                break;
            case R.id.historySpendLayout:
                // Both history rows open the same screen and differ only in the WalletType extra:
                // SpendType here and ReChargeType below.
                Intent intent = new Intent(this, RechargeAndSpendListActivity.class);
                intent.putExtra("WalletType", "SpendType");
                intent.putExtra("walletAccountId", walletAccountId);
                startActivity(intent);
                break;
            case R.id.historyRechargeLayout:
                Intent rechargeIntent = new Intent(this, RechargeAndSpendListActivity.class);
                rechargeIntent.putExtra("WalletType", "ReChargeType");
                rechargeIntent.putExtra("walletAccountId", walletAccountId);
                startActivity(rechargeIntent);
                break;
        }
    }

    /**
     * Each amount equal to zero is written as a bare 0, and any other amount as its own string
     * form. The two totals gain a 元 suffix, while the three balances show no unit.
     */
    private void refreshViewData(WalletAccount walletAccount) {
        if (walletAccount.getWalletAccountBalance() == 0) {
            mBalance.setText("0");
        } else {
            mBalance.setText(String.valueOf(walletAccount.getWalletAccountBalance()));
        }
        if (walletAccount.getDealAmount() == 0) {
            mHistorySpend.setText("0元");
        } else {
            mHistorySpend.setText(walletAccount.getDealAmount() + "元");
        }
        if (walletAccount.getTotalRechargeAmount() == 0) {
            mHistoryRecharge.setText("0元");
        } else {
            mHistoryRecharge.setText(walletAccount.getTotalRechargeAmount() + "元");
        }
        if (walletAccount.getWalletAccountFreezingBalance() == 0) {
            mUnUserableBalance.setText("0");
        } else {
            mUnUserableBalance.setText(String.valueOf(walletAccount.getWalletAccountFreezingBalance()));
        }
        if (walletAccount.getWalletAccountAvaliableBalance() == 0) {
            mUseableBalance.setText("0");
        } else {
            mUseableBalance.setText(String.valueOf(walletAccount.getWalletAccountAvaliableBalance()));
        }
    }


    @Override
    public void onWalletBalanceRequestSuccess(WalletAccount walletAccount) {
        refreshViewData(walletAccount);
    }

    @Override
    public void onWalletBalanceRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestStart() {
        dialog.show();
    }

    /**
     * Transport failures get a fixed connection-error message rather than a server error code.
     */
    @Override
    public void onRequestError() {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    /**
     * Ends the session through ExitLoginSuccess, opens the login screen and finishes this activity
     * so Back cannot return to it.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
