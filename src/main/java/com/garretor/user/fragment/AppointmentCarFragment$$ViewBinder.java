/*
 * Connects the views of an inflated AppointmentCarFragment layout to the fragment's fields and its
 * click handler. bind looks up each id inside source through finder and casts the found view into
 * the matching field of target. For ids that also carry the handler, it attaches a
 * DebouncingOnClickListener that forwards the click to target.onClick. Two ids, the for-other
 * layout and the submit button, get only a listener and no field. unbind clears the fourteen
 * fields that bind set, so bind must run before the fragment reads any of them.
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
 * Generic over T so that a subclass of AppointmentCarFragment can be bound by the same code. The
 * fields it writes must therefore be reachable from this package and cannot be private.
 */
public class AppointmentCarFragment$$ViewBinder<T extends AppointmentCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws an exception naming the given description
   * when the id is absent from source, so a layout missing any of these ids stops binding at that
   * id and leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.appointmentCallCarForOther, "field 'mAppointmentCallCarForOther'");
    target.mAppointmentCallCarForOther = finder.castView(view, R.id.appointmentCallCarForOther, "field 'mAppointmentCallCarForOther'");
    // The description names both the field and the handler because this one view fills the field
    // and also receives the click listener.
    view = finder.findRequiredView(source, R.id.appointmentChooseTime, "field 'mAppointmentChooseTime' and method 'onClick'");
    target.mAppointmentChooseTime = finder.castView(view, R.id.appointmentChooseTime, "field 'mAppointmentChooseTime'");
    // The debouncing base class drops clicks that arrive before the main thread has run the
    // re-enable step it posts after each handled click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners forward to the same onClick, which tells the views apart by getId.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointmentCallCarStartPosition, "field 'mAppointmentCallCarStartPosition' and method 'onClick'");
    target.mAppointmentCallCarStartPosition = finder.castView(view, R.id.appointmentCallCarStartPosition, "field 'mAppointmentCallCarStartPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointmentCallCarArrivePosition, "field 'mAppointmentCallCarArrivePosition' and method 'onClick'");
    target.mAppointmentCallCarArrivePosition = finder.castView(view, R.id.appointmentCallCarArrivePosition, "field 'mAppointmentCallCarArrivePosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here; item clicks in this list reach the fragment through the
    // adapter's own listener, which the fragment sets.
    view = finder.findRequiredView(source, R.id.appointmentCallCarTypeListView, "field 'mAppointmentCallCarTypeListView'");
    target.mAppointmentCallCarTypeListView = finder.castView(view, R.id.appointmentCallCarTypeListView, "field 'mAppointmentCallCarTypeListView'");
    view = finder.findRequiredView(source, R.id.appointmentCallCarCoupon, "field 'mAppointmentCallCarCoupon'");
    target.mAppointmentCallCarCoupon = finder.castView(view, R.id.appointmentCallCarCoupon, "field 'mAppointmentCallCarCoupon'");
    view = finder.findRequiredView(source, R.id.appointmentCallCarCouponLayout, "field 'mAppointmentCallCarCouponLayout' and method 'onClick'");
    target.mAppointmentCallCarCouponLayout = finder.castView(view, R.id.appointmentCallCarCouponLayout, "field 'mAppointmentCallCarCouponLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointmentCallCarServiceCarDesc, "field 'mAppointmentCallCarServiceCarDesc'");
    target.mAppointmentCallCarServiceCarDesc = finder.castView(view, R.id.appointmentCallCarServiceCarDesc, "field 'mAppointmentCallCarServiceCarDesc'");
    view = finder.findRequiredView(source, R.id.appointmentCallCarProjectionCost, "field 'mAppointmentCallCarProjectionCost'");
    target.mAppointmentCallCarProjectionCost = finder.castView(view, R.id.appointmentCallCarProjectionCost, "field 'mAppointmentCallCarProjectionCost'");
    view = finder.findRequiredView(source, R.id.appointmentCallCarWithUserAccount, "field 'mAppointmentCallCarWithUserAccount'");
    target.mAppointmentCallCarWithUserAccount = finder.castView(view, R.id.appointmentCallCarWithUserAccount, "field 'mAppointmentCallCarWithUserAccount'");
    view = finder.findRequiredView(source, R.id.appointmentCallCarWithUserAccountLayout, "field 'mAppointmentCallCarWithUserAccountLayout' and method 'onClick'");
    target.mAppointmentCallCarWithUserAccountLayout = finder.castView(view, R.id.appointmentCallCarWithUserAccountLayout, "field 'mAppointmentCallCarWithUserAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointmentCallCarWithUserAccountLayoutRoot, "field 'mAppointmentCallCarWithUserAccountLayoutRoot'");
    target.mAppointmentCallCarWithUserAccountLayoutRoot = finder.castView(view, R.id.appointmentCallCarWithUserAccountLayoutRoot, "field 'mAppointmentCallCarWithUserAccountLayoutRoot'");
    view = finder.findRequiredView(source, R.id.appointmentCallCarProjectionDetail, "field 'mAppointmentCallCarProjectionDetail' and method 'onClick'");
    target.mAppointmentCallCarProjectionDetail = finder.castView(view, R.id.appointmentCallCarProjectionDetail, "field 'mAppointmentCallCarProjectionDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointmentCallCarChargeTypeTip, "field 'mAppointmentCallCarChargeTypeTip'");
    target.mAppointmentCallCarChargeTypeTip = finder.castView(view, R.id.appointmentCallCarChargeTypeTip, "field 'mAppointmentCallCarChargeTypeTip'");
    // This layout is bound for its click only. The fragment keeps no field for it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.appointmentCallCarForOtherLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the for-other layout, the submit button is looked up only to attach the click
    // forwarder.
    view = finder.findRequiredView(source, R.id.appointmentCallCarSubmitOrder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mAppointmentCallCarForOther = null;
    target.mAppointmentChooseTime = null;
    target.mAppointmentCallCarStartPosition = null;
    target.mAppointmentCallCarArrivePosition = null;
    target.mAppointmentCallCarTypeListView = null;
    target.mAppointmentCallCarCoupon = null;
    target.mAppointmentCallCarCouponLayout = null;
    target.mAppointmentCallCarServiceCarDesc = null;
    target.mAppointmentCallCarProjectionCost = null;
    target.mAppointmentCallCarWithUserAccount = null;
    target.mAppointmentCallCarWithUserAccountLayout = null;
    target.mAppointmentCallCarWithUserAccountLayoutRoot = null;
    target.mAppointmentCallCarProjectionDetail = null;
    target.mAppointmentCallCarChargeTypeTip = null;
  }
}
