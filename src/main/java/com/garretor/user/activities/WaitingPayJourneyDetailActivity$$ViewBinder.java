/*
 * Puts the payment-detail layout's views into WaitingPayJourneyDetailActivity and later takes them
 * out again. bind looks up each view by resource id under the given source, casts it and stores it
 * in the matching field of the activity. It then attaches click listeners that all forward to the
 * activity's single onClick method, which tells the clicks apart by view id. unbind clears the
 * same nineteen fields. bind must run only once the layout holding every listed id is in place,
 * because every lookup is required.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * T is bounded by the activity type so the binder can assign its fields directly. Those fields
 * must therefore stay non-private and in this package for these assignments to compile.
 */
public class WaitingPayJourneyDetailActivity$$ViewBinder<T extends WaitingPayJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, so each field assignment or listener must
   * take it before the next findRequiredView call replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing under source, and the quoted description
    // names the field in the error message. castView likewise fails if the view cannot be cast to
    // the field's TextView type.
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailDriverInfo, "field 'mWaitingPayJourneyDetailDriverInfo'");
    target.mWaitingPayJourneyDetailDriverInfo = finder.castView(view, R.id.waitingPayJourneyDetailDriverInfo, "field 'mWaitingPayJourneyDetailDriverInfo'");
    // This view is both stored and made clickable, which is why its description names the field
    // and the onClick method together.
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailCallDriver, "field 'mWaitingPayJourneyDetailCallDriver' and method 'onClick'");
    target.mWaitingPayJourneyDetailCallDriver = finder.castView(view, R.id.waitingPayJourneyDetailCallDriver, "field 'mWaitingPayJourneyDetailCallDriver'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable task
    // it posts on each accepted click, so a quick double tap runs onClick once. doClick passes on
    // the clicked view, and onClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailTotalCost, "field 'mWaitingPayJourneyDetailTotalCost'");
    target.mWaitingPayJourneyDetailTotalCost = finder.castView(view, R.id.waitingPayJourneyDetailTotalCost, "field 'mWaitingPayJourneyDetailTotalCost'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailStartPosition, "field 'mWaitingPayJourneyDetailStartPosition'");
    target.mWaitingPayJourneyDetailStartPosition = finder.castView(view, R.id.waitingPayJourneyDetailStartPosition, "field 'mWaitingPayJourneyDetailStartPosition'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailArrivePosition, "field 'mWaitingPayJourneyDetailArrivePosition'");
    target.mWaitingPayJourneyDetailArrivePosition = finder.castView(view, R.id.waitingPayJourneyDetailArrivePosition, "field 'mWaitingPayJourneyDetailArrivePosition'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailNumber, "field 'mWaitingPayJourneyDetailNumber'");
    target.mWaitingPayJourneyDetailNumber = finder.castView(view, R.id.waitingPayJourneyDetailNumber, "field 'mWaitingPayJourneyDetailNumber'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailPayStatus, "field 'mWaitingPayJourneyDetailPayStatus'");
    target.mWaitingPayJourneyDetailPayStatus = finder.castView(view, R.id.waitingPayJourneyDetailPayStatus, "field 'mWaitingPayJourneyDetailPayStatus'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailType, "field 'mWaitingPayJourneyDetailType'");
    target.mWaitingPayJourneyDetailType = finder.castView(view, R.id.waitingPayJourneyDetailType, "field 'mWaitingPayJourneyDetailType'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailBeginTime, "field 'mWaitingPayJourneyDetailBeginTime'");
    target.mWaitingPayJourneyDetailBeginTime = finder.castView(view, R.id.waitingPayJourneyDetailBeginTime, "field 'mWaitingPayJourneyDetailBeginTime'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailFinishTime, "field 'mWaitingPayJourneyDetailFinishTime'");
    target.mWaitingPayJourneyDetailFinishTime = finder.castView(view, R.id.waitingPayJourneyDetailFinishTime, "field 'mWaitingPayJourneyDetailFinishTime'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailDisCount, "field 'mWaitingPayJourneyDetailDisCount'");
    target.mWaitingPayJourneyDetailDisCount = finder.castView(view, R.id.waitingPayJourneyDetailDisCount, "field 'mWaitingPayJourneyDetailDisCount'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailTotalDuration, "field 'mWaitingPayJourneyDetailTotalDuration'");
    target.mWaitingPayJourneyDetailTotalDuration = finder.castView(view, R.id.waitingPayJourneyDetailTotalDuration, "field 'mWaitingPayJourneyDetailTotalDuration'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailTotalDistance, "field 'mWaitingPayJourneyDetailTotalDistance'");
    target.mWaitingPayJourneyDetailTotalDistance = finder.castView(view, R.id.waitingPayJourneyDetailTotalDistance, "field 'mWaitingPayJourneyDetailTotalDistance'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailStopCarCost, "field 'mWaitingPayJourneyDetailStopCarCost'");
    target.mWaitingPayJourneyDetailStopCarCost = finder.castView(view, R.id.waitingPayJourneyDetailStopCarCost, "field 'mWaitingPayJourneyDetailStopCarCost'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailRoadBridgeCost, "field 'mWaitingPayJourneyDetailRoadBridgeCost'");
    target.mWaitingPayJourneyDetailRoadBridgeCost = finder.castView(view, R.id.waitingPayJourneyDetailRoadBridgeCost, "field 'mWaitingPayJourneyDetailRoadBridgeCost'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailCleanCost, "field 'mWaitingPayJourneyDetailCleanCost'");
    target.mWaitingPayJourneyDetailCleanCost = finder.castView(view, R.id.waitingPayJourneyDetailCleanCost, "field 'mWaitingPayJourneyDetailCleanCost'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailOtherCost, "field 'mWaitingPayJourneyDetailOtherCost'");
    target.mWaitingPayJourneyDetailOtherCost = finder.castView(view, R.id.waitingPayJourneyDetailOtherCost, "field 'mWaitingPayJourneyDetailOtherCost'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailChooseCoupon, "field 'mWaitingPayJourneyDetailChooseCoupon'");
    target.mWaitingPayJourneyDetailChooseCoupon = finder.castView(view, R.id.waitingPayJourneyDetailChooseCoupon, "field 'mWaitingPayJourneyDetailChooseCoupon'");
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailChooseCouponDenomination, "field 'mWaitingPayJourneyDetailChooseCouponDenomination'");
    target.mWaitingPayJourneyDetailChooseCouponDenomination = finder.castView(view, R.id.waitingPayJourneyDetailChooseCouponDenomination, "field 'mWaitingPayJourneyDetailChooseCouponDenomination'");
    // The back, pay and coupon-layout views get only a listener and no field. They are therefore
    // absent from unbind, and all three reuse the same onClick.
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailToPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailChooseCouponLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the nineteen fields set in bind, so any later use of them in the activity would
   * throw a NullPointerException. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mWaitingPayJourneyDetailDriverInfo = null;
    target.mWaitingPayJourneyDetailCallDriver = null;
    target.mWaitingPayJourneyDetailTotalCost = null;
    target.mWaitingPayJourneyDetailStartPosition = null;
    target.mWaitingPayJourneyDetailArrivePosition = null;
    target.mWaitingPayJourneyDetailNumber = null;
    target.mWaitingPayJourneyDetailPayStatus = null;
    target.mWaitingPayJourneyDetailType = null;
    target.mWaitingPayJourneyDetailBeginTime = null;
    target.mWaitingPayJourneyDetailFinishTime = null;
    target.mWaitingPayJourneyDetailDisCount = null;
    target.mWaitingPayJourneyDetailTotalDuration = null;
    target.mWaitingPayJourneyDetailTotalDistance = null;
    target.mWaitingPayJourneyDetailStopCarCost = null;
    target.mWaitingPayJourneyDetailRoadBridgeCost = null;
    target.mWaitingPayJourneyDetailCleanCost = null;
    target.mWaitingPayJourneyDetailOtherCost = null;
    target.mWaitingPayJourneyDetailChooseCoupon = null;
    target.mWaitingPayJourneyDetailChooseCouponDenomination = null;
  }
}
