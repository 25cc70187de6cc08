/*
 * Shows a wallet's balances and lets the user start a recharge through Alipay or WeChat. On
 * creation it requests the wallet balance through ApiService, and the response comes back through
 * the presenter callbacks, which fill the views and store the account id and recharge rate. The
 * confirm button checks the entered amount, opens a sheet to pick a payment method, and the chosen
 * item starts a pre-pay request whose result is handed to the matching payment helper. Request
 * start and finish callbacks show and hide a shared loading dialog, and onStart reports a WeChat
 * result left in a static application field.
 */
package com.garretor.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.garretor.user.R;
import com.garretor.user.application.MyApplication;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.GetPreParIdInfo;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.AliPayStatePresenter;
import com.garretor.user.presenter.AliPrePayPresenter;
import com.garretor.user.presenter.WalletBalancePresenter;
import com.garretor.user.presenter.WeChatPrePayPresenter;
import com.garretor.user.utils.AliPayUtils;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.WxPayUtils;

import java.text.DecimalFormat;

public class WalletActivity extends BaseActivity implements WalletBalancePresenter,
        AliPrePayPresenter, WeChatPrePayPresenter, OnOperItemClickL, AliPayStatePresenter {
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
    @Bind(R.id.rechargeDisCount)
    TextView mRechargeDisCount;
    @Bind(R.id.manuallyRecharge)
    EditText mManuallyRecharge;
    @Bind(R.id.walletMoneyOne)
    TextView mWalletMoneyOne;
    @Bind(R.id.walletMoneyTwo)
    TextView mWalletMoneyTwo;
    @Bind(R.id.walletMoneyThree)
    TextView mWalletMoneyThree;
    @Bind(R.id.walletPayProtocol)
    TextView mWalletPayProtocol;
    /**
     * Starts as the intent extra and is replaced by the id returned with the balance, so the
     * history screens get the server's value once it has loaded.
     */
    private String walletAccountId;
    /**
     * Stays 0 until the balance response arrives, and showChoosePayWayDialog treats 0 as not
     * loaded yet.
     */
    private float rechargeDiscountRate;
    private LoadingDialog dialog;
    private ActionSheetDialog payDialog;
    /**
     * Holds the amount read when the payment sheet opened, so a later edit of the input box does
     * not change what onOperItemClick sends.
     */
    private String totalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must follow setContentView so the ids exist, and precede initData, which writes
        // to mWalletPayProtocol.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.walletBack));
        initData();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The static field carries a WeChat payment result back to this screen, and it is cleared
        // after reading so the toast appears only once; a non-empty value other than "successed"
        // or "failed" is left in place.
        if (!TextUtils.isEmpty(MyApplication.isWXPaySuccessed)) {
            if (TextUtils.equals(MyApplication.isWXPaySuccessed, "successed")) {
                MyApplication.isWXPaySuccessed = null;
                showToast("充值成功");
            } else if (TextUtils.equals(MyApplication.isWXPaySuccessed, "failed")) {
                MyApplication.isWXPaySuccessed = null;
                showToast("充值失败");
            }
        }
    }
    private void initData() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("点击充值,即表示您已同意 《充值协议》");
        // Offsets 13 to 19 cover the last six characters of the 19-character text, the bracketed
        // agreement title, so only that part is clickable and colored.
        ssb.setSpan(new MyURLSpan("https://203.0.113.10:8102/touring-car-core-interface/mobile/chargeProtocol.jsp"), 13,
                19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)), 13,
                19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        mWalletPayProtocol.setText(ssb);
        // Without LinkMovementMethod the TextView would not deliver taps to the URL span.
        mWalletPayProtocol.setMovementMethod(LinkMovementMethod.getInstance());//开启连接

        // The loading dialog is created before the balance request because onRequestStart shows
        // it.
        dialog = new LoadingDialog(this);
        walletAccountId = getIntent().getStringExtra("walletAccountId");
        ApiService.getCoustomeWalletBalanceAction(getCookieInfo(this), walletAccountId, this);
    }
    private void refreshViewData(WalletAccount info) {
        walletAccountId = info.getWalletAccountId();
        rechargeDiscountRate = info.getWalletRechargeDiscountRate();
        // A zero value is written as a plain "0" instead of going through the general number
        // formatting.
        if(info.getWalletAccountBalance()==0){
            mBalance.setText("0");
        }else {
            mBalance.setText(String.valueOf(info.getWalletAccountBalance()));
        }
        if(info.getDealAmount()==0){
            mHistorySpend.setText("0元");
        }else {
            mHistorySpend.setText(info.getDealAmount()+"元");
        }
        if(info.getTotalRechargeAmount()==0){
            mHistoryRecharge.setText("0元");
        }else {
            mHistoryRecharge.setText(info.getTotalRechargeAmount()+"元");
        }
        if(info.getWalletAccountFreezingBalance()==0){
            mUnUserableBalance.setText("0");
        }else {
            mUnUserableBalance.setText(String.valueOf(info.getWalletAccountFreezingBalance()));
        }
        if(info.getWalletAccountAvaliableBalance()==0){
            mUseableBalance.setText("0");
        }else {
            mUseableBalance.setText(String.valueOf(info.getWalletAccountAvaliableBalance()));
        }
        // The prefix "当前充值倍率 " is seven characters, so the rate text always starts at offset 7;
        // for a rate of 1.2 the text reads "当前充值倍率 1.2 倍,..." with the rate at 7 to 9.
        String disCountInfo = "当前充值倍率 " + rechargeDiscountRate + " 倍,"+info.getWalletRechargeDiscountRateRemark();
        // Searching from offset 5 skips the "倍" at offset 4 in the prefix and finds the one after
        // the rate, which is offset 11 in the 1.2 example.
        int index = disCountInfo.indexOf("倍",5);
        SpannableStringBuilder ssb = new SpannableStringBuilder(disCountInfo);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)), 7,
                index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        // The larger size starts one character earlier than the color, so it also covers the space
        // before the rate, offsets 6 to 11 in the example.
        ssb.setSpan(new AbsoluteSizeSpan(22, true), 6, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRechargeDisCount.setText(ssb);
    }

    @OnClick({R.id.historySpendLayout, R.id.historyRechargeLayout, R.id.walletBack, R.id.walletMoneyOne, R.id.walletMoneyTwo, R.id.walletMoneyThree, R.id.walletConfirmPay})
    public void onClick(View view) {
        // The same handler serves all seven bound views and picks the action by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.historySpendLayout:
                Intent spendIntent = new Intent(this, RechargeAndSpendListActivity.class);
                spendIntent.putExtra("WalletType", "SpendType");
                // The two history cases differ only in the WalletType extra, which tells
                // RechargeAndSpendListActivity which list to show.
                spendIntent.putExtra("walletAccountId", walletAccountId);
                startActivity(spendIntent);
                break;
            case R.id.historyRechargeLayout:
                Intent rechargeIntent = new Intent(this, RechargeAndSpendListActivity.class);
                rechargeIntent.putExtra("WalletType", "ReChargeType");
                rechargeIntent.putExtra("walletAccountId", walletAccountId);
                startActivity(rechargeIntent);
                break;
            case R.id.walletBack:
                finish();
                break;
            case R.id.walletMoneyOne:
                // Resetting first leaves exactly one preset button highlighted; the preset amount
                // is then written into the manual input, which is what the payment step reads.
                resetAllBackground();
                mWalletMoneyOne.setBackgroundResource(R.drawable.edit_text_pressed_background);
                mWalletMoneyOne.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
                mManuallyRecharge.setText("100");
                break;
            case R.id.walletMoneyTwo:
                resetAllBackground();
                mWalletMoneyTwo.setBackgroundResource(R.drawable.edit_text_pressed_background);
                mWalletMoneyTwo.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
                mManuallyRecharge.setText("500");
                break;
            case R.id.walletMoneyThree:
                resetAllBackground();
                mWalletMoneyThree.setBackgroundResource(R.drawable.edit_text_pressed_background);
                mWalletMoneyThree.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
                mManuallyRecharge.setText("1000");
                break;
            case R.id.walletConfirmPay:
                showChoosePayWayDialog();
                break;
        }
    }

    /**
     * Restores the normal background and text color on all three preset amount buttons.
     */
    public void resetAllBackground() {
        mWalletMoneyOne.setBackgroundResource(R.drawable.edit_text_normal_background);
        mWalletMoneyTwo.setBackgroundResource(R.drawable.edit_text_normal_background);
        mWalletMoneyThree.setBackgroundResource(R.drawable.edit_text_normal_background);
        mWalletMoneyOne.setTextColor(getResources().getColor(R.color.normal_text_color));
        mWalletMoneyTwo.setTextColor(getResources().getColor(R.color.normal_text_color));
        mWalletMoneyThree.setTextColor(getResources().getColor(R.color.normal_text_color));
    }
    private void showChoosePayWayDialog() {
        // A rate of 0 means the balance response has not been applied, so no payment can be
        // offered yet.
        if (rechargeDiscountRate == 0) {
            showToast("未获取到充值倍率");
        } else {
            totalMoney = mManuallyRecharge.getText().toString().trim();
            if (TextUtils.isEmpty(totalMoney)) {
                showToast("充值金额不能为空");
            } else if (Float.parseFloat(totalMoney) == 0) {
                showToast("充值金额不能为0");
            } else if (Float.parseFloat(totalMoney) > 100000) {
                showToast("充值金额不能大于100000元");
            } else {
                String[] Items = new String[]{"支付宝充值", "微信充值"};
                ActionSheetDialog dialog = new ActionSheetDialog(this, Items, null);
                float moneyTotal = Float.parseFloat(totalMoney);
                // Below 100 the title shows only the amount; from 100 up it also shows the amount
                // multiplied by the rate, e.g. 500 at a rate of 1.5 gives "实际到账750元".
                if (Float.parseFloat(totalMoney) < 100) {
                    // The cast to int drops any fraction in the title, so 99.9 is shown as 99,
                    // while totalMoney itself keeps the typed text.
                    dialog.title("本次充值" + (int) moneyTotal + "元\n请选择充值方式");
                } else {
                    float creditedMoney = moneyTotal * rechargeDiscountRate;
                    // The "#.##" pattern prints at most two decimals and omits trailing zeros, so
                    // 750.0 prints as "750".
                    dialog.title("本次充值" + (int) moneyTotal + "元,实际到账" + new DecimalFormat("#.##").format(creditedMoney) + "元\n请选择充值方式");
                }
                dialog.titleTextSize_SP(16)
                        .titleBgColor(getResources().getColor(R.color.dialog_confirm_button_color))
                        .titleTextColor(getResources().getColor(R.color.dialog_background_color))
                        .titleHeight(60).lvBgColor(0xFFFFFFFF).itemHeight(50)
                        .itemTextColor(getResources().getColor(R.color.dialog_confirm_button_color))
                        .cornerRadius(2)
                        .cancelText("暂不充值")
                        .cancelText(getResources().getColor(R.color.dialog_confirm_button_color))
                        .show();
                dialog.setOnOperItemClickL(this);
                // The sheet is stored so onOperItemClick can dismiss it when an item is chosen.
                payDialog = dialog;
            }
        }
    }


    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        payDialog.dismiss();
        // Position 0 is the first sheet item, Alipay; every other position goes to the WeChat
        // request.
        if(position==0){
            ApiService.checkWalletAliPayEnvironment(getCookieInfo(this), getCustomerId(this), totalMoney, this);
        }else {
            ApiService.checkWalletWeChatEnvironment(getCookieInfo(this), getCustomerId(this), totalMoney, this);
        }
    }

    @Override
    public void onAliPaySuccess() {
        showToast("支付成功");
    }

    @Override
    public void onAliPayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onAliPaying() {
        showToast("支付结果确认中");
    }

    @Override
    public void onAliPrePaySuccess(String payInfo) {
        // The pre-pay response string is passed to the Alipay helper to start payment with this
        // activity.
        AliPayUtils.getDefault(this).pay(this, payInfo);
    }

    @Override
    public void onAliPrePayFailure() {
        showToast("充值失败");
    }

    @Override
    public void onWalletBalanceRequestSuccess(WalletAccount walletInfo) {
        // The balance response is the only place that sets the recharge rate and the server's
        // account id.
        refreshViewData(walletInfo);
    }

    @Override
    public void onWalletBalanceRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onWeChatPrePaySuccess(GetPreParIdInfo info) {
        // The WeChat pre-pay data goes to the WeChat helper; its result returns later through the
        // static field checked in onStart.
        WxPayUtils.pay(this, info);
    }

    @Override
    public void onWeChatPrePayFailure() {
        showToast("充值失败");
    }

    @Override
    public void onRequestStart() {
        // Every request started with this activity as callback shares the one loading dialog
        // created in initData.
        dialog.show();
    }

    @Override
    public void onRequestError() {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    /**
     * Clears the login state, opens the login screen and finishes this one so going back does not
     * return to the wallet.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Replaces the default URL handling so the agreement opens in the app's WebViewActivity.
     */
    @SuppressLint("ParcelCreator")
    private class MyURLSpan extends URLSpan {

        /**
         * Keeps the URL passed in so onClick can put it into the intent extra.
         */
        String mUrl;

        public MyURLSpan(String url) {
            super(url);
            mUrl=url;
        }

        @Override
        public void onClick(View widget) {
            // The action and both extras tell WebViewActivity to show the recharge agreement with
            // its page title.
            Intent intent=new Intent(WalletActivity.this,WebViewActivity.class);
            intent.setAction("WalletRechargeProtocolAction");
            intent.putExtra("WalletProtocolUrl",mUrl);
            intent.putExtra("WalletProtocolTitle","充值协议");
            startActivity(intent);
        }
    }
}
