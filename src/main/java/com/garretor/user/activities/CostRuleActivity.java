/*
 * Shows the fee breakdown of one order, read from the "orderInfo" Parcelable extra of the
 * launching Intent. onCreate inflates the layout, binds the view fields, tints the back icon and
 * then fills the views once through initData and refreshView. Optional charge rows are hidden when
 * their amount is zero or empty. Taps on the distance, duration and long-distance rows toggle
 * their detail texts, and three boolean fields track whether each detail text is showing. If the
 * extra is absent, refreshView does nothing and the layout keeps its default content.
 */
package com.garretor.user.activities;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class CostRuleActivity extends BaseActivity {

    /**
     * The bound fields are package-private rather than private so the binder class can assign them
     * directly.
     */
    @Bind(R.id.costRuleTotalMoney)
    TextView mCostRuleTotalMoney;
    @Bind(R.id.costRuleText)
    TextView mCostRuleText;
    @Bind(R.id.costRuleStartCost)
    TextView mCostRuleStartCost;
    @Bind(R.id.costRuleDistanceCost)
    TextView mCostRuleDistanceCost;
    @Bind(R.id.costRuleDistanceCostDetail)
    TextView mCostRuleDistanceCostDetail;
    @Bind(R.id.costRuleDistanceCostLayout)
    LinearLayout mCostRuleDistanceCostLayout;
    @Bind(R.id.costRuleDurationCost)
    TextView mCostRuleDurationCost;
    @Bind(R.id.costRuleDurationCostDetail)
    TextView mCostRuleDurationCostDetail;
    @Bind(R.id.costRuleLongKmCost)
    TextView mCostRuleLongKmCost;
    @Bind(R.id.costRuleLongKmCostDetail)
    TextView mCostRuleLongKmCostDetail;
    @Bind(R.id.costRuleLongKmCostLayout)
    LinearLayout mCostRuleLongKmCostLayout;
    @Bind(R.id.costRuleRoadBridgeCost)
    TextView mCostRuleRoadBridgeCost;
    @Bind(R.id.costRuleRoadBridgeCostLayout)
    LinearLayout mCostRuleRoadBridgeCostLayout;
    @Bind(R.id.costRuleCleanCost)
    TextView mCostRuleCleanCost;
    @Bind(R.id.costRuleCleanCostLayout)
    LinearLayout mCostRuleCleanCostLayout;
    @Bind(R.id.costRuleStopCarCost)
    TextView mCostRuleStopCarCost;
    @Bind(R.id.costRuleStopCarCostLayout)
    LinearLayout mCostRuleStopCarCostLayout;
    @Bind(R.id.costRuleOtherCost)
    TextView mCostRuleOtherCost;
    @Bind(R.id.costRuleOtherCostLayout)
    LinearLayout mCostRuleOtherCostLayout;
    @Bind(R.id.costRuleTotalCostMoney)
    TextView mCostRuleTotalCostMoney;
    @Bind(R.id.costRuleDiscount)
    TextView mCostRuleDiscount;
    @Bind(R.id.costRuleDiscountMoney)
    TextView mCostRuleDiscountMoney;
    @Bind(R.id.costRuleKillZero)
    TextView mCostRuleKillZero;
    @Bind(R.id.costRuleCoupon)
    TextView mCostRuleCoupon;
    @Bind(R.id.costRuleCouponLayout)
    LinearLayout mCostRuleCouponLayout;
    @Bind(R.id.costRuleFinalCost)
    TextView mCostRuleFinalCost;
    @Bind(R.id.drivingCostLayout)
    LinearLayout drivingCostLayout;
    @Bind(R.id.drivingCost)
    TextView drivingCost;

    /**
     * Each flag records whether onClick last made its detail text visible; starting at false means
     * the first tap shows the detail and the second hides it again.
     */
    private boolean isDistanceCostDetailShowing = false;
    private boolean isDurationCostDetailShowing = false;
    private boolean isLongKmCostDetailShowing = false;

    /**
     * Stays null when the Intent carries no "orderInfo" extra, a case refreshView checks for.
     */
    private OrderDetailInfo orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, since the binder searches the inflated layout and
        // would throw on every required ID otherwise.
        setContentView(R.layout.activity_cost_rule);
        ButterKnife.bind(this);
        // The back view is cast to ImageView here, so the layout must declare it as one or this
        // line throws.
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.costRuleBack));
        // Runs after binding because refreshView writes to the bound fields.
        initData();
        setSwipeBackEnable(true);
    }

    private void initData() {
        // getParcelableExtra returns null when the key is missing.
        orderInfo = getIntent().getParcelableExtra("orderInfo");
        refreshView(orderInfo);
    }

    private void refreshView(OrderDetailInfo orderInfo) {
        if (orderInfo != null) {
            // The (int) cast drops any fraction from the total, so 38.9 shows as ¥38; the
            // final-cost line at the end uses the same cast, so the two totals match.
            SpannableStringBuilder ssb = new SpannableStringBuilder("¥" + (int) orderInfo.getRealPayTotal());
            // The span starts at index 1, so the ¥ sign keeps the default size while the digits
            // are drawn at 35, with the true flag meaning the size is in dip.
            ssb.setSpan(new AbsoluteSizeSpan(35, true), 1, ssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCostRuleTotalMoney.setText(ssb);  //总费用
            // A null or empty description removes the text view entirely instead of leaving an
            // empty line.
            if (TextUtils.isEmpty(orderInfo.getChargeDesc())) {
                mCostRuleText.setVisibility(View.GONE);
            } else {
                mCostRuleText.setText(orderInfo.getChargeDesc());
            }
            mCostRuleStartCost.setText("¥" + orderInfo.getPackageFixPrice());
            // isEmpty is checked first, so parseFloat never receives null or an empty string; a
            // value such as "0.00" parses to zero and hides the row, while a non-numeric string
            // would throw NumberFormatException.
            if (TextUtils.isEmpty(orderInfo.getKmPrice()) || Float.parseFloat(orderInfo.getKmPrice()) == 0.0f) {
                mCostRuleDistanceCostLayout.setVisibility(View.GONE);
            } else {
                mCostRuleDistanceCost.setText("¥" + orderInfo.getKmPrice());
                mCostRuleDistanceCostDetail.setText(orderInfo.getKmPriceDesc());
            }
            // The duration row has no zero check, so it always shows even when its price is zero.
            mCostRuleDurationCost.setText("¥" + orderInfo.getMinutePrice());
            mCostRuleDurationCostDetail.setText(orderInfo.getMinutePriceDesc());
            if (TextUtils.isEmpty(orderInfo.getLongPrice()) || Float.parseFloat(orderInfo.getLongPrice()) == 0.0f) {
                mCostRuleLongKmCostLayout.setVisibility(View.GONE);
            } else {
                mCostRuleLongKmCost.setText("¥" + orderInfo.getLongPrice());
                mCostRuleLongKmCostDetail.setText(orderInfo.getLongPriceDesc());
            }
            if (orderInfo.getHightBridgeCost() == 0) {
                mCostRuleRoadBridgeCostLayout.setVisibility(View.GONE);
            } else {
                mCostRuleRoadBridgeCost.setText("¥" + orderInfo.getHightBridgeCost());
            }
            // Only this row is also set VISIBLE explicitly; the other rows rely on being visible
            // in the layout, which holds because refreshView runs once, from initData.
            if (orderInfo.getDrivingCharge() == 0) {
                drivingCostLayout.setVisibility(View.GONE);
            } else {
                drivingCostLayout.setVisibility(View.VISIBLE);
                drivingCost.setText("¥" + orderInfo.getDrivingCharge());
            }
            if (orderInfo.getCleaningCost() == 0) {
                mCostRuleCleanCostLayout.setVisibility(View.GONE);
            } else {
                mCostRuleCleanCost.setText("¥" + orderInfo.getCleaningCost());
            }
            if (orderInfo.getParkingCost() == 0) {
                mCostRuleStopCarCostLayout.setVisibility(View.GONE);
            } else {
                mCostRuleStopCarCost.setText("¥" + orderInfo.getParkingCost());
            }
            if (orderInfo.getOtherCost() == 0) {
                mCostRuleOtherCostLayout.setVisibility(View.GONE);
            } else {
                mCostRuleOtherCost.setText("¥" + orderInfo.getOtherCost());
            }
            mCostRuleTotalCostMoney.setText("¥" + orderInfo.getRealCostTotal());
            // The coupon amount is shown with a leading minus because it is deducted from the
            // total.
            if (orderInfo.getCouponDenomination() == 0) {
                mCostRuleCouponLayout.setVisibility(View.GONE);
            } else {
                mCostRuleCoupon.setText("-¥" + orderInfo.getCouponDenomination());
            }
            // Rates of 0 and 1 both count as no discount; any other rate is multiplied by 10 for
            // the label, so 0.8 is shown as "8.0".
            if (orderInfo.getDiscountRate() == 0.0f || orderInfo.getDiscountRate() == 1.0f) {
                mCostRuleDiscount.setText("折扣价 (无折扣)");
            } else {
                mCostRuleDiscount.setText("折扣价 (" + orderInfo.getDiscountRate() * 10 + "折)");
            }
            mCostRuleDiscountMoney.setText("¥" + orderInfo.getDiscountPrice());
            // The small-change amount is likewise shown as a deduction, with a leading minus.
            mCostRuleKillZero.setText("-¥" + orderInfo.getOrderSmallChange());
            mCostRuleFinalCost.setText("¥" + (int) orderInfo.getRealPayTotal());
        }
    }

    /**
     * The annotation lists the four IDs that the binder wires to this method; one handler serves
     * them all and switches on the tapped view's ID.
     */
    @OnClick({R.id.costRuleBack, R.id.costRuleDistanceCostLayout, R.id.costRuleDurationCostLayout, R.id.costRuleLongKmCostLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.costRuleBack:
                finish();
                break;
            case R.id.costRuleDistanceCostLayout:
                // The flag is flipped and the detail's visibility set to match it, so the flag and
                // the view stay in step across repeated taps.
                if (isDistanceCostDetailShowing) {
                    isDistanceCostDetailShowing = false;
                    mCostRuleDistanceCostDetail.setVisibility(View.GONE);
                } else {
                    isDistanceCostDetailShowing = true;
                    mCostRuleDistanceCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.costRuleDurationCostLayout:
                if (isDurationCostDetailShowing) {
                    isDurationCostDetailShowing = false;
                    mCostRuleDurationCostDetail.setVisibility(View.GONE);
                } else {
                    isDurationCostDetailShowing = true;
                    mCostRuleDurationCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.costRuleLongKmCostLayout:
                if (isLongKmCostDetailShowing) {
                    isLongKmCostDetailShowing = false;
                    mCostRuleLongKmCostDetail.setVisibility(View.GONE);
                } else {
                    isLongKmCostDetailShowing = true;
                    mCostRuleLongKmCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            // Only the four listed IDs have listeners that call onClick, so this branch is not
            // reached through the binder.
            default:
                break;
        }
    }
}
