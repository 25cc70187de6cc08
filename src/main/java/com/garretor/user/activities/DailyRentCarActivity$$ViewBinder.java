/*
 * Binds the daily-rent screen's tab indicator and page pager to the activity's fields by view id,
 * and routes clicks on the back view to the activity's no-argument onClick. unbind clears the two
 * fields but leaves the click listener on the back view.
 */
package com.garretor.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DailyRentCarActivity$$ViewBinder<T extends com.garretor.user.activities.DailyRentCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the target in the error raised when the id is missing from the
    // layout, so a missing view fails here at bind time.
    view = finder.findRequiredView(source, R.id.dailyRentCarIndicator, "field 'mDailyRentCarIndicator'");
    target.mDailyRentCarIndicator = finder.castView(view, R.id.dailyRentCarIndicator, "field 'mDailyRentCarIndicator'");
    view = finder.findRequiredView(source, R.id.dailyRentCarViewPager, "field 'mDailyRentCarViewPager'");
    target.mDailyRentCarViewPager = finder.castView(view, R.id.dailyRentCarViewPager, "field 'mDailyRentCarViewPager'");
    view = finder.findRequiredView(source, R.id.dailyRentCarBack, "method 'onClick'");
    // DebouncingOnClickListener drops a second click arriving right after the first, so a double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDailyRentCarIndicator = null;
    target.mDailyRentCarViewPager = null;
  }
}
