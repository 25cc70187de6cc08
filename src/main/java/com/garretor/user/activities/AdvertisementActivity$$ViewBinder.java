/*
 * Connects AdvertisementActivity to its layout. bind stores the cycle view in
 * mAdvertisementCycleView and sends close-button clicks to the activity's one-argument onClick;
 * unbind clears the field only.
 */
package com.garretor.user.activities;

import android.view.View;
import com.garretor.user.views.ImageCycleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advertisementCycleView, "field 'mAdvertisementCycleView'");
    target.mAdvertisementCycleView = finder.<ImageCycleView>castView(view, R.id.advertisementCycleView, "field 'mAdvertisementCycleView'");
    view = finder.findRequiredView(source, R.id.advertisementClose, "method 'onClick'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAdvertisementCycleView = null;
  }
}
