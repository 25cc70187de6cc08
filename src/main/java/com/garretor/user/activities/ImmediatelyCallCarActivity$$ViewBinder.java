/*
 * Connects the activity's view fields and click handling to its inflated layout. bind finds each
 * required view by id in the source and casts it into the matching field on the target. For ten of
 * the views it also installs a debouncing click listener that forwards to the target's single
 * onClick method. unbind clears the fifteen view fields so the target stops holding the views.
 * bind must run once the layout exists, because every lookup is required and ButterKnife throws
 * when an id is missing.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * Generic over T so the same binder can serve subclasses of the activity; every field write goes
 * through T, so the fields must stay non-private.
 */
public class ImmediatelyCallCarActivity$$ViewBinder<T extends ImmediatelyCallCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast and each listener call reads it right after
    // it is assigned, so a lookup and its uses must stay together in order.
    View view;
    // The quoted description is only used to build the error message when the view is missing or
    // has the wrong type; it does not affect the binding.
    view = finder.findRequiredView(source, R.id.immediatelyCallCarForOther, "field 'mImmediatelyCallCarForOther'");
    target.mImmediatelyCallCarForOther = finder.castView(view, R.id.immediatelyCallCarForOther, "field 'mImmediatelyCallCarForOther'");
    // This view both fills a field and gets a click listener, so the same looked-up instance is
    // used for both.
    view = finder.findRequiredView(source, R.id.immediatelyCallCarStartPosition, "field 'mImmediatelyCallCarStartPosition' and method 'onClick'");
    target.mImmediatelyCallCarStartPosition = finder.castView(view, R.id.immediatelyCallCarStartPosition, "field 'mImmediatelyCallCarStartPosition'");
    // ButterKnife's debouncing listener ignores further clicks until the one being handled has
    // been dispatched, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through unchanged, so the target's onClick must
        // tell the views apart by their ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarArrivePosition, "field 'mImmediatelyCallCarArrivePosition' and method 'onClick'");
    target.mImmediatelyCallCarArrivePosition = finder.castView(view, R.id.immediatelyCallCarArrivePosition, "field 'mImmediatelyCallCarArrivePosition'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view gets no listener here; item taps are handled by the adapter the activity
    // installs.
    view = finder.findRequiredView(source, R.id.immediatelyCallCarTypeListView, "field 'mImmediatelyCallCarTypeListView'");
    target.mImmediatelyCallCarTypeListView = finder.castView(view, R.id.immediatelyCallCarTypeListView, "field 'mImmediatelyCallCarTypeListView'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarCoupon, "field 'mImmediatelyCallCarCoupon'");
    target.mImmediatelyCallCarCoupon = finder.castView(view, R.id.immediatelyCallCarCoupon, "field 'mImmediatelyCallCarCoupon'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarCouponLayout, "field 'mImmediatelyCallCarCouponLayout' and method 'onClick'");
    target.mImmediatelyCallCarCouponLayout = finder.castView(view, R.id.immediatelyCallCarCouponLayout, "field 'mImmediatelyCallCarCouponLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarServiceCarDesc, "field 'mImmediatelyCallCarServiceCarDesc'");
    target.mImmediatelyCallCarServiceCarDesc = finder.castView(view, R.id.immediatelyCallCarServiceCarDesc, "field 'mImmediatelyCallCarServiceCarDesc'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarProjectionCost, "field 'mImmediatelyCallCarProjectionCost'");
    target.mImmediatelyCallCarProjectionCost = finder.castView(view, R.id.immediatelyCallCarProjectionCost, "field 'mImmediatelyCallCarProjectionCost'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccount, "field 'mImmediatelyCallCarWithUserAccount'");
    target.mImmediatelyCallCarWithUserAccount = finder.castView(view, R.id.immediatelyCallCarWithUserAccount, "field 'mImmediatelyCallCarWithUserAccount'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccountLayout, "field 'mImmediatelyCallCarWithUserAccountLayout' and method 'onClick'");
    target.mImmediatelyCallCarWithUserAccountLayout = finder.castView(view, R.id.immediatelyCallCarWithUserAccountLayout, "field 'mImmediatelyCallCarWithUserAccountLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccountLayoutRoot, "field 'mImmediatelyCallCarWithUserAccountLayoutRoot'");
    target.mImmediatelyCallCarWithUserAccountLayoutRoot = finder.castView(view, R.id.immediatelyCallCarWithUserAccountLayoutRoot, "field 'mImmediatelyCallCarWithUserAccountLayoutRoot'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarRuleDetail, "field 'mImmediatelyCallCarRuleDetail' and method 'onClick'");
    target.mImmediatelyCallCarRuleDetail = finder.castView(view, R.id.immediatelyCallCarRuleDetail, "field 'mImmediatelyCallCarRuleDetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarChargeTypeTip, "field 'mImmediatelyCallCarChargeTypeTip'");
    target.mImmediatelyCallCarChargeTypeTip = finder.castView(view, R.id.immediatelyCallCarChargeTypeTip, "field 'mImmediatelyCallCarChargeTypeTip'");
    // The two time labels have underscore ids, unlike the rest, and the lookup has to use exactly
    // those ids.
    view = finder.findRequiredView(source, R.id.begin_time_message, "field 'beginTimeMessage' and method 'onClick'");
    target.beginTimeMessage = finder.castView(view, R.id.begin_time_message, "field 'beginTimeMessage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_message, "field 'endTimeMessage' and method 'onClick'");
    target.endTimeMessage = finder.castView(view, R.id.end_time_message, "field 'endTimeMessage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no field. They are looked up only to attach a listener, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.immediatelyCallCarBack, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarForOtherLayout, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarSubmitOrder, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same fifteen fields that bind assigned. The click listeners stay attached to the
   * views, and a later bind reassigns every field.
   */
  @Override
  public void unbind(T target) {
    target.mImmediatelyCallCarForOther = null;
    target.mImmediatelyCallCarStartPosition = null;
    target.mImmediatelyCallCarArrivePosition = null;
    target.mImmediatelyCallCarTypeListView = null;
    target.mImmediatelyCallCarCoupon = null;
    target.mImmediatelyCallCarCouponLayout = null;
    target.mImmediatelyCallCarServiceCarDesc = null;
    target.mImmediatelyCallCarProjectionCost = null;
    target.mImmediatelyCallCarWithUserAccount = null;
    target.mImmediatelyCallCarWithUserAccountLayout = null;
    target.mImmediatelyCallCarWithUserAccountLayoutRoot = null;
    target.mImmediatelyCallCarRuleDetail = null;
    target.mImmediatelyCallCarChargeTypeTip = null;
    target.beginTimeMessage = null;
    target.endTimeMessage = null;
  }
}
