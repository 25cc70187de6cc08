/*
 * Connects the detail screen's layout to its activity. bind looks up each view by resource id,
 * casts it to the field's type and stores it on the target. Six clickable views also get a
 * listener that forwards to the activity's single onClick method, which then switches on the view
 * id. unbind clears the fifteen stored view fields but leaves the listeners on the views. bind
 * must run after the layout is set, because every lookup is required; the activity calls
 * ButterKnife.bind(this) right after setContentView.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.garretor.user.R;
import com.garretor.user.views.RoundImageView;

/**
 * The type parameter lets the same binder fill any subclass of the activity, because it only
 * touches the view fields and the onClick method that the activity declares.
 */
public class UnCompletedAppointmentJourneyDetailActivity$$ViewBinder<T extends UnCompletedAppointmentJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; for an activity bound with
   * ButterKnife.bind(this) it is the activity itself. One local view variable is reused for every
   * lookup, and each setOnClickListener call follows its own lookup, so the listener lands on the
   * right view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout that lacks this view stops binding instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailBack, "field 'mUnCompletedJourneyDetailBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, ImageView here, and
    // reports the same id and description if the types do not match.
    target.mUnCompletedJourneyDetailBack = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailBack, "field 'mUnCompletedJourneyDetailBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable step, so taps in quick succession, even on two different bound views, reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailCancelOrder, "field 'mUnCompletedJourneyDetailCancelOrder' and method 'onClick'");
    target.mUnCompletedJourneyDetailCancelOrder = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailCancelOrder, "field 'mUnCompletedJourneyDetailCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only looked up and stored; the activity fills them later with
    // driver and trip details.
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverHeadImage, "field 'mDriverHeadImage'");
    target.mDriverHeadImage = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailDriverHeadImage, "field 'mDriverHeadImage'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverName, "field 'mDriverName'");
    target.mDriverName = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailDriverName, "field 'mDriverName'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverNumber, "field 'mDriverNumber'");
    target.mDriverNumber = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailDriverNumber, "field 'mDriverNumber'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverCarType, "field 'mDriverCarType'");
    target.mDriverCarType = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailDriverCarType, "field 'mDriverCarType'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailCloseDriverInfo, "field 'mCloseDriverInfo' and method 'onClick'");
    target.mCloseDriverInfo = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailCloseDriverInfo, "field 'mCloseDriverInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailOpenDriverInfo, "field 'mOpenDriverInfo' and method 'onClick'");
    target.mOpenDriverInfo = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailOpenDriverInfo, "field 'mOpenDriverInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverInfoLayout, "field 'mDriverInfoLayout'");
    target.mDriverInfoLayout = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailDriverInfoLayout, "field 'mDriverInfoLayout'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailStartAddress, "field 'mUnCompletedJourneyDetailStartAddress'");
    target.mUnCompletedJourneyDetailStartAddress = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailStartAddress, "field 'mUnCompletedJourneyDetailStartAddress'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailEndAddress, "field 'mUnCompletedJourneyDetailEndAddress'");
    target.mUnCompletedJourneyDetailEndAddress = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailEndAddress, "field 'mUnCompletedJourneyDetailEndAddress'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailTitleName, "field 'mUnCompletedAppointmentJourneyDetailTitleName'");
    target.mUnCompletedAppointmentJourneyDetailTitleName = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailTitleName, "field 'mUnCompletedAppointmentJourneyDetailTitleName'");
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailUseCarTime, "field 'mUnCompletedAppointmentJourneyDetailUseCarTime'");
    target.mUnCompletedAppointmentJourneyDetailUseCarTime = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailUseCarTime, "field 'mUnCompletedAppointmentJourneyDetailUseCarTime'");
    view = finder.findRequiredView(source, R.id.driverServiceQuality, "field 'mDriverServiceQuality'");
    target.mDriverServiceQuality = finder.castView(view, R.id.driverServiceQuality, "field 'mDriverServiceQuality'");
    // The phone and locate views get a listener but no field, so the activity never holds them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailCallDriverPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailLocation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }
  /**
   * Clears the fifteen fields that bind set, so the activity stops referring to its views; the
   * listeners stay attached to the views and each still calls onClick on the captured target.
   */
  @Override public void unbind(T target) {
    target.mUnCompletedJourneyDetailBack = null;
    target.mUnCompletedJourneyDetailCancelOrder = null;
    target.mDriverHeadImage = null;
    target.mDriverName = null;
    target.mDriverNumber = null;
    target.mDriverCarType = null;
    target.mCloseDriverInfo = null;
    target.mOpenDriverInfo = null;
    target.mDriverInfoLayout = null;
    target.mMapView = null;
    target.mUnCompletedJourneyDetailStartAddress = null;
    target.mUnCompletedJourneyDetailEndAddress = null;
    target.mUnCompletedAppointmentJourneyDetailTitleName = null;
    target.mUnCompletedAppointmentJourneyDetailUseCarTime = null;
    target.mDriverServiceQuality = null;
  }
}
