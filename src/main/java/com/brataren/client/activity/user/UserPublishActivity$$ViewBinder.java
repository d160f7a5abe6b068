/*
 * Binds UserPublishActivity's four view fields to a given source. bind finds each required view by
 * its integer id, casts it to the field's type and assigns it; unbind nulls the same fields. No
 * click listeners are attached here, since bt_publish gets its listener inside the activity.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserPublishActivity$$ViewBinder<T extends UserPublishActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when a view is absent, so a layout without
    // one of these views cannot bind.
    view = finder.findRequiredView(source, 2131427576, "field 'layout'");
    target.layout = finder.castView(view, 2131427576, "field 'layout'");
    view = finder.findRequiredView(source, 2131427623, "field 'list'");
    target.list = finder.castView(view, 2131427623, "field 'list'");
    view = finder.findRequiredView(source, 2131427624, "field 'll_nopub'");
    target.ll_nopub = finder.castView(view, 2131427624, "field 'll_nopub'");
    view = finder.findRequiredView(source, 2131427718, "field 'bt_publish'");
    target.bt_publish = finder.castView(view, 2131427718, "field 'bt_publish'");
  }

  /**
   * Clears only the fields, leaving the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.list = null;
    target.ll_nopub = null;
    target.bt_publish = null;
  }
}
