/*
 * Shows the app's version and a support phone number, and lets the user check for an update or
 * dial that number. The activity is its own CheckUpdatePresenter. The update request reports back
 * through onRequestStart and onRequestFinish, which show and hide the loading dialog, and then
 * through hasAppUpdate or noAppUpdate. A session failure goes to onReLogin. mDialog is created in
 * onCreate, so it exists before any click can start a request.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.AppVersionInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CheckUpdatePresenter;
import com.garretor.user.utils.ApplicationUtils;
import com.garretor.user.utils.CheckUpdateUtil;
import com.garretor.user.utils.ImageViewTintUtil;

public class AboutActivity extends BaseActivity implements CheckUpdatePresenter {

    @Bind(R.id.appVersion)
    TextView mAppVersion;
    @Bind(R.id.companyPhone)
    TextView mCompanyPhone;

    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.aboutBack));
        mAppVersion.setText("当前版本号: V" + ApplicationUtils.getVersionName(this));
        setSwipeBackEnable(true);
        mDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.aboutBack, R.id.aboutItemLayout01, R.id.aboutItemLayout02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutBack:
                finish();
                break;
            case R.id.aboutItemLayout01:
                ApiService.checkApplicationUpdate(getCookieInfo(this), "APT0002", ApplicationUtils.getVersionCode(this), this);
                break;
            case R.id.aboutItemLayout02:
                String companyStr = mCompanyPhone.getText().toString();
                // Keeps everything after the label's first six characters as the number to dial,
                // so the text needs at least six characters.
                String companyPhone = companyStr.substring(6, companyStr.length());
                // ACTION_DIAL only opens a dialer with the number filled in; if no app handles it,
                // startActivity throws and the toast is shown.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + companyPhone);
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void hasAppUpdate(AppVersionInfo appVersionInfo) {
        CheckUpdateUtil.showUpdateDialog(this, appVersionInfo);
    }

    @Override
    public void noAppUpdate(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * Calls ExitLoginSuccess, opens the login screen and finishes this activity so Back does not
     * return here.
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
