/*
 * Shows the itemised charge for a package-priced order, read from an OrderDetailInfo passed in the
 * launching Intent under "orderInfo". onCreate inflates the layout and binds the views, then
 * initData reads the extra and hands it to refreshView, which fills every row once. refreshView
 * prints the package price and computes the distance and duration overages beyond the package
 * allowance. It hides each optional row whose amount is zero, empty or not positive. Three boolean
 * fields hold the state onClick uses to toggle each row's detail line on every tap, and the back
 * control finishes the activity.
 */
package com.garretor.user.activities;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.utils.ImageViewTintUtil;

import java.text.DecimalFormat;

/**
 * 套餐计费
 */
public class PackageCostRuleActivity extends BaseActivity {

    /**
     * Bound fields stay package-private because the binder assigns them directly. Making one
     * private would break binding.
     */
    @Bind(R.id.packageCostRuleTotalMoney)
    TextView mPackageCostRuleTotalMoney;
    @Bind(R.id.packageCostRuleText)
    TextView mPackageCostRuleText;
    @Bind(R.id.packageCostRulePackageCost)
    TextView mPackageCostRulePackageCost;
    @Bind(R.id.packageCostRuleDistanceCost)
    TextView mPackageCostRuleDistanceCost;
    @Bind(R.id.packageCostRuleDistanceCostLayout)
    LinearLayout mPackageCostRuleDistanceCostLayout;
    @Bind(R.id.packageCostRuleDistanceCostDetail)
    TextView mPackageCostRuleDistanceCostDetail;
    @Bind(R.id.packageCostRuleDurationCost)
    TextView mPackageCostRuleDurationCost;
    @Bind(R.id.packageCostRuleDurationCostDetail)
    TextView mPackageCostRuleDurationCostDetail;
    @Bind(R.id.packageCostRuleDurationCostLayout)
    LinearLayout mPackageCostRuleDurationCostLayout;
    @Bind(R.id.packageCostRuleLongKmCost)
    TextView mPackageCostRuleLongKmCost;
    @Bind(R.id.packageCostRuleLongKmCostLayout)
    LinearLayout mPackageCostRuleLongKmCostLayout;
    @Bind(R.id.packageCostRuleLongKmCostDetail)
    TextView mPackageCostRuleLongKmCostDetail;
    @Bind(R.id.packageCostRuleRoadBridgeCost)
    TextView mPackageCostRuleRoadBridgeCost;
    @Bind(R.id.packageCostRuleRoadBridgeCostLayout)
    LinearLayout mPackageCostRuleRoadBridgeCostLayout;
    @Bind(R.id.packageCostRuleCleanCost)
    TextView mPackageCostRuleCleanCost;
    @Bind(R.id.packageCostRuleCleanCostLayout)
    LinearLayout mPackageCostRuleCleanCostLayout;
    @Bind(R.id.packageCostRuleStopCarCost)
    TextView mPackageCostRuleStopCarCost;
    @Bind(R.id.packageCostRuleStopCarCostLayout)
    LinearLayout mPackageCostRuleStopCarCostLayout;
    @Bind(R.id.packageCostRuleOtherCost)
    TextView mPackageCostRuleOtherCost;
    @Bind(R.id.packageCostRuleOtherCostLayout)
    LinearLayout mPackageCostRuleOtherCostLayout;
    @Bind(R.id.packageCostRuleTotalCostMoney)
    TextView mPackageCostRuleTotalCostMoney;
    @Bind(R.id.packageCostRuleCoupon)
    TextView mPackageCostRuleCoupon;
    @Bind(R.id.packageCostRuleCouponLayout)
    LinearLayout mPackageCostRuleCouponLayout;
    @Bind(R.id.packageCostRuleDiscount)
    TextView mPackageCostRuleDiscount;
    @Bind(R.id.packageCostRuleDiscountMoney)
    TextView mPackageCostRuleDiscountMoney;
    @Bind(R.id.packageCostRuleKillZero)
    TextView mPackageCostRuleKillZero;
    @Bind(R.id.packageCostRuleFinalCost)
    TextView mPackageCostRuleFinalCost;
    /**
     * Set once in initData. It is null when the Intent carries no "orderInfo" extra.
     */
    private OrderDetailInfo orderInfo;
    /**
     * Each flag mirrors whether the matching detail line is shown. They start false, so the first
     * tap on a row sets its detail to VISIBLE. Nothing here saves them, so a recreated activity
     * starts again at false.
     */
    private boolean isDistanceCostDetailShowing = false;
    private boolean isDurationCostDetailShowing = false;
    private boolean isLongKmCostDetailShowing = false;
    @Bind(R.id.drivingChargeCostLayout)
    LinearLayout mDrivingChargeCostLayout;
    @Bind(R.id.drivingChargeCost)
    TextView mDrivingChargeCost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding searches the current
        // content view. The cast below requires the back view to be an ImageView, otherwise a
        // ClassCastException is thrown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_cost_rule);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.packageCostRuleBack));
        setSwipeBackEnable(true);
        initData();
    }

    private void initData() {
        // If the extra is missing this yields null, and refreshView then changes nothing, so the
        // screen keeps whatever the layout holds.
        orderInfo = getIntent().getParcelableExtra("orderInfo");
        refreshView(orderInfo);
    }

    /**
     * Amounts are compared with == 0.0f, so only an exact zero hides a row; 0.01 still shows. Only
     * the driving-charge row is ever set VISIBLE here, while the other optional rows are only ever
     * hidden.
     */
    private void refreshView(OrderDetailInfo orderInfo) {
        if (orderInfo != null) {
            // The int cast truncates rather than rounds: 128.9 is shown as "¥128". The final-cost
            // line uses the same truncation, so the header and the bottom total agree.
            SpannableStringBuilder ssb = new SpannableStringBuilder("¥" + ((int) orderInfo.getRealPayTotal()));
            // The span runs from index 1 to the end, so only the digits are drawn at 35dp (true
            // means the size is in dip). The ¥ at index 0 keeps the TextView's own size.
            ssb.setSpan(new AbsoluteSizeSpan(35, true), 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPackageCostRuleTotalMoney.setText(ssb);
            // A null or empty description hides the text view rather than leaving a blank line.
            if (TextUtils.isEmpty(orderInfo.getChargeDesc())) {
                mPackageCostRuleText.setVisibility(View.GONE);
            } else {
                mPackageCostRuleText.setText(orderInfo.getChargeDesc());
            }
            mPackageCostRulePackageCost.setText("(套餐包含" + orderInfo.getPackageKm() + "公里," + orderInfo.getPackageMinute() + "分钟)" + "¥" + orderInfo.getPackageFixPrice());


            // Overage distance is actual minus included. For example, 25.5 actual with 20 included
            // and 2 per km gives 5.5 × 2 = 11, shown as "¥11.00". A result of zero or less hides
            // the whole row.
            float rangeDistance = orderInfo.getRealDistance() - orderInfo.getPackageKm();
            if (rangeDistance <= 0) {
                mPackageCostRuleDistanceCostLayout.setVisibility(View.GONE);
            } else {
                // The pattern always prints at least one integer digit and exactly two decimals,
                // rounding half-even, so 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("#####0.00");
                String rangeDistancePrice = df.format(orderInfo.getPackageOutKmPrice() * rangeDistance);
                mPackageCostRuleDistanceCost.setText("¥" + rangeDistancePrice);

                // The detail line shows the formula built from raw values, not the formatted
                // amount. It only appears when onClick makes it visible.
                mPackageCostRuleDistanceCostDetail.setText("(" + orderInfo.getRealDistance() + "-" + orderInfo.getPackageKm() + ")" + "*" + orderInfo.getPackageOutKmPrice() + "/公里");
            }

            // Minutes are whole numbers. For example, 75 actual with 60 included leaves 15
            // minutes, billed at the per-minute overage price.
            int rangeMinute = orderInfo.getRealDurationTime() - orderInfo.getPackageMinute();
            if (rangeMinute <= 0) {
                mPackageCostRuleDurationCostLayout.setVisibility(View.GONE);
            } else {
                DecimalFormat df = new DecimalFormat("#####0.00");
                String rangeMinutePrice = df.format(rangeMinute * orderInfo.getPackageOutMinutePrice());
                mPackageCostRuleDurationCost.setText("¥" + rangeMinutePrice);

                mPackageCostRuleDurationCostDetail.setText("(" + orderInfo.getRealDurationTime() + "-" + orderInfo.getPackageMinute() + ")" + "*" + orderInfo.getPackageOutMinutePrice() + "/分钟");
            }

            // The long-distance price arrives as a string. The isEmpty test runs first, so
            // parseFloat never sees null or empty text, but non-numeric text makes parseFloat
            // throw NumberFormatException, which nothing here catches.
            if (TextUtils.isEmpty(orderInfo.getLongPrice()) || Float.parseFloat(orderInfo.getLongPrice()) == 0.0f) {
                mPackageCostRuleLongKmCostLayout.setVisibility(View.GONE);
            } else {
                mPackageCostRuleLongKmCost.setText("¥" + orderInfo.getLongPrice());
                mPackageCostRuleLongKmCostDetail.setText(orderInfo.getLongPriceDesc());
            }

            if (orderInfo.getDrivingCharge() == 0.0f) {
                mDrivingChargeCostLayout.setVisibility(View.GONE);
            } else {
                mDrivingChargeCostLayout.setVisibility(View.VISIBLE);
                mDrivingChargeCost.setText("¥" + orderInfo.getDrivingCharge());
            }

            if (orderInfo.getHightBridgeCost() == 0.0f) {
                mPackageCostRuleRoadBridgeCostLayout.setVisibility(View.GONE);
            } else {
                mPackageCostRuleRoadBridgeCost.setText("¥" + orderInfo.getHightBridgeCost());
            }

            if (orderInfo.getCleaningCost() == 0.0f) {
                mPackageCostRuleCleanCostLayout.setVisibility(View.GONE);
            } else {
                mPackageCostRuleCleanCost.setText("¥" + orderInfo.getCleaningCost());
            }

            if (orderInfo.getParkingCost() == 0.0f) {
                mPackageCostRuleStopCarCostLayout.setVisibility(View.GONE);
            } else {
                mPackageCostRuleStopCarCost.setText("¥" + orderInfo.getParkingCost());
            }

            if (orderInfo.getOtherCost() == 0.0f) {
                mPackageCostRuleOtherCostLayout.setVisibility(View.GONE);
            } else {
                mPackageCostRuleOtherCost.setText("¥" + orderInfo.getOtherCost());
            }

            // The subtotal is always shown, as the float's plain string form without the
            // two-decimal pattern.
            mPackageCostRuleTotalCostMoney.setText("¥" + orderInfo.getRealCostTotal());

            if (orderInfo.getCouponDenomination() == 0.0f) {
                mPackageCostRuleCouponLayout.setVisibility(View.GONE);
            } else {
                mPackageCostRuleCoupon.setText("-" + "¥" + orderInfo.getCouponDenomination());
            }

            // A rate of 0 or 1 both get the "no discount" label. Any other rate is multiplied by
            // 10 for the tenths notation, so 0.8 prints "8.0折".
            if (orderInfo.getDiscountRate() == 0.0f || orderInfo.getDiscountRate() == 1.0f) {
                mPackageCostRuleDiscount.setText("折扣价 (无折扣)");
            } else {
                mPackageCostRuleDiscount.setText("折扣价 (" + orderInfo.getDiscountRate() * 10 + "折" + ")");
            }


            // The discounted price and the removed small change are always shown, even when they
            // are zero; the change is shown as a deduction.
            mPackageCostRuleDiscountMoney.setText("¥" + orderInfo.getDiscountPrice());
            mPackageCostRuleKillZero.setText("-" + "¥" + orderInfo.getOrderSmallChange());
            mPackageCostRuleFinalCost.setText("¥" + (int) orderInfo.getRealPayTotal());
        }
    }

    /**
     * The binder routes taps from these four ids here, and any other id falls through the switch
     * untouched. Each expandable row toggles only its own detail line and flag.
     */
    @OnClick({R.id.packageCostRuleBack, R.id.packageCostRuleDistanceCostLayout, R.id.packageCostRuleDurationCostLayout, R.id.packageCostRuleLongKmCostLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.packageCostRuleBack:
                finish();
                break;
            case R.id.packageCostRuleDistanceCostLayout:
                // Flag and visibility are flipped together, so the flag stays in sync with what is
                // on screen.
                if (isDistanceCostDetailShowing) {
                    isDistanceCostDetailShowing = false;
                    mPackageCostRuleDistanceCostDetail.setVisibility(View.GONE);
                } else {
                    isDistanceCostDetailShowing = true;
                    mPackageCostRuleDistanceCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.packageCostRuleDurationCostLayout:
                if (isDurationCostDetailShowing) {
                    isDurationCostDetailShowing = false;
                    mPackageCostRuleDurationCostDetail.setVisibility(View.GONE);
                } else {
                    isDurationCostDetailShowing = true;
                    mPackageCostRuleDurationCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.packageCostRuleLongKmCostLayout:
                if (isLongKmCostDetailShowing) {
                    isLongKmCostDetailShowing = false;
                    mPackageCostRuleLongKmCostDetail.setVisibility(View.GONE);
                } else {
                    isLongKmCostDetailShowing = true;
                    mPackageCostRuleLongKmCostDetail.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
