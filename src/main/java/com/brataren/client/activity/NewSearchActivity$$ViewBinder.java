/*
 * Connects a NewSearchActivity to the views of its layout. bind looks up five views by ID into the
 * activity's fields and routes clicks on linear_back to onBack. unbind sets those five fields back
 * to null.
 */
package com.brataren.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brataren.client.R;

public class NewSearchActivity$$ViewBinder<T extends NewSearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent from the layout, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.main_list, "field 'main_list'");
    target.main_list = finder.castView(view, R.id.main_list, "field 'main_list'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainlayout'");
    target.mainlayout = finder.castView(view, R.id.main_layout, "field 'mainlayout'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
    target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewtop'");
    // view_top is stored as a plain View, so it needs no cast.
    target.viewtop = view;
    view = finder.findRequiredView(source, R.id.linear_back, "method 'onBack'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so onBack runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.main_list = null;
    target.mainlayout = null;
    target.editText = null;
    target.searchDelete = null;
    target.viewtop = null;
  }
}
