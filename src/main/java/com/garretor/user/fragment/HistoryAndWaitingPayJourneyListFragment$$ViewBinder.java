/*
 * ButterKnife view binder for the order list fragment. bind finds the view with the given id in
 * source, fails with the field's name if it is missing, and stores it in the target's field.
 * unbind sets that field back to null.
 */
package com.garretor.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HistoryAndWaitingPayJourneyListFragment$$ViewBinder<T extends HistoryAndWaitingPayJourneyListFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentHistoryAndWaitingPayJourneyListView, "field 'mFragmentHistoryAndWaitingPayJourneyListView'");
    target.mFragmentHistoryAndWaitingPayJourneyListView = finder.castView(view, R.id.fragmentHistoryAndWaitingPayJourneyListView, "field 'mFragmentHistoryAndWaitingPayJourneyListView'");
  }

  @Override public void unbind(T target) {
    target.mFragmentHistoryAndWaitingPayJourneyListView = null;
  }
}
