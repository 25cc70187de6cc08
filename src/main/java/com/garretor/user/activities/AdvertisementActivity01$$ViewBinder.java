/*
 * Connects AdvertisementActivity01 to its layout. bind stores the image view in
 * mAdvertisementImage and sends close-button clicks through a debouncing listener to onClick;
 * unbind clears the field and leaves the listener on the view.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class AdvertisementActivity01$$ViewBinder<T extends AdvertisementActivity01> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the given description if the layout has no advertisementImage.
    view = finder.findRequiredView(source, R.id.advertisementImage, "field 'mAdvertisementImage'");
    target.mAdvertisementImage = finder.<ImageView>castView(view, R.id.advertisementImage, "field 'mAdvertisementImage'");
    view = finder.findRequiredView(source, R.id.advertisementClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAdvertisementImage = null;
  }
}
