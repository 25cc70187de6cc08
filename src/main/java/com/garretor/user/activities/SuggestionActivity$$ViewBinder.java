/*
 * Connects SuggestionActivity to its layout when ButterKnife.bind is called. bind looks up the
 * content box by id and stores it in mSuggestionContent. It then gives both the back and the
 * submit views a debounced listener that forwards to the same onClick, which tells them apart by
 * id. unbind clears only the field.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.suggestionContent, "field 'mSuggestionContent'");
    target.mSuggestionContent = finder.<EditText>castView(view, R.id.suggestionContent, "field 'mSuggestionContent'");
    view = finder.findRequiredView(source, R.id.suggestionBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestionSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSuggestionContent = null;
  }
}
