/*
 * Connects ContactsActivity to its layout. bind looks up each required view by id, casts it into
 * the matching target field, and wires list item clicks to onItemClick and back-button clicks to
 * onClick. unbind clears the three view fields.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;
import com.garretor.user.views.choosecontacts.SideBar;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, so a missing id can
    // be reported in those terms.
    view = finder.findRequiredView(source, R.id.contactsListView, "field 'mContactsListView' and method 'onItemClick'");
    target.mContactsListView = finder.castView(view, R.id.contactsListView, "field 'mContactsListView'");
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
    view = finder.findRequiredView(source, R.id.contactsDialog, "field 'mContactsDialog'");
    target.mContactsDialog = finder.castView(view, R.id.contactsDialog, "field 'mContactsDialog'");
    view = finder.findRequiredView(source, R.id.contactSideBar, "field 'mContactSideBar'");
    target.mContactSideBar = finder.castView(view, R.id.contactSideBar, "field 'mContactSideBar'");
    view = finder.findRequiredView(source, R.id.contactsBack, "method 'onClick'");
    // DebouncingOnClickListener passes a click on to doClick only when no other click was just
    // handled, so rapid repeat taps on back call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mContactsListView = null;
    target.mContactsDialog = null;
    target.mContactSideBar = null;
  }
}
