/*
 * Binds SearchResultActivity's recycler view and search field from the layout and routes
 * back-button clicks to a listener built with this binder and the target; unbind clears the two
 * view fields.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.brataren.client.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and this text names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_input_search, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_input_search, "field 'editText'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onBack'");
    view.setOnClickListener(new SearchResultBackClickListener2(this,target));
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.editText = null;
  }
}
