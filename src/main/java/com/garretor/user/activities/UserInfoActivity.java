/*
 * Loads the passenger's profile from the server, shows it in editable fields, and sends the edited
 * name, sex, email and birthday back. onCreate requests the profile with this activity as
 * CustomerInfoPresenter. Both the load reply and the update reply pass through showCustomerInfo,
 * which fills the fields and records the latest profile in mCustomerInfo. The birthday rules in
 * onClick read mCustomerInfo, so until the first reply arrives the birthday is treated as never
 * set. Both request kinds share the same start, finish, error and relogin callbacks.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.ConfirmUpdateUserInfoDialog;
import com.garretor.user.dialog.ExitLoginDialog;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.NetworkSettingDialog;
import com.garretor.user.entity.CustomerInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CustomerInfoPresenter;
import com.garretor.user.presenter.UpdateCustomerInfoPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.SharedPreferenceUtil;
import com.garretor.user.views.ChooseBirthdayView;

/**
 * 个人信息: 从服务端取乘客信息显示, 修改姓名、性别、邮箱和生日(生日只能填一次), 邀请好友, 消息中心, 退出登录
 */
public class UserInfoActivity extends BaseActivity implements CustomerInfoPresenter, UpdateCustomerInfoPresenter {

    @Bind(R.id.userInfoPhone)
    TextView mUserInfoPhone;
    @Bind(R.id.userInfoName)
    EditText mUserInfoName;
    @Bind(R.id.userInfoSexMan)
    RadioButton mUserInfoSexMan;
    @Bind(R.id.userInfoSexWoman)
    RadioButton mUserInfoSexWoman;
    @Bind(R.id.userInfoBirthday)
    TextView mUserInfoBirthday;
    @Bind(R.id.userInfoEmail)
    EditText mUserInfoEmail;

    private LoadingDialog mDialog;
    /**
     * The last profile from the server. It is null until a reply arrives, and it decides whether a
     * birthday already exists.
     */
    private CustomerInfo mCustomerInfo;
    /**
     * Made the first time the birthday view is tapped and reused afterwards.
     */
    private ChooseBirthdayView mBirthdayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.userInfoBack));
        // Created before the request below, so it exists when onRequestStart shows it.
        mDialog = new LoadingDialog(this);
        ApiService.getCustomerInfoAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick({R.id.userInfoBack, R.id.userInfoBirthday, R.id.userInfoSave, R.id.userInfoShareLayout,
            R.id.userInfoMessageLayout, R.id.userInfoExitLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userInfoBack:
                finish();
                break;
            case R.id.userInfoBirthday:
                // A birthday already stored on the server locks the picker. An empty or null
                // stored birthday lets it open.
                if (mCustomerInfo != null && !TextUtils.isEmpty(mCustomerInfo.getCustomerBirthday())) {
                    showToast("生日信息不可更改");
                    break;
                }
                if (mBirthdayView == null) {
                    mBirthdayView = new ChooseBirthdayView(this);
                    mBirthdayView.setOnDateConfirmListener(new ChooseBirthdayView.OnDateConfirmListener() {
                        @Override
                        public void OnDateConfirm(String date) {
                            // Only the text view changes here. Nothing is sent until save is
                            // tapped.
                            mUserInfoBirthday.setText(date);
                            mBirthdayView.dismiss();
                        }
                    });
                }
                mBirthdayView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.userInfoSave:
                // Final so the confirm dialog's listener can read it later.
                final String birthday = mUserInfoBirthday.getText().toString();
                // True only when a birthday is filled in and the server has none, meaning this
                // save would set it for the first time. For example, an empty server birthday with
                // a picked date gives true, and a stored one gives false.
                boolean birthdayIsNew = !TextUtils.isEmpty(birthday)
                        && (mCustomerInfo == null || TextUtils.isEmpty(mCustomerInfo.getCustomerBirthday()));
                // Because the birthday cannot be changed later, a first-time birthday is sent only
                // from the confirm dialog's listener.
                if (birthdayIsNew) {
                    final ConfirmUpdateUserInfoDialog confirmDialog = new ConfirmUpdateUserInfoDialog(this);
                    confirmDialog.setOnConfirmUpdateListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            updateCustomerInfo(birthday);
                        }
                    });
                    confirmDialog.show();
                } else {
                    updateCustomerInfo(birthday);
                }
                break;
            case R.id.userInfoShareLayout:
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.userInfoMessageLayout:
                startActivity(new Intent(this, MessageCenterActivity.class));
                break;
            case R.id.userInfoExitLogin:
                final ExitLoginDialog exitDialog = new ExitLoginDialog(this);
                exitDialog.setOnExitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        // The this is qualified because a plain this here would be the anonymous
                        // listener.
                        ExitLoginSuccess(UserInfoActivity.this);
                        finish();
                    }
                });
                exitDialog.show();
                break;
        }
    }

    private void updateCustomerInfo(String birthday) {
        // If neither radio button is checked, an empty sex is sent rather than a default.
        String sex = mUserInfoSexMan.isChecked() ? "男" : (mUserInfoSexWoman.isChecked() ? "女" : "");
        // Every save re-sends all fields, with name and email trimmed. The birthday is sent as
        // shown, even when it is unchanged or empty.
        ApiService.getUpdateCustomerInfoAction(getCookieInfo(this), getCustomerId(this),
                mUserInfoName.getText().toString().trim(), sex, mUserInfoEmail.getText().toString().trim(),
                birthday, this);
    }

    private void showCustomerInfo(CustomerInfo info) {
        // Stored first so the birthday checks in onClick see the newest profile.
        mCustomerInfo = info;
        mUserInfoPhone.setText(info.getCustomerPhone());
        mUserInfoName.setText(info.getCustomerName());
        // Any sex value other than the two exact strings 男 and 女 leaves both buttons unchecked.
        mUserInfoSexMan.setChecked("男".equals(info.getCustomerSex()));
        mUserInfoSexWoman.setChecked("女".equals(info.getCustomerSex()));
        mUserInfoBirthday.setText(info.getCustomerBirthday());
        mUserInfoEmail.setText(info.getCustomerEmail());
        // 首页侧栏读这里保存的乘客信息
        SharedPreferenceUtil.saveObject(this, "CustomerInfo", info);
    }

    @Override
    public void onCustomerInfoRequestSuccess(CustomerInfo info) {
        // A null profile is ignored, and the fields keep their text.
        if (info != null) {
            showCustomerInfo(info);
        }
    }

    @Override
    public void onCustomerInfoRequestFailure(String result) {
        showToast(errorCodeToString(result));
    }

    @Override
    public void onUpdateCustomerInfoSuccess(CustomerInfo info) {
        showToast("修改成功");
        // When the update reply carries no profile, the screen keeps the user's edits and
        // mCustomerInfo stays as it was.
        if (info != null) {
            showCustomerInfo(info);
        }
    }

    @Override
    public void onUpdateCustomerInfoFailure(String result) {
        showToast(errorCodeToString(result));
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onRequestError() {
        // Here a network error opens the network settings dialog instead of showing a toast.
        new NetworkSettingDialog(this).show();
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
