/*
 * Connects the cost-breakdown screen's view fields to the views of an inflated hierarchy and wires
 * up its tappable rows. For each id, bind looks it up in source through the Finder, casts it to
 * the field's declared type and stores it on target. Four views get listeners that all forward to
 * the same target.onClick, which tells them apart by view id: the distance, duration and
 * long-distance rows and the back control. unbind clears every field that bind assigned but leaves
 * those listeners attached to their views. The quoted field names serve only as descriptions in
 * failure messages.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * T is bounded to PackageCostRuleActivity so the binder can assign that class's package-private
 * fields directly, which works only because both classes share the same package.
 */
public class PackageCostRuleActivity$$ViewBinder<T extends PackageCostRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if source lacks one of these ids, findRequiredView throws, and
   * fields assigned before that point stay set. The finder and source decide where the search
   * happens.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after the lookup it belongs to, before the next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.packageCostRuleTotalMoney, "field 'mPackageCostRuleTotalMoney'");
    // castView casts to the type the assignment expects (TextView here). A layout view of some
    // other class therefore fails during binding rather than at its first use.
    target.mPackageCostRuleTotalMoney = finder.castView(view, R.id.packageCostRuleTotalMoney, "field 'mPackageCostRuleTotalMoney'");
    view = finder.findRequiredView(source, R.id.packageCostRuleText, "field 'mPackageCostRuleText'");
    target.mPackageCostRuleText = finder.castView(view, R.id.packageCostRuleText, "field 'mPackageCostRuleText'");
    view = finder.findRequiredView(source, R.id.packageCostRulePackageCost, "field 'mPackageCostRulePackageCost'");
    target.mPackageCostRulePackageCost = finder.castView(view, R.id.packageCostRulePackageCost, "field 'mPackageCostRulePackageCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDistanceCost, "field 'mPackageCostRuleDistanceCost'");
    target.mPackageCostRuleDistanceCost = finder.castView(view, R.id.packageCostRuleDistanceCost, "field 'mPackageCostRuleDistanceCost'");
    // This view is both a field and a click target, hence the longer description. Tapping this row
    // is how the activity shows or hides the distance-cost detail line.
    view = finder.findRequiredView(source, R.id.packageCostRuleDistanceCostLayout, "field 'mPackageCostRuleDistanceCostLayout' and method 'onClick'");
    target.mPackageCostRuleDistanceCostLayout = finder.castView(view, R.id.packageCostRuleDistanceCostLayout, "field 'mPackageCostRuleDistanceCostLayout'");
    // ButterKnife's DebouncingOnClickListener keeps a shared enabled flag that one click clears
    // and a later main-thread post restores. A second tap on any of these listeners before that
    // post runs is dropped, so two quick taps give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target can be captured here because it is final. p0 is the tapped view, and onClick
        // switches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.packageCostRuleDistanceCostDetail, "field 'mPackageCostRuleDistanceCostDetail'");
    target.mPackageCostRuleDistanceCostDetail = finder.castView(view, R.id.packageCostRuleDistanceCostDetail, "field 'mPackageCostRuleDistanceCostDetail'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDurationCost, "field 'mPackageCostRuleDurationCost'");
    target.mPackageCostRuleDurationCost = finder.castView(view, R.id.packageCostRuleDurationCost, "field 'mPackageCostRuleDurationCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDurationCostDetail, "field 'mPackageCostRuleDurationCostDetail'");
    target.mPackageCostRuleDurationCostDetail = finder.castView(view, R.id.packageCostRuleDurationCostDetail, "field 'mPackageCostRuleDurationCostDetail'");
    // Same pattern as the distance row: the field is stored and taps toggle the duration-cost
    // detail line.
    view = finder.findRequiredView(source, R.id.packageCostRuleDurationCostLayout, "field 'mPackageCostRuleDurationCostLayout' and method 'onClick'");
    target.mPackageCostRuleDurationCostLayout = finder.castView(view, R.id.packageCostRuleDurationCostLayout, "field 'mPackageCostRuleDurationCostLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.packageCostRuleLongKmCost, "field 'mPackageCostRuleLongKmCost'");
    target.mPackageCostRuleLongKmCost = finder.castView(view, R.id.packageCostRuleLongKmCost, "field 'mPackageCostRuleLongKmCost'");
    // Taps on this row toggle the long-distance detail line, which is bound just below.
    view = finder.findRequiredView(source, R.id.packageCostRuleLongKmCostLayout, "field 'mPackageCostRuleLongKmCostLayout' and method 'onClick'");
    target.mPackageCostRuleLongKmCostLayout = finder.castView(view, R.id.packageCostRuleLongKmCostLayout, "field 'mPackageCostRuleLongKmCostLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.packageCostRuleLongKmCostDetail, "field 'mPackageCostRuleLongKmCostDetail'");
    target.mPackageCostRuleLongKmCostDetail = finder.castView(view, R.id.packageCostRuleLongKmCostDetail, "field 'mPackageCostRuleLongKmCostDetail'");
    view = finder.findRequiredView(source, R.id.packageCostRuleRoadBridgeCost, "field 'mPackageCostRuleRoadBridgeCost'");
    target.mPackageCostRuleRoadBridgeCost = finder.castView(view, R.id.packageCostRuleRoadBridgeCost, "field 'mPackageCostRuleRoadBridgeCost'");
    // The road/bridge row and the rows after it are bound as fields only, so the activity can hide
    // them, but tapping them does nothing.
    view = finder.findRequiredView(source, R.id.packageCostRuleRoadBridgeCostLayout, "field 'mPackageCostRuleRoadBridgeCostLayout'");
    target.mPackageCostRuleRoadBridgeCostLayout = finder.castView(view, R.id.packageCostRuleRoadBridgeCostLayout, "field 'mPackageCostRuleRoadBridgeCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCleanCost, "field 'mPackageCostRuleCleanCost'");
    target.mPackageCostRuleCleanCost = finder.castView(view, R.id.packageCostRuleCleanCost, "field 'mPackageCostRuleCleanCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCleanCostLayout, "field 'mPackageCostRuleCleanCostLayout'");
    target.mPackageCostRuleCleanCostLayout = finder.castView(view, R.id.packageCostRuleCleanCostLayout, "field 'mPackageCostRuleCleanCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleStopCarCost, "field 'mPackageCostRuleStopCarCost'");
    target.mPackageCostRuleStopCarCost = finder.castView(view, R.id.packageCostRuleStopCarCost, "field 'mPackageCostRuleStopCarCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleStopCarCostLayout, "field 'mPackageCostRuleStopCarCostLayout'");
    target.mPackageCostRuleStopCarCostLayout = finder.castView(view, R.id.packageCostRuleStopCarCostLayout, "field 'mPackageCostRuleStopCarCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleOtherCost, "field 'mPackageCostRuleOtherCost'");
    target.mPackageCostRuleOtherCost = finder.castView(view, R.id.packageCostRuleOtherCost, "field 'mPackageCostRuleOtherCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleOtherCostLayout, "field 'mPackageCostRuleOtherCostLayout'");
    target.mPackageCostRuleOtherCostLayout = finder.castView(view, R.id.packageCostRuleOtherCostLayout, "field 'mPackageCostRuleOtherCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleTotalCostMoney, "field 'mPackageCostRuleTotalCostMoney'");
    target.mPackageCostRuleTotalCostMoney = finder.castView(view, R.id.packageCostRuleTotalCostMoney, "field 'mPackageCostRuleTotalCostMoney'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCoupon, "field 'mPackageCostRuleCoupon'");
    target.mPackageCostRuleCoupon = finder.castView(view, R.id.packageCostRuleCoupon, "field 'mPackageCostRuleCoupon'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCouponLayout, "field 'mPackageCostRuleCouponLayout'");
    target.mPackageCostRuleCouponLayout = finder.castView(view, R.id.packageCostRuleCouponLayout, "field 'mPackageCostRuleCouponLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDiscount, "field 'mPackageCostRuleDiscount'");
    target.mPackageCostRuleDiscount = finder.castView(view, R.id.packageCostRuleDiscount, "field 'mPackageCostRuleDiscount'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDiscountMoney, "field 'mPackageCostRuleDiscountMoney'");
    target.mPackageCostRuleDiscountMoney = finder.castView(view, R.id.packageCostRuleDiscountMoney, "field 'mPackageCostRuleDiscountMoney'");
    view = finder.findRequiredView(source, R.id.packageCostRuleKillZero, "field 'mPackageCostRuleKillZero'");
    target.mPackageCostRuleKillZero = finder.castView(view, R.id.packageCostRuleKillZero, "field 'mPackageCostRuleKillZero'");
    view = finder.findRequiredView(source, R.id.packageCostRuleFinalCost, "field 'mPackageCostRuleFinalCost'");
    target.mPackageCostRuleFinalCost = finder.castView(view, R.id.packageCostRuleFinalCost, "field 'mPackageCostRuleFinalCost'");
    // These two driving-charge ids lack the packageCostRule prefix but get the same required
    // lookup and cast.
    view = finder.findRequiredView(source, R.id.drivingChargeCostLayout, "field 'mDrivingChargeCostLayout'");
    target.mDrivingChargeCostLayout = finder.castView(view, R.id.drivingChargeCostLayout, "field 'mDrivingChargeCostLayout'");
    view = finder.findRequiredView(source, R.id.drivingChargeCost, "field 'mDrivingChargeCost'");
    target.mDrivingChargeCost = finder.castView(view, R.id.drivingChargeCost, "field 'mDrivingChargeCost'");
    // The back control gets a listener but no field. unbind therefore has nothing to clear for it,
    // and the activity reaches it through findViewById.
    view = finder.findRequiredView(source, R.id.packageCostRuleBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 29 fields that bind set, in the same order. Listeners stay on their views
   * and still hold target, and any code that reads these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.mPackageCostRuleTotalMoney = null;
    target.mPackageCostRuleText = null;
    target.mPackageCostRulePackageCost = null;
    target.mPackageCostRuleDistanceCost = null;
    target.mPackageCostRuleDistanceCostLayout = null;
    target.mPackageCostRuleDistanceCostDetail = null;
    target.mPackageCostRuleDurationCost = null;
    target.mPackageCostRuleDurationCostDetail = null;
    target.mPackageCostRuleDurationCostLayout = null;
    target.mPackageCostRuleLongKmCost = null;
    target.mPackageCostRuleLongKmCostLayout = null;
    target.mPackageCostRuleLongKmCostDetail = null;
    target.mPackageCostRuleRoadBridgeCost = null;
    target.mPackageCostRuleRoadBridgeCostLayout = null;
    target.mPackageCostRuleCleanCost = null;
    target.mPackageCostRuleCleanCostLayout = null;
    target.mPackageCostRuleStopCarCost = null;
    target.mPackageCostRuleStopCarCostLayout = null;
    target.mPackageCostRuleOtherCost = null;
    target.mPackageCostRuleOtherCostLayout = null;
    target.mPackageCostRuleTotalCostMoney = null;
    target.mPackageCostRuleCoupon = null;
    target.mPackageCostRuleCouponLayout = null;
    target.mPackageCostRuleDiscount = null;
    target.mPackageCostRuleDiscountMoney = null;
    target.mPackageCostRuleKillZero = null;
    target.mPackageCostRuleFinalCost = null;
    target.mDrivingChargeCostLayout = null;
    target.mDrivingChargeCost = null;
  }
}
