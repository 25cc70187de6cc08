/*
 * Lists the passenger's wallet accounts and opens the screen for the tapped one. onCreate starts
 * the request through ApiService with the stored cookie and customer id, and the presenter
 * callbacks answer it. onRequestStart and onRequestFinish show and hide the loading dialog, the
 * success callback replaces mAccountList and fills the list view, and onReLogin logs out and sends
 * the user to LoginActivity. Row positions line up with mAccountList because the row texts are
 * built from it in the same order.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.WalletAccountPresenter;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户: 乘客的钱包账户列表. 个人账户打开钱包, 企业账户打开账户详情
 */
public class AccountActivity extends BaseActivity implements WalletAccountPresenter {

    @Bind(R.id.accountListView)
    ListView mAccountListView;
    private LoadingDialog mDialog;
    /**
     * Starts empty and is replaced, not appended to, on each successful request; onItemClick
     * indexes it with the tapped row position.
     */
    private List<WalletAccount> mAccountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.accountBack));
        mDialog = new LoadingDialog(this);
        ApiService.getBusinessAccountAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick(R.id.accountBack)
    public void onClick(View view) {
        finish();
    }

    @OnItemClick(R.id.accountListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WalletAccount account = mAccountList.get(position);
        Intent intent;
        // Type WALLET_ACCOUNT_TYPE_1 opens WalletActivity; every other type, a null type included,
        // opens BusinessAccountDetailActivity, and both screens get the account id as
        // walletAccountId.
        if (AppConstants.WALLET_ACCOUNT_TYPE_1.equals(account.getWalletAccountType())) {
            intent = new Intent(this, WalletActivity.class);
        } else {
            intent = new Intent(this, BusinessAccountDetailActivity.class);
        }
        intent.putExtra("walletAccountId", account.getWalletAccountId());
        startActivity(intent);
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> accounts) {
        mAccountList = accounts;
        List<String> names = new ArrayList<>();
        for (WalletAccount account : mAccountList) {
            // Each row pairs a label with the balance. For example, a type-1 account with balance
            // 12.5 shows "个人账户   可用余额 ¥12.5", while other accounts show their group customer name
            // in place of the label.
            String name = AppConstants.WALLET_ACCOUNT_TYPE_1.equals(account.getWalletAccountType())
                    ? "个人账户" : account.getGroupCustomerName();
            names.add(name + "   可用余额 ¥" + account.getWalletAccountAvaliableBalance());
        }
        mAccountListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onWalletAccountRequestFailure() {
        showToast("暂无账户");
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Clears the saved login and cookie before LoginActivity opens, and finish keeps back from
        // returning to this screen.
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
