/*
 * Runs a phone-number login that uses an SMS code. The get-code button checks the number, locks
 * itself for a 60-second countdown and asks ApiService to send a code. The login button checks the
 * number and code, then sends them with the device id. The activity passes itself to ApiService as
 * both presenters, so progress, errors, the cookie and the result all come back through its
 * callbacks. A successful login stores the customer info and device id, closes the screen and
 * registers a push alias.
 */
package com.garretor.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.CustomerInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.LoginPresenter;
import com.garretor.user.presenter.ValidateCodePresenter;
import com.garretor.user.utils.ApplicationUtils;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.SharedPreferenceUtil;

import java.util.Set;

public class LoginActivity extends BaseActivity implements LoginPresenter, ValidateCodePresenter {
    /**
     * Held so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer downTimer;
    private LoadingDialog mDialog;
    /**
     * Set on each login tap so onLoginSuccess can save the id that was sent with that request.
     */
    private String deviceId;

    @Bind(R.id.loginBack)
    ImageView mLoginBack;
    @Bind(R.id.phoneNumber)
    EditText mPhoneNumber;
    @Bind(R.id.getPassword)
    Button mGetPassword;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.login)
    Button mLogin;
    @Bind(R.id.protocol)
    TextView mProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Same view as mLoginBack, looked up again by id.
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.loginBack));
        initEvent();
    }

    /**
     * Creates the dialog used by onRequestStart and onRequestFinish. Both can only fire after a
     * tap, so the dialog always exists by then.
     */
    private void initEvent(){
        mDialog = new LoadingDialog(this);

        SpannableStringBuilder ssb = new SpannableStringBuilder("点击登录,即表示您同意 《" + getString(R.string.app_name) + "服务协议》");
        // Offsets 12 to 20 start at the opening bracket, just after the 12-character prefix. The
        // link and the colour cover the same fixed range, so neither follows the length of
        // app_name.
        ssb.setSpan(new MyURLSpan("https://203.0.113.1:8102/touring-car-core-interface/mobile/userItem.jsp"), 12, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)), 12, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProtocol.setText(ssb);
        // Without LinkMovementMethod the TextView does not pass taps to the URLSpan.
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.loginBack, R.id.getPassword, R.id.login})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.loginBack:
                finish();
                break;
            case R.id.getPassword:
                // A number counts as valid only when, once trimmed, it is exactly 11 characters.
                // No digit check is made, so "1380013800a" passes.
                String phone = mPhoneNumber.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    showToast("手机号码不能为空");
                }else if(phone.length() !=11){
                    showToast("手机号码不合法");
                }else{
                    // The button is locked before the request is sent, and only the timer's
                    // onFinish unlocks it. A failed send therefore still waits the full 60
                    // seconds.
                    mGetPassword.setClickable(false);
                    mGetPassword.setBackgroundColor(Color.GRAY);
                    showToast("验证码发送中,请稍后...");
                    countDownTime();
                    ApiService.customerGetSmsValidateCodeAction(phone, this);
                }
                break;
            case R.id.login:
                String phoneNum = mPhoneNumber.getText().toString().trim();
                String SmsCode = mPassword.getText().toString().trim();
                // Read before validation, so the field changes even when the tap is rejected.
                deviceId = ApplicationUtils.getDeviceID(this);
                if(TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(SmsCode)){
                    showToast("手机号码或验证码不能为空");
                }else if(phoneNum.length() !=11){
                    showToast("手机号码不合法");
                }else{
                    ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction(phoneNum, SmsCode, deviceId, this);
                }
                break;
        }
    }

    /**
     * Counts down 60 seconds, ticking each second. The seconds come from integer division, so
     * 45300 ms left shows 45.
     */
    private void countDownTime(){
        downTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetPassword.setBackgroundResource(R.drawable.button_shape_gray_background);
                mGetPassword.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Restores the button that the get-code tap locked.
                mGetPassword.setClickable(true);
                mGetPassword.setBackgroundResource(R.drawable.button_selector_blue_dark_drawable);
                mGetPassword.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void onReLogin(String errorCode) {
        // no action
    }

    @Override
    public void onLoginSuccess(CustomerInfo info) {
        if(info == null){
            showToast("暂无数据");
        }else{
            // The boolean comes from BaseActivity's LoginSuccess. Only when it is true are the
            // info and device id stored and the screen closed.
            if(LoginSuccess(LoginActivity.this, info.getCustomerId())) {
                SharedPreferenceUtil.saveObject(LoginActivity.this, "CustomerInfo", info);
                saveDeviceId(LoginActivity.this, deviceId);
                finish();
                // The alias is set after finish() and uses the customer id. A non-zero response
                // code only logs; the login still stands.
                JPushInterface.setAlias(this, info.getCustomerId(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        if (0 != responseCode) {
                            Log.e("rqq", "别名设置失败");
                        }
                    }
                });
            }else{
                showToast("登陆失败");
            }
        }
    }

    @Override
    public void onLoginFailure(final String errorCode) {
        // Failure codes are turned into text by the inherited errorCodeToString.
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onCookieCallback(String cookie) {
        // Stores the session cookie delivered with the request via the inherited saveCookieInfo.
        saveCookieInfo(LoginActivity.this,cookie);
    }

    @Override
    public void onValidateCodeRequestSuccess() {
        showToast("验证码发送成功");
    }

    @Override
    public void onValidateCodeRequestFailure(final String errorCode) {
        showToast(errorCodeToString(errorCode));
    }


    @Override
    public void onRequestStart() {
        // Paired with onRequestFinish, which dismisses it.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if(downTimer != null){
            downTimer.cancel();
            downTimer =null;
        }
    }

    /**
     * Overrides the default link handling so the agreement opens in WebViewActivity, not an
     * outside viewer. The lint suppression covers the missing Parcelable CREATOR.
     */
    @SuppressLint("ParcelCreator")
    private class MyURLSpan extends URLSpan {
        String mUrl;

        public MyURLSpan(String url) {
            super(url);
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.setAction("LoginProtocolAction");
            // These extra keys pair with the LoginProtocolAction action. MoreActivity sends the
            // same URL under different keys.
            intent.putExtra("LoginProtocolUrl",mUrl);
            intent.putExtra("LoginProtocolTitle",getString(R.string.app_name)+"服务协议");
            startActivity(intent);
        }
    }
}
