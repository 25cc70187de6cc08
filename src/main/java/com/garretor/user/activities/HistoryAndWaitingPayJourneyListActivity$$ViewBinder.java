/*
 * Connects the activity's tab indicator and pager fields to their views in the inflated layout,
 * and sends taps on the back view to the activity's onClick. ButterKnife.bind in onCreate runs
 * this, so the fields are set before the activity uses them. unbind clears only the two fields;
 * the click listener stays attached to the back view.
 */
package com.garretor.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HistoryAndWaitingPayJourneyListActivity$$ViewBinder<T extends HistoryAndWaitingPayJourneyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the given description, when the id is absent, so a layout
    // missing one of these views fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.historyAndWaitingPayJourneyListIndicator, "field 'mHistoryAndWaitingPayJourneyListIndicator'");
    target.mHistoryAndWaitingPayJourneyListIndicator = finder.castView(view, R.id.historyAndWaitingPayJourneyListIndicator, "field 'mHistoryAndWaitingPayJourneyListIndicator'");
    view = finder.findRequiredView(source, R.id.historyAndWaitingPayJourneyListViewPager, "field 'mHistoryAndWaitingPayJourneyListViewPager'");
    target.mHistoryAndWaitingPayJourneyListViewPager = finder.castView(view, R.id.historyAndWaitingPayJourneyListViewPager, "field 'mHistoryAndWaitingPayJourneyListViewPager'");
    view = finder.findRequiredView(source, R.id.historyAndWaitingPayJourneyListBack, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // re-enabled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mHistoryAndWaitingPayJourneyListIndicator = null;
    target.mHistoryAndWaitingPayJourneyListViewPager = null;
  }
}
