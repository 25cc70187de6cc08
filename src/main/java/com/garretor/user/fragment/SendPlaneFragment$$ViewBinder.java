/*
 * Attaches the views of a SendPlaneFragment layout to that fragment's fields and routes taps to
 * the fragment's single onClick method. bind looks up each id in the source, casts the view to the
 * field's declared type and stores it. Ids that also handle taps get a DebouncingOnClickListener
 * that forwards the tapped view, so onClick can tell them apart by id. unbind nulls every field
 * that bind set but leaves the listeners on the views. bind must run after the layout is inflated
 * and before the fields are read; the fragment binds in onCreateView and unbinds in onDestroyView.
 */
package com.garretor.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class SendPlaneFragment$$ViewBinder<T extends com.garretor.user.fragment.SendPlaneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup. findRequiredView throws if the id is absent
   * from source, and the quoted description names the field or method in that error, so a layout
   * missing any of these ids fails at bind time instead of later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sendPlaneForOther, "field 'mSendPlaneForOther'");
    target.mSendPlaneForOther = finder.castView(view, R.id.sendPlaneForOther, "field 'mSendPlaneForOther'");
    view = finder.findRequiredView(source, R.id.sendPlaneChooseTime, "field 'mSendPlaneChooseTime' and method 'onClick'");
    target.mSendPlaneChooseTime = finder.castView(view, R.id.sendPlaneChooseTime, "field 'mSendPlaneChooseTime'");
    // The debouncing wrapper ignores taps on any debounced view until a re-enable posted to the
    // main thread runs, so a quick double tap does not open two screens or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneStartPosition, "field 'mSendPlaneStartPosition' and method 'onClick'");
    target.mSendPlaneStartPosition = finder.castView(view, R.id.sendPlaneStartPosition, "field 'mSendPlaneStartPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneArrivePosition, "field 'mSendPlaneArrivePosition' and method 'onClick'");
    target.mSendPlaneArrivePosition = finder.castView(view, R.id.sendPlaneArrivePosition, "field 'mSendPlaneArrivePosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list view is only stored here; its layout manager, adapter and item-click listener are
    // set later by the fragment's initData.
    view = finder.findRequiredView(source, R.id.sendPlaneTypeListView, "field 'mSendPlaneTypeListView'");
    target.mSendPlaneTypeListView = finder.castView(view, R.id.sendPlaneTypeListView, "field 'mSendPlaneTypeListView'");
    view = finder.findRequiredView(source, R.id.sendPlaneCoupon, "field 'mSendPlaneCoupon'");
    target.mSendPlaneCoupon = finder.castView(view, R.id.sendPlaneCoupon, "field 'mSendPlaneCoupon'");
    view = finder.findRequiredView(source, R.id.sendPlaneCouponLayout, "field 'mSendPlaneCouponLayout' and method 'onClick'");
    target.mSendPlaneCouponLayout = finder.castView(view, R.id.sendPlaneCouponLayout, "field 'mSendPlaneCouponLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneAppointmentMoney, "field 'mSendPlaneAppointmentMoney'");
    target.mSendPlaneAppointmentMoney = finder.castView(view, R.id.sendPlaneAppointmentMoney, "field 'mSendPlaneAppointmentMoney'");
    view = finder.findRequiredView(source, R.id.sendPlaneDesc, "field 'mSendPlaneDesc'");
    target.mSendPlaneDesc = finder.castView(view, R.id.sendPlaneDesc, "field 'mSendPlaneDesc'");
    view = finder.findRequiredView(source, R.id.sendPlaneWithUserAccount, "field 'mSendPlaneWithUserAccount'");
    target.mSendPlaneWithUserAccount = finder.castView(view, R.id.sendPlaneWithUserAccount, "field 'mSendPlaneWithUserAccount'");
    view = finder.findRequiredView(source, R.id.sendPlaneWithUserAccountLayout, "field 'mSendPlaneWithUserAccountLayout' and method 'onClick'");
    target.mSendPlaneWithUserAccountLayout = finder.castView(view, R.id.sendPlaneWithUserAccountLayout, "field 'mSendPlaneWithUserAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneWithUserAccountLayoutRoot, "field 'mSendPlaneWithUserAccountLayoutRoot'");
    target.mSendPlaneWithUserAccountLayoutRoot = finder.castView(view, R.id.sendPlaneWithUserAccountLayoutRoot, "field 'mSendPlaneWithUserAccountLayoutRoot'");
    view = finder.findRequiredView(source, R.id.sendPlaneProjectionDetail, "field 'mSendPlaneProjectionDetail' and method 'onClick'");
    target.mSendPlaneProjectionDetail = finder.castView(view, R.id.sendPlaneProjectionDetail, "field 'mSendPlaneProjectionDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneChargeTypeTip, "field 'mSendPlaneChargeTypeTip'");
    target.mSendPlaneChargeTypeTip = finder.castView(view, R.id.sendPlaneChargeTypeTip, "field 'mSendPlaneChargeTypeTip'");
    // These two ids only get a tap listener and no field holds them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.sendPlaneForOtherLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneCallCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fourteen fields that bind assigned, so the fragment stops holding the
   * destroyed view tree; the views keep their listeners, which still reference target.
   */
  @Override public void unbind(T target) {
    target.mSendPlaneForOther = null;
    target.mSendPlaneChooseTime = null;
    target.mSendPlaneStartPosition = null;
    target.mSendPlaneArrivePosition = null;
    target.mSendPlaneTypeListView = null;
    target.mSendPlaneCoupon = null;
    target.mSendPlaneCouponLayout = null;
    target.mSendPlaneAppointmentMoney = null;
    target.mSendPlaneDesc = null;
    target.mSendPlaneWithUserAccount = null;
    target.mSendPlaneWithUserAccountLayout = null;
    target.mSendPlaneWithUserAccountLayoutRoot = null;
    target.mSendPlaneProjectionDetail = null;
    target.mSendPlaneChargeTypeTip = null;
  }
}
