/*
 * Connects a NewSearchResultActivity to its layout. bind fills four view fields by ID and routes
 * clicks on linear_back_to to onBackTo. unbind sets those four fields back to null.
 */
package com.brataren.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brataren.client.R;

public class NewSearchResultActivity$$ViewBinder<T extends NewSearchResultActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The ID result_main_layout fills the field mainLayout. The quoted text only labels the error
    // raised when a required view is absent.
    view = finder.findRequiredView(source, R.id.result_main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.result_main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewtop'");
    // view_top is kept as a plain View, so no cast is needed.
    target.viewtop = view;
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
    target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
    view = finder.findRequiredView(source, R.id.linear_back_to, "method 'onBackTo'");
    // The debouncing listener drops rapid repeat clicks before they reach onBackTo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onBackTo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.viewtop = null;
    target.editText = null;
    target.searchDelete = null;
  }
}
