/*
 * Binds the passenger-picking screen's views and listeners to its activity with ButterKnife. bind
 * stores the three text inputs and the history list in the activity's fields. It routes history
 * item clicks to onItemClick, and clicks on the back, contacts and confirm views to one onClick.
 * unbind nulls only those four fields; the listeners stay on their views.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class ChooseContactsActivity$$ViewBinder<T extends ChooseContactsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The resource ids are spelled chooseConstacts while some fields use chooseContacts; each
    // lookup pairs one id with its field exactly as written.
    view = finder.findRequiredView(source, R.id.chooseConstactsName, "field 'mChooseContactsName'");
    target.mChooseContactsName = finder.castView(view, R.id.chooseConstactsName, "field 'mChooseContactsName'");
    view = finder.findRequiredView(source, R.id.chooseConstactsPhone, "field 'mChooseContactsPhone'");
    target.mChooseContactsPhone = finder.castView(view, R.id.chooseConstactsPhone, "field 'mChooseContactsPhone'");
    view = finder.findRequiredView(source, R.id.chooseConstactsMessage, "field 'mChooseContactsMessage'");
    target.mChooseContactsMessage = finder.castView(view, R.id.chooseConstactsMessage, "field 'mChooseContactsMessage'");
    // One lookup serves both the history list field and its item listener.
    view = finder.findRequiredView(source, R.id.chooseConstactsHistoryPeople, "field 'mChooseConstactsHistoryPeople' and method 'onItemClick'");
    target.mChooseConstactsHistoryPeople = finder.castView(view, R.id.chooseConstactsHistoryPeople, "field 'mChooseConstactsHistoryPeople'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    // Debouncing stops a rapid double tap from calling onClick twice.
    view = finder.findRequiredView(source, R.id.chooseConstactsBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view has no field; it is reached only through onClick, which tells the three views
    // apart by id.
    view = finder.findRequiredView(source, R.id.chooseConstacts, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Confirm shares onClick with back and contacts.
    view = finder.findRequiredView(source, R.id.chooseConstactsConfirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared, because the three click-only views were never stored.
   */
  @Override public void unbind(T target) {
    target.mChooseContactsName = null;
    target.mChooseContactsPhone = null;
    target.mChooseContactsMessage = null;
    target.mChooseConstactsHistoryPeople = null;
  }
}
