/*
 * Binds ReceiveSendPlaneActivity's tab indicator and ViewPager by id, failing with a message
 * naming the field if either view is absent or of the wrong type. It also wires the back view's
 * debounced click to the target's onClick. unbind nulls the two fields but leaves the back
 * listener attached.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class ReceiveSendPlaneActivity$$ViewBinder<T extends ReceiveSendPlaneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receiveSendPlaneIndicator, "field 'mReceiveSendPlaneIndicator'");
    target.mReceiveSendPlaneIndicator = finder.castView(view, R.id.receiveSendPlaneIndicator, "field 'mReceiveSendPlaneIndicator'");
    view = finder.findRequiredView(source, R.id.receiveSendPlaneViewPager, "field 'mReceiveSendPlaneViewPager'");
    target.mReceiveSendPlaneViewPager = finder.castView(view, R.id.receiveSendPlaneViewPager, "field 'mReceiveSendPlaneViewPager'");
    // No field keeps the back view; it is found only to attach the listener.
    view = finder.findRequiredView(source, R.id.receiveSendPlaneBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mReceiveSendPlaneIndicator = null;
    target.mReceiveSendPlaneViewPager = null;
  }
}
