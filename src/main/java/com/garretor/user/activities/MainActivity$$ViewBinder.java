/*
 * Binds the main screen's layout views to the activity's fields and routes their clicks to the
 * activity, for use with ButterKnife. `bind` looks up each view by id in `source`, casts it to the
 * field's type and stores it on `target`. For clickable views it also attaches a debouncing
 * listener that forwards to `target.onClick`. `unbind` clears the stored fields again. `bind` must
 * run after the layout is inflated, since every lookup is required.
 */
package com.garretor.user.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.garretor.user.R;
import com.garretor.user.views.RoundImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Typed to `MainActivity` or a subclass, so it can write the activity's package-visible view
 * fields directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, writing each result into the matching field before moving
   * to the next id. A missing id fails the whole bind at that point, so fields after it stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch reference: each lookup overwrites it, and listeners are attached to
    // whichever view it holds at that moment.
    View view;
    // ButterKnife places the description string in the error it throws when the id is missing, so
    // the text names the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.slidingToggle, "field 'mSlidingToggle' and method 'onClick'");
    target.mSlidingToggle = finder.castView(view, R.id.slidingToggle, "field 'mSlidingToggle'");
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-loop pass. A second tap landing before then, on this or any
    // other bound view, is dropped, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every clickable view forwards to the same `onClick`, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.processingOrderCount, "field 'mProcessingOrderCount' and method 'onClick'");
    target.mProcessingOrderCount = finder.castView(view, R.id.processingOrderCount, "field 'mProcessingOrderCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myLocation, "field 'mMyLocation' and method 'onClick'");
    target.mMyLocation = finder.castView(view, R.id.myLocation, "field 'mMyLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views from here on, up to the next listener, are stored only; their behaviour is driven by
    // the activity's own code.
    view = finder.findRequiredView(source, R.id.mapCenter, "field 'mMapCenter'");
    target.mMapCenter = finder.castView(view, R.id.mapCenter, "field 'mMapCenter'");
    view = finder.findRequiredView(source, R.id.popLoading, "field 'mPopLoading'");
    target.mPopLoading = finder.castView(view, R.id.popLoading, "field 'mPopLoading'");
    view = finder.findRequiredView(source, R.id.popDuration, "field 'mPopDuration'");
    target.mPopDuration = finder.castView(view, R.id.popDuration, "field 'mPopDuration'");
    view = finder.findRequiredView(source, R.id.popTitle, "field 'mPopTitle'");
    target.mPopTitle = finder.castView(view, R.id.popTitle, "field 'mPopTitle'");
    view = finder.findRequiredView(source, R.id.popDetail, "field 'mPopDetail'");
    target.mPopDetail = finder.castView(view, R.id.popDetail, "field 'mPopDetail'");
    view = finder.findRequiredView(source, R.id.userHeader, "field 'mUserHeader'");
    target.mUserHeader = finder.castView(view, R.id.userHeader, "field 'mUserHeader'");
    view = finder.findRequiredView(source, R.id.userVipLevel, "field 'mUserVipLevel'");
    target.mUserVipLevel = finder.castView(view, R.id.userVipLevel, "field 'mUserVipLevel'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.userHeaderLayout, "field 'mUserHeaderLayout' and method 'onClick'");
    target.mUserHeaderLayout = finder.castView(view, R.id.userHeaderLayout, "field 'mUserHeaderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popWindowLayout, "field 'mPopWindowLayout' and method 'onClick'");
    target.mPopWindowLayout = finder.castView(view, R.id.popWindowLayout, "field 'mPopWindowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slidingUpPanelLayout, "field 'mSlidingUpPanelLayout'");
    target.mSlidingUpPanelLayout = finder.castView(view, R.id.slidingUpPanelLayout, "field 'mSlidingUpPanelLayout'");
    view = finder.findRequiredView(source, R.id.callCarRecyclerView, "field 'mCallCarRecyclerView'");
    target.mCallCarRecyclerView = finder.castView(view, R.id.callCarRecyclerView, "field 'mCallCarRecyclerView'");
    view = finder.findRequiredView(source, R.id.callCarLayoutIndicator, "field 'mCallCarLayoutIndicator'");
    target.mCallCarLayoutIndicator = finder.castView(view, R.id.callCarLayoutIndicator, "field 'mCallCarLayoutIndicator'");
    view = finder.findRequiredView(source, R.id.advertisement, "field 'mAdvertisement' and method 'onClick'");
    target.mAdvertisement = finder.castView(view, R.id.advertisement, "field 'mAdvertisement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This view and the five after it get only a click listener and no field, which is why their
    // descriptions mention the method alone.
    view = finder.findRequiredView(source, R.id.walletLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.couponLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchangeCodeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.journeyLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same 18 fields that `bind` assigns, so the activity stops referencing its views. The
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.mSlidingToggle = null;
    target.mProcessingOrderCount = null;
    target.mMyLocation = null;
    target.mMapCenter = null;
    target.mPopLoading = null;
    target.mPopDuration = null;
    target.mPopTitle = null;
    target.mPopDetail = null;
    target.mUserHeader = null;
    target.mUserVipLevel = null;
    target.mDrawer = null;
    target.mUserHeaderLayout = null;
    target.mPopWindowLayout = null;
    target.mSlidingUpPanelLayout = null;
    target.mCallCarRecyclerView = null;
    target.mCallCarLayoutIndicator = null;
    target.mAdvertisement = null;
  }
}
