/*
 * Connects CostRuleActivity's view fields to the views found by ID in source and routes the taps
 * of four views to the activity's onClick. bind must run after the layout is inflated, because
 * every lookup is required and fails when its ID is absent. The target's fields are the only
 * shared state: bind fills 28 of them, and unbind sets the same 28 back to null so the activity
 * stops holding the views. Two views, the back button and the duration row, get a click listener
 * but no field, so unbind has nothing to clear for them.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * T is bounded by CostRuleActivity so the same binder also serves any subclass, whose inherited
 * package-private fields it writes directly.
 */
public class CostRuleActivity$$ViewBinder<T extends CostRuleActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call throws when the view is missing, naming the quoted field or
     * method in the message. Each castView call converts the found view to the field's declared
     * type, such as TextView or LinearLayout, and fails if the view in the layout has another
     * type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below is attached to the view
        // found immediately before it.
        View view;
        view = finder.findRequiredView(source, R.id.costRuleTotalMoney, "field 'mCostRuleTotalMoney'");
        target.mCostRuleTotalMoney = finder.castView(view, R.id.costRuleTotalMoney, "field 'mCostRuleTotalMoney'");
        view = finder.findRequiredView(source, R.id.costRuleText, "field 'mCostRuleText'");
        target.mCostRuleText = finder.castView(view, R.id.costRuleText, "field 'mCostRuleText'");
        view = finder.findRequiredView(source, R.id.costRuleStartCost, "field 'mCostRuleStartCost'");
        target.mCostRuleStartCost = finder.castView(view, R.id.costRuleStartCost, "field 'mCostRuleStartCost'");
        view = finder.findRequiredView(source, R.id.costRuleDistanceCost, "field 'mCostRuleDistanceCost'");
        target.mCostRuleDistanceCost = finder.castView(view, R.id.costRuleDistanceCost, "field 'mCostRuleDistanceCost'");
        view = finder.findRequiredView(source, R.id.costRuleDistanceCostDetail, "field 'mCostRuleDistanceCostDetail'");
        target.mCostRuleDistanceCostDetail = finder.castView(view, R.id.costRuleDistanceCostDetail, "field 'mCostRuleDistanceCostDetail'");
        // The description names both the field and the method because this row is stored on the
        // activity and also made clickable; a missing ID reports both uses.
        view = finder.findRequiredView(source, R.id.costRuleDistanceCostLayout, "field 'mCostRuleDistanceCostLayout' and method 'onClick'");
        target.mCostRuleDistanceCostLayout = finder.castView(view, R.id.costRuleDistanceCostLayout, "field 'mCostRuleDistanceCostLayout'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap on a row toggles its detail only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the activity's onClick
                // tells the rows apart by p0's ID.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.costRuleDurationCost, "field 'mCostRuleDurationCost'");
        target.mCostRuleDurationCost = finder.castView(view, R.id.costRuleDurationCost, "field 'mCostRuleDurationCost'");
        view = finder.findRequiredView(source, R.id.costRuleDurationCostDetail, "field 'mCostRuleDurationCostDetail'");
        target.mCostRuleDurationCostDetail = finder.castView(view, R.id.costRuleDurationCostDetail, "field 'mCostRuleDurationCostDetail'");
        view = finder.findRequiredView(source, R.id.costRuleLongKmCost, "field 'mCostRuleLongKmCost'");
        target.mCostRuleLongKmCost = finder.castView(view, R.id.costRuleLongKmCost, "field 'mCostRuleLongKmCost'");
        view = finder.findRequiredView(source, R.id.costRuleLongKmCostDetail, "field 'mCostRuleLongKmCostDetail'");
        target.mCostRuleLongKmCostDetail = finder.castView(view, R.id.costRuleLongKmCostDetail, "field 'mCostRuleLongKmCostDetail'");
        view = finder.findRequiredView(source, R.id.costRuleLongKmCostLayout, "field 'mCostRuleLongKmCostLayout' and method 'onClick'");
        target.mCostRuleLongKmCostLayout = finder.castView(view, R.id.costRuleLongKmCostLayout, "field 'mCostRuleLongKmCostLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.costRuleRoadBridgeCost, "field 'mCostRuleRoadBridgeCost'");
        target.mCostRuleRoadBridgeCost = finder.castView(view, R.id.costRuleRoadBridgeCost, "field 'mCostRuleRoadBridgeCost'");
        // The road-and-bridge row is bound as a field only, without a listener, because the
        // activity only hides it and never reacts to taps on it.
        view = finder.findRequiredView(source, R.id.costRuleRoadBridgeCostLayout, "field 'mCostRuleRoadBridgeCostLayout'");
        target.mCostRuleRoadBridgeCostLayout = finder.castView(view, R.id.costRuleRoadBridgeCostLayout, "field 'mCostRuleRoadBridgeCostLayout'");
        view = finder.findRequiredView(source, R.id.costRuleCleanCost, "field 'mCostRuleCleanCost'");
        target.mCostRuleCleanCost = finder.castView(view, R.id.costRuleCleanCost, "field 'mCostRuleCleanCost'");
        view = finder.findRequiredView(source, R.id.costRuleCleanCostLayout, "field 'mCostRuleCleanCostLayout'");
        target.mCostRuleCleanCostLayout = finder.castView(view, R.id.costRuleCleanCostLayout, "field 'mCostRuleCleanCostLayout'");
        view = finder.findRequiredView(source, R.id.costRuleStopCarCost, "field 'mCostRuleStopCarCost'");
        target.mCostRuleStopCarCost = finder.castView(view, R.id.costRuleStopCarCost, "field 'mCostRuleStopCarCost'");
        view = finder.findRequiredView(source, R.id.costRuleStopCarCostLayout, "field 'mCostRuleStopCarCostLayout'");
        target.mCostRuleStopCarCostLayout = finder.castView(view, R.id.costRuleStopCarCostLayout, "field 'mCostRuleStopCarCostLayout'");
        view = finder.findRequiredView(source, R.id.costRuleOtherCost, "field 'mCostRuleOtherCost'");
        target.mCostRuleOtherCost = finder.castView(view, R.id.costRuleOtherCost, "field 'mCostRuleOtherCost'");
        view = finder.findRequiredView(source, R.id.costRuleOtherCostLayout, "field 'mCostRuleOtherCostLayout'");
        target.mCostRuleOtherCostLayout = finder.castView(view, R.id.costRuleOtherCostLayout, "field 'mCostRuleOtherCostLayout'");
        view = finder.findRequiredView(source, R.id.costRuleTotalCostMoney, "field 'mCostRuleTotalCostMoney'");
        target.mCostRuleTotalCostMoney = finder.castView(view, R.id.costRuleTotalCostMoney, "field 'mCostRuleTotalCostMoney'");
        view = finder.findRequiredView(source, R.id.costRuleDiscount, "field 'mCostRuleDiscount'");
        target.mCostRuleDiscount = finder.castView(view, R.id.costRuleDiscount, "field 'mCostRuleDiscount'");
        view = finder.findRequiredView(source, R.id.costRuleDiscountMoney, "field 'mCostRuleDiscountMoney'");
        target.mCostRuleDiscountMoney = finder.castView(view, R.id.costRuleDiscountMoney, "field 'mCostRuleDiscountMoney'");
        view = finder.findRequiredView(source, R.id.costRuleKillZero, "field 'mCostRuleKillZero'");
        target.mCostRuleKillZero = finder.castView(view, R.id.costRuleKillZero, "field 'mCostRuleKillZero'");
        view = finder.findRequiredView(source, R.id.costRuleCoupon, "field 'mCostRuleCoupon'");
        target.mCostRuleCoupon = finder.castView(view, R.id.costRuleCoupon, "field 'mCostRuleCoupon'");
        view = finder.findRequiredView(source, R.id.costRuleCouponLayout, "field 'mCostRuleCouponLayout'");
        target.mCostRuleCouponLayout = finder.castView(view, R.id.costRuleCouponLayout, "field 'mCostRuleCouponLayout'");
        view = finder.findRequiredView(source, R.id.costRuleFinalCost, "field 'mCostRuleFinalCost'");
        target.mCostRuleFinalCost = finder.castView(view, R.id.costRuleFinalCost, "field 'mCostRuleFinalCost'");
        // The driving-cost fields follow the same pattern: the activity needs the layout to show
        // or hide the row and the TextView for the amount.
        view = finder.findRequiredView(source, R.id.drivingCostLayout, "field 'drivingCostLayout'");
        target.drivingCostLayout = finder.castView(view, R.id.drivingCostLayout, "field 'drivingCostLayout'");
        view = finder.findRequiredView(source, R.id.drivingCost, "field 'drivingCost'");
        target.drivingCost = finder.castView(view, R.id.drivingCost, "field 'drivingCost'");
        // The back button is looked up only to attach a listener; no field holds it, so the
        // description mentions just the method.
        view = finder.findRequiredView(source, R.id.costRuleBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The duration row also gets a listener without a field, while its sibling distance and
        // long-distance rows are stored as fields too.
        view = finder.findRequiredView(source, R.id.costRuleDurationCostLayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the listeners stay on the views, which are discarded together
     * with the activity's layout.
     */
    @Override public void unbind(T target) {
        target.mCostRuleTotalMoney = null;
        target.mCostRuleText = null;
        target.mCostRuleStartCost = null;
        target.mCostRuleDistanceCost = null;
        target.mCostRuleDistanceCostDetail = null;
        target.mCostRuleDistanceCostLayout = null;
        target.mCostRuleDurationCost = null;
        target.mCostRuleDurationCostDetail = null;
        target.mCostRuleLongKmCost = null;
        target.mCostRuleLongKmCostDetail = null;
        target.mCostRuleLongKmCostLayout = null;
        target.mCostRuleRoadBridgeCost = null;
        target.mCostRuleRoadBridgeCostLayout = null;
        target.mCostRuleCleanCost = null;
        target.mCostRuleCleanCostLayout = null;
        target.mCostRuleStopCarCost = null;
        target.mCostRuleStopCarCostLayout = null;
        target.mCostRuleOtherCost = null;
        target.mCostRuleOtherCostLayout = null;
        target.mCostRuleTotalCostMoney = null;
        target.mCostRuleDiscount = null;
        target.mCostRuleDiscountMoney = null;
        target.mCostRuleKillZero = null;
        target.mCostRuleCoupon = null;
        target.mCostRuleCouponLayout = null;
        target.mCostRuleFinalCost = null;
        target.drivingCostLayout = null;
        target.drivingCost = null;
    }
}
