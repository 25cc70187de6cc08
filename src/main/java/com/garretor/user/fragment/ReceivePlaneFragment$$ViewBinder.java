/*
 * Connects the fragment's layout views to its fields and sends taps to its single onClick method.
 * bind looks up each required view by id in source, casts it to the field's type and assigns it to
 * target. Views that also handle taps get a DebouncingOnClickListener that passes the tapped view
 * to target.onClick, and onClick branches on the view id. Two ids, the for-other layout and the
 * call-car button, are wired for clicks only and get no field. unbind nulls every field that bind
 * assigned, so the fragment keeps no views after its own view is gone.
 */
package com.garretor.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * T is the fragment type or a subclass, and the binder lives in the same package, so it can assign
 * the fragment's package-private fields directly.
 */
public class ReceivePlaneFragment$$ViewBinder<T extends com.garretor.user.fragment.ReceivePlaneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come straight
    // after its own findRequiredView and before the next lookup replaces view.
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // missing from source, so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.receivePlaneForOther, "field 'mReceivePlaneForOther'");
    target.mReceivePlaneForOther = finder.castView(view, R.id.receivePlaneForOther, "field 'mReceivePlaneForOther'");
    view = finder.findRequiredView(source, R.id.receivePlaneChooseTime, "field 'mReceivePlaneChooseTime' and method 'onClick'");
    target.mReceivePlaneChooseTime = finder.castView(view, R.id.receivePlaneChooseTime, "field 'mReceivePlaneChooseTime'");
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier one is
    // still pending and then calls doClick, which keeps a double tap from opening a picker screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receivePlanePlaneNumber, "field 'mReceivePlanePlaneNumber' and method 'onClick'");
    target.mReceivePlanePlaneNumber = finder.castView(view, R.id.receivePlanePlaneNumber, "field 'mReceivePlanePlaneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receivePlaneStartPosition, "field 'mReceivePlaneStartPosition' and method 'onClick'");
    target.mReceivePlaneStartPosition = finder.castView(view, R.id.receivePlaneStartPosition, "field 'mReceivePlaneStartPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receivePlaneArrivePosition, "field 'mReceivePlaneArrivePosition' and method 'onClick'");
    target.mReceivePlaneArrivePosition = finder.castView(view, R.id.receivePlaneArrivePosition, "field 'mReceivePlaneArrivePosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The car type list gets no click listener here; item taps reach the fragment through its
    // adapter's item listener instead.
    view = finder.findRequiredView(source, R.id.receivePlaneTypeListView, "field 'mReceivePlaneTypeListView'");
    target.mReceivePlaneTypeListView = finder.castView(view, R.id.receivePlaneTypeListView, "field 'mReceivePlaneTypeListView'");
    view = finder.findRequiredView(source, R.id.receivePlaneCoupon, "field 'mReceivePlaneCoupon'");
    target.mReceivePlaneCoupon = finder.castView(view, R.id.receivePlaneCoupon, "field 'mReceivePlaneCoupon'");
    view = finder.findRequiredView(source, R.id.receivePlaneCouponLayout, "field 'mReceivePlaneCouponLayout' and method 'onClick'");
    target.mReceivePlaneCouponLayout = finder.castView(view, R.id.receivePlaneCouponLayout, "field 'mReceivePlaneCouponLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receivePlaneAppointmentMoney, "field 'mReceivePlaneAppointmentMoney'");
    target.mReceivePlaneAppointmentMoney = finder.castView(view, R.id.receivePlaneAppointmentMoney, "field 'mReceivePlaneAppointmentMoney'");
    view = finder.findRequiredView(source, R.id.receivePlaneWithUserAccount, "field 'mReceivePlaneWithUserAccount'");
    target.mReceivePlaneWithUserAccount = finder.castView(view, R.id.receivePlaneWithUserAccount, "field 'mReceivePlaneWithUserAccount'");
    view = finder.findRequiredView(source, R.id.receivePlaneWithUserAccountLayout, "field 'mReceivePlaneWithUserAccountLayout' and method 'onClick'");
    target.mReceivePlaneWithUserAccountLayout = finder.castView(view, R.id.receivePlaneWithUserAccountLayout, "field 'mReceivePlaneWithUserAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receivePlaneWithUserAccountLayoutRoot, "field 'mReceivePlaneWithUserAccountLayoutRoot'");
    target.mReceivePlaneWithUserAccountLayoutRoot = finder.castView(view, R.id.receivePlaneWithUserAccountLayoutRoot, "field 'mReceivePlaneWithUserAccountLayoutRoot'");
    view = finder.findRequiredView(source, R.id.receivePlaneProjectionDetail, "field 'mReceivePlaneProjectionDetail' and method 'onClick'");
    target.mReceivePlaneProjectionDetail = finder.castView(view, R.id.receivePlaneProjectionDetail, "field 'mReceivePlaneProjectionDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receivePlaneChargeTypeTip, "field 'mReceivePlaneChargeTypeTip'");
    target.mReceivePlaneChargeTypeTip = finder.castView(view, R.id.receivePlaneChargeTypeTip, "field 'mReceivePlaneChargeTypeTip'");
    // This description names only the method, so this view is found and given a listener but is
    // not stored on target.
    view = finder.findRequiredView(source, R.id.receivePlaneForOtherLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The call-car button is also listener-only, and its tap starts the order checks in the
    // fragment's onClick.
    view = finder.findRequiredView(source, R.id.receivePlaneCallCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Exactly the fourteen fields set in bind are cleared here; the click listeners stay on the
    // views themselves and are not removed.
    target.mReceivePlaneForOther = null;
    target.mReceivePlaneChooseTime = null;
    target.mReceivePlanePlaneNumber = null;
    target.mReceivePlaneStartPosition = null;
    target.mReceivePlaneArrivePosition = null;
    target.mReceivePlaneTypeListView = null;
    target.mReceivePlaneCoupon = null;
    target.mReceivePlaneCouponLayout = null;
    target.mReceivePlaneAppointmentMoney = null;
    target.mReceivePlaneWithUserAccount = null;
    target.mReceivePlaneWithUserAccountLayout = null;
    target.mReceivePlaneWithUserAccountLayoutRoot = null;
    target.mReceivePlaneProjectionDetail = null;
    target.mReceivePlaneChargeTypeTip = null;
  }
}
