/*
 * Connects the start screen layout to a StartActivity and sends the layout's events back to it.
 * bind looks up each required view by id, casts it into the matching activity field, and attaches
 * listeners that forward page changes and button clicks to the activity. unbind clears the same
 * eight fields. bind must run before the activity reads any of these fields, or they are still
 * null.
 */
package com.garretor.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one ViewPager fills a field and feeds two callbacks, so the description names all three
    // uses. ButterKnife uses that text in the error it raises when the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager', method 'onPageSelected', and method 'onPageScrolled'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p1) {
        target.onPageSelected(p1);
      }

      @Override
      public void onPageScrolled(int p1, float p2, int p3) {
        target.onPageScrolled(p1, p2, p3);
      }

      // Scroll-state changes are dropped here because the activity binds no handler for them.
      @Override
      public void onPageScrollStateChanged(int p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.img_01, "field 'mImg01'");
    target.mImg01 = finder.castView(view, R.id.img_01, "field 'mImg01'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'mImg02'");
    target.mImg02 = finder.castView(view, R.id.img_02, "field 'mImg02'");
    view = finder.findRequiredView(source, R.id.img_03, "field 'mImg03'");
    target.mImg03 = finder.castView(view, R.id.img_03, "field 'mImg03'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottomLayout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.intoMainActivity, "field 'mIntoMainActivity' and method 'onClick'");
    target.mIntoMainActivity = finder.castView(view, R.id.intoMainActivity, "field 'mIntoMainActivity'");
    // The debouncing listener swallows a second tap that arrives before the first is handled. A
    // quick double tap therefore calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.startRootLayout, "field 'mStartRootLayout'");
    target.mStartRootLayout = finder.castView(view, R.id.startRootLayout, "field 'mStartRootLayout'");
    view = finder.findRequiredView(source, R.id.startRootImageView, "field 'mStartRootImageView'");
    target.mStartRootImageView = finder.castView(view, R.id.startRootImageView, "field 'mStartRootImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mImg01 = null;
    target.mImg02 = null;
    target.mImg03 = null;
    target.mBottomLayout = null;
    target.mIntoMainActivity = null;
    target.mStartRootLayout = null;
    target.mStartRootImageView = null;
  }
}
