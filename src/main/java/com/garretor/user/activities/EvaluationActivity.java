/*
 * Shows a summary of a finished trip and collects a star rating and a text comment, which it
 * submits through ApiService with this activity as the callback. The request callbacks show and
 * hide a loading dialog and report the result. The back view, the hardware back key and a
 * successful submit all open HistoryJourneyDetailActivity for the same orderId and finish, so the
 * user never returns to the previous screen. A re-login callback instead clears the session and
 * opens LoginActivity.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.EvaluationPresenter;
import com.garretor.user.utils.ImageViewTintUtil;

public class EvaluationActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener, EvaluationPresenter {

    @Bind(R.id.evaluationTitleText)
    TextView mEvaluationTitleText;
    @Bind(R.id.evaluationAttitude)
    RatingBar mEvaluationAttitude;
    @Bind(R.id.evaluationText)
    EditText mEvaluationText;
    private String orderId;
    private LoadingDialog dialog;
    /**
     * Defaults to 5 so a user who never touches the bar submits 5; onRatingChanged overwrites it.
     */
    private float evaluationAttitudeNumber = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.evaluationBack));
        mEvaluationAttitude.setOnRatingBarChangeListener(this);
        initData();
    }

    private void initData() {
        dialog = new LoadingDialog(this);
        OrderDetailInfo orderInfo = getIntent().getParcelableExtra("orderInfo");
        // Requires an "orderInfo" parcelable extra; getParcelableExtra returns null without it,
        // and this line then throws a NullPointerException.
        orderId = orderInfo.getOrderId();
        //评论标题显示
        String startPosition = orderInfo.getOrderBeginAddress();
        String endPosition = orderInfo.getOrderTargetAddress();
        float distance = orderInfo.getRealDistance();
        float duration = orderInfo.getRealDurationTime();
        float totalCost = orderInfo.getRealPayTotal();
        // The floats are concatenated with Java's default formatting, so a 15-minute trip shows as
        // 15.0; the font tags colour each value when Html.fromHtml renders it.
        String content = "感谢您乘坐" +
                getString(R.string.app_name) +
                "从<font color='#64B5F6'>" +
                startPosition +
                "</font>到<font color='#64B5F6'>" +
                endPosition +
                "</font>,您所用时间<font color='#64B5F6'>" +
                duration +
                "</font>分钟,乘车距离<font color='#64B5F6'>" +
                distance +
                "</font>公里,共花费<font color='#64B5F6'>" +
                totalCost +
                "</font>元,希望继续为您服务。";
        mEvaluationTitleText.setText(Html.fromHtml(content), TextView.BufferType.SPANNABLE);
    }

    @OnClick({R.id.evaluationSubmit, R.id.evaluationBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluationSubmit:
                // Trimming makes a whitespace-only comment count as empty, so it is rejected with
                // a toast and no request is sent.
                String comment = mEvaluationText.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToast("评价内容不能为空");
                } else {
                    // The rating is truncated to an int before sending, so a half-star rating of
                    // 3.5 is sent as "3".
                    ApiService.getEvaluationAction(getCookieInfo(this), orderId, comment, String.valueOf((int) evaluationAttitudeNumber), this);
                }
                break;
            case R.id.evaluationBack:
                Intent intent = new Intent(this, HistoryJourneyDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        evaluationAttitudeNumber = rating;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the detail screen opens instead of the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, HistoryJourneyDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEvaluationSuccess() {
        showToast("评价成功");
        Intent intent = new Intent(this, HistoryJourneyDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEvaluationFailure() {
        showToast("评价失败");
    }

    @Override
    public void onRequestStart() {
        // Paired with onRequestFinish, which dismisses the same dialog created in initData.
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

    @Override
    public void onReLogin(String errorCode) {
        // The error code is turned into a message, the base helper clears the login state, and
        // then the login screen replaces this one.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
