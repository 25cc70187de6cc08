/*
 * Shows the receipt after a successful payment, using the order passed in the intent. onCreate
 * binds the views and calls initData once, which fills the amount, order number and addresses. The
 * two buttons only close the screen.
 */
package com.garretor.user.activities;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.utils.ImageViewTintUtil;

/**
 * 支付结果: WaitingPayJourneyDetailActivity 支付成功后打开, intent 的 "orderInfo" 带着订单,
 * 其 realPayTotal 已设为本次实付金额
 */
public class UserPayResultActivity extends BaseActivity {

    @Bind(R.id.userPayResultMoney)
    TextView mUserPayResultMoney;
    @Bind(R.id.userPayResultNumber)
    TextView mUserPayResultNumber;
    @Bind(R.id.userPayResultStartPosition)
    TextView mUserPayResultStartPosition;
    @Bind(R.id.userPayResultArrivePosition)
    TextView mUserPayResultArrivePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pay_result);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.userPayResultBack));
        initData();
    }

    private void initData() {
        // Without an order the screen keeps its layout defaults instead of failing.
        OrderDetailInfo orderInfo = getIntent().getParcelableExtra("orderInfo");
        if (orderInfo == null) {
            return;
        }
        //实付金额
        SpannableStringBuilder ssb = new SpannableStringBuilder((int) orderInfo.getRealPayTotal() + "元");
        // The int cast above drops any fractional part, so the amount reads as a whole number
        // followed by 元, e.g. "23元". The span runs from 0 to length - 1, enlarging only the digits
        // and not the trailing 元. For "23元" it covers "23" at 35 dp, because the true flag means
        // density-independent pixels.
        ssb.setSpan(new AbsoluteSizeSpan(35, true), 0, ssb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mUserPayResultMoney.setText(ssb);
        //订单编号
        mUserPayResultNumber.setText("订单编号: " + orderInfo.getOrderNo());
        //出发点, 到达点
        mUserPayResultStartPosition.setText(orderInfo.getOrderBeginAddress());
        // An order with no destination shows 暂无 instead of a blank line.
        mUserPayResultArrivePosition.setText(TextUtils.isEmpty(orderInfo.getOrderTargetAddress()) ?
                "暂无" : orderInfo.getOrderTargetAddress());
    }

    @OnClick({R.id.userPayResultBack, R.id.userPayResultFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userPayResultBack:
            case R.id.userPayResultFinish:
                finish();
                break;
        }
    }
}
