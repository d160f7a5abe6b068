/*
 * Binds MyCommentActivity's annotated view fields and its back-button click to the views of a
 * layout through ButterKnife. bind looks up each view id on the source, casts it into the matching
 * field of the target, and finally attaches a click listener to the backClick view. unbind nulls
 * the same seven fields so the activity no longer holds the views.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.brataren.client.R;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'list'");
    target.list = finder.castView(view, R.id.recyclerview, "field 'list'");
    view = finder.findRequiredView(source, R.id.myProgress, "field 'myProgress'");
    target.myProgress = finder.castView(view, R.id.myProgress, "field 'myProgress'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.image_no_comment, "field 'image_no_comment'");
    target.image_no_comment = finder.castView(view, R.id.image_no_comment, "field 'image_no_comment'");
    view = finder.findRequiredView(source, R.id.text_no_comment, "field 'text_no_comment'");
    target.text_no_comment = finder.castView(view, R.id.text_no_comment, "field 'text_no_comment'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'swipeRefreshLayout'");
    // The listener is built with this binder and the target, which links backClick to the
    // activity's @OnClick method.
    view = finder.findRequiredView(source, R.id.backClick, "method 'backClick'");
    view.setOnClickListener(new MyCommentBackClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listener set in bind is left on its view.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.list = null;
    target.myProgress = null;
    target.title = null;
    target.image_no_comment = null;
    target.text_no_comment = null;
    target.swipeRefreshLayout = null;
  }
}
