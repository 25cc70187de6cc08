/*
 * Lets the passenger type a suggestion and send it to the server. onClick either closes the screen
 * or, when the trimmed text is not blank, hands it to ApiService together with the cookie and
 * customer id, passing this activity as the callback. ApiService reports back through the
 * SuggestionPresenter methods. onRequestStart and onRequestFinish show and hide the shared loading
 * dialog, and the outcome callbacks show a toast and may close the screen or send the user to log
 * in.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.SuggestionPresenter;
import com.garretor.user.utils.ImageViewTintUtil;

/**
 * 建议: 填写建议的界面, 提交到服务端
 */
public class SuggestionActivity extends BaseActivity implements SuggestionPresenter {

    @Bind(R.id.suggestionContent)
    EditText mSuggestionContent;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.suggestionBack));
        setSwipeBackEnable(true);
        // Created here, before any submit can trigger onRequestStart, which shows it.
        mDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.suggestionBack, R.id.suggestionSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggestionBack:
                finish();
                break;
            case R.id.suggestionSubmit:
                // Blank or whitespace-only input, e.g. "   " trimming to "", is refused with a
                // toast and sends no request.
                if (TextUtils.isEmpty(mSuggestionContent.getText().toString().trim())) {
                    showToast("请输入您的建议");
                } else {
                    ApiService.submitSuggestionAction(getCookieInfo(this), getCustomerId(this),
                            mSuggestionContent.getText().toString().trim(), this);
                }
                break;
        }
    }

    @Override
    public void onSuggestionSuccess() {
        showToast("感谢您的建议");
        finish();
    }

    @Override
    public void onSuggestionFailure(String message) {
        showToast(message);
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

    /**
     * On a session error the code's message is shown, the login is cleared through the inherited
     * ExitLoginSuccess, and the user is sent to LoginActivity while this screen closes.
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
