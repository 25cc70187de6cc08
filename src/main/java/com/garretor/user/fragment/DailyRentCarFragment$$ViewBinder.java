/*
 * Connects the views of a DailyRentCarFragment layout to the fragment's fields and sends their
 * clicks to the fragment's single onClick. For each id, bind looks the view up in the source view
 * through the finder and casts it into the matching target field. For the eight clickable ids it
 * also attaches a debouncing listener that forwards to target.onClick, which switches on the view
 * id. Two of those ids are bound only for their clicks and get no field. unbind nulls the same
 * thirteen fields that bind filled, so it must pair with an earlier bind on the same target.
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
 * Generic over T so that any subclass of DailyRentCarFragment binds through this code; the direct
 * field writes need the target fields to be non-private.
 */
public class DailyRentCarFragment$$ViewBinder<T extends DailyRentCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fragment passes its freshly inflated root view as source, so every lookup below searches
   * that one hierarchy.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source and puts the quoted description
    // into the error. castView then casts to the field's declared type, so a layout that uses a
    // different widget class fails here rather than later.
    view = finder.findRequiredView(source, R.id.dailyRentCarForOther, "field 'mDailyRentCarForOther'");
    target.mDailyRentCarForOther = finder.castView(view, R.id.dailyRentCarForOther, "field 'mDailyRentCarForOther'");
    view = finder.findRequiredView(source, R.id.dailyRentCarStartPosition, "field 'mDailyRentCarStartPosition' and method 'onClick'");
    target.mDailyRentCarStartPosition = finder.castView(view, R.id.dailyRentCarStartPosition, "field 'mDailyRentCarStartPosition'");
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous
    // click's dispatch has been re-enabled on the main thread, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // p0 is the clicked view, and its id selects the branch in the fragment's onClick.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dailyRentCarTypeListView, "field 'mDailyRentCarTypeListView'");
    target.mDailyRentCarTypeListView = finder.castView(view, R.id.dailyRentCarTypeListView, "field 'mDailyRentCarTypeListView'");
    view = finder.findRequiredView(source, R.id.dailyRentCarCoupon, "field 'mDailyRentCarCoupon'");
    target.mDailyRentCarCoupon = finder.castView(view, R.id.dailyRentCarCoupon, "field 'mDailyRentCarCoupon'");
    view = finder.findRequiredView(source, R.id.dailyRentCarCouponLayout, "field 'mDailyRentCarCouponLayout' and method 'onClick'");
    target.mDailyRentCarCouponLayout = finder.castView(view, R.id.dailyRentCarCouponLayout, "field 'mDailyRentCarCouponLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dailyRentCarAppointmentMoney, "field 'mDailyRentCarAppointmentMoney'");
    target.mDailyRentCarAppointmentMoney = finder.castView(view, R.id.dailyRentCarAppointmentMoney, "field 'mDailyRentCarAppointmentMoney'");
    view = finder.findRequiredView(source, R.id.dailyRentCarWithUserAccount, "field 'mDailyRentCarWithUserAccount'");
    target.mDailyRentCarWithUserAccount = finder.castView(view, R.id.dailyRentCarWithUserAccount, "field 'mDailyRentCarWithUserAccount'");
    view = finder.findRequiredView(source, R.id.dailyRentCarWithUserAccountLayout, "field 'mDailyRentCarWithUserAccountLayout' and method 'onClick'");
    target.mDailyRentCarWithUserAccountLayout = finder.castView(view, R.id.dailyRentCarWithUserAccountLayout, "field 'mDailyRentCarWithUserAccountLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dailyRentCarWithUserAccountLayoutRoot, "field 'mDailyRentCarWithUserAccountLayoutRoot'");
    target.mDailyRentCarWithUserAccountLayoutRoot = finder.castView(view, R.id.dailyRentCarWithUserAccountLayoutRoot, "field 'mDailyRentCarWithUserAccountLayoutRoot'");
    view = finder.findRequiredView(source, R.id.dailyRentCarProjectionDetail, "field 'mDailyRentCarProjectionDetail' and method 'onClick'");
    target.mDailyRentCarProjectionDetail = finder.castView(view, R.id.dailyRentCarProjectionDetail, "field 'mDailyRentCarProjectionDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dailyRentCarChargeTypeTip, "field 'mDailyRentCarChargeTypeTip'");
    target.mDailyRentCarChargeTypeTip = finder.castView(view, R.id.dailyRentCarChargeTypeTip, "field 'mDailyRentCarChargeTypeTip'");
    view = finder.findRequiredView(source, R.id.begin_time_message, "field 'beginTimeMessage' and method 'onClick'");
    target.beginTimeMessage = finder.castView(view, R.id.begin_time_message, "field 'beginTimeMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.end_time_message, "field 'endTimeMessage' and method 'onClick'");
    target.endTimeMessage = finder.castView(view, R.id.end_time_message, "field 'endTimeMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Bound only for its click, so there is no field to set here and none to clear in unbind.
    view = finder.findRequiredView(source, R.id.dailyRentCarForOtherLayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This button starts the order submission branch of onClick.
    view = finder.findRequiredView(source, R.id.dailyRentCallCar, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the fields so the fragment holds no reference to the destroyed view hierarchy; the click
   * listeners stay attached to those old views.
   */
  @Override public void unbind(T target) {
    target.mDailyRentCarForOther = null;
    target.mDailyRentCarStartPosition = null;
    target.mDailyRentCarTypeListView = null;
    target.mDailyRentCarCoupon = null;
    target.mDailyRentCarCouponLayout = null;
    target.mDailyRentCarAppointmentMoney = null;
    target.mDailyRentCarWithUserAccount = null;
    target.mDailyRentCarWithUserAccountLayout = null;
    target.mDailyRentCarWithUserAccountLayoutRoot = null;
    target.mDailyRentCarProjectionDetail = null;
    target.mDailyRentCarChargeTypeTip = null;
    target.beginTimeMessage = null;
    target.endTimeMessage = null;
  }
}
