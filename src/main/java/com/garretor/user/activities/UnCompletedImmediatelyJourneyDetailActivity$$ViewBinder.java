/*
 * Connects the journey-detail screen's widgets and taps to the activity. bind finds each view by
 * resource id in the source and casts it into the matching field of the target. For six ids it
 * also attaches a debounced listener that passes the tapped view to the target's single onClick.
 * Three of those ids (call, close, location) get only a listener and no field. findRequiredView
 * throws if a view is missing, so the layout must contain all fifteen ids. unbind clears the
 * twelve fields but leaves the listeners attached.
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

public class UnCompletedImmediatelyJourneyDetailActivity$$ViewBinder<T extends UnCompletedImmediatelyJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. Each listener captures target rather than view, so
   * reassigning view later does not change which method a listener calls.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is missing. It names
    // both the field and the method so a missing view can be traced to either binding.
    view = finder.findRequiredView(source, R.id.unCompletedJourneyDetailBack, "field 'mUnCompletedJourneyDetailBack' and method 'onClick'");
    target.mUnCompletedJourneyDetailBack = finder.castView(view, R.id.unCompletedJourneyDetailBack, "field 'mUnCompletedJourneyDetailBack'");
    // The debouncing listener drops extra taps that arrive before the first has been handled. This
    // keeps actions such as starting the cancel screen from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unCompletedJourneyDetailCancelOrder, "field 'mUnCompletedJourneyDetailCancelOrder' and method 'onClick'");
    target.mUnCompletedJourneyDetailCancelOrder = finder.castView(view, R.id.unCompletedJourneyDetailCancelOrder, "field 'mUnCompletedJourneyDetailCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driverHeadImage, "field 'mDriverHeadImage'");
    target.mDriverHeadImage = finder.castView(view, R.id.driverHeadImage, "field 'mDriverHeadImage'");
    view = finder.findRequiredView(source, R.id.driverName, "field 'mDriverName'");
    target.mDriverName = finder.castView(view, R.id.driverName, "field 'mDriverName'");
    view = finder.findRequiredView(source, R.id.driverNumber, "field 'mDriverNumber'");
    target.mDriverNumber = finder.castView(view, R.id.driverNumber, "field 'mDriverNumber'");
    view = finder.findRequiredView(source, R.id.driverCarType, "field 'mDriverCarType'");
    target.mDriverCarType = finder.castView(view, R.id.driverCarType, "field 'mDriverCarType'");
    view = finder.findRequiredView(source, R.id.openDriverInfo, "field 'mOpenDriverInfo' and method 'onClick'");
    target.mOpenDriverInfo = finder.castView(view, R.id.openDriverInfo, "field 'mOpenDriverInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driverInfoLayout, "field 'mDriverInfoLayout'");
    target.mDriverInfoLayout = finder.castView(view, R.id.driverInfoLayout, "field 'mDriverInfoLayout'");
    view = finder.findRequiredView(source, R.id.unCompletedJourneyDetailMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.unCompletedJourneyDetailMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.unCompletedJourneyDetailStartAddress, "field 'mUnCompletedJourneyDetailStartAddress'");
    target.mUnCompletedJourneyDetailStartAddress = finder.castView(view, R.id.unCompletedJourneyDetailStartAddress, "field 'mUnCompletedJourneyDetailStartAddress'");
    view = finder.findRequiredView(source, R.id.unCompletedJourneyDetailEndAddress, "field 'mUnCompletedJourneyDetailEndAddress'");
    target.mUnCompletedJourneyDetailEndAddress = finder.castView(view, R.id.unCompletedJourneyDetailEndAddress, "field 'mUnCompletedJourneyDetailEndAddress'");
    view = finder.findRequiredView(source, R.id.driverServiceQuality, "field 'mDriverServiceQuality'");
    target.mDriverServiceQuality = finder.castView(view, R.id.driverServiceQuality, "field 'mDriverServiceQuality'");
    // This id has no field, so the activity can reach this view only through the View passed to
    // onClick.
    view = finder.findRequiredView(source, R.id.callDriverPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.closeDriverInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unCompletedJourneyDetailLocation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve bound fields are nulled. Any later code in the activity that reads them after
   * unbind will see null.
   */
  @Override public void unbind(T target) {
    target.mUnCompletedJourneyDetailBack = null;
    target.mUnCompletedJourneyDetailCancelOrder = null;
    target.mDriverHeadImage = null;
    target.mDriverName = null;
    target.mDriverNumber = null;
    target.mDriverCarType = null;
    target.mOpenDriverInfo = null;
    target.mDriverInfoLayout = null;
    target.mMapView = null;
    target.mUnCompletedJourneyDetailStartAddress = null;
    target.mUnCompletedJourneyDetailEndAddress = null;
    target.mDriverServiceQuality = null;
  }
}
