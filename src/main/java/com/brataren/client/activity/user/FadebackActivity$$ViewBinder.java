/*
 * Connects FadebackActivity's fields and click handlers to its views. bind looks up five views by
 * id, casts them and stores them, then wires text_ok to submit() and one more view to back().
 * unbind nulls the five fields.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class FadebackActivity$$ViewBinder<T extends com.brataren.client.activity.user.FadebackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427600, "field 'edit_fb'");
    target.edit_fb = finder.castView(view, 2131427600, "field 'edit_fb'");
    view = finder.findRequiredView(source, 2131427603, "field 'edit_contact'");
    target.edit_contact = finder.castView(view, 2131427603, "field 'edit_contact'");
    view = finder.findRequiredView(source, 2131427601, "field 'text_warring'");
    target.text_warring = finder.castView(view, 2131427601, "field 'text_warring'");
    // A single lookup both fills text_ok and attaches the submit listener. ButterKnife's
    // DebouncingOnClickListener filters out rapid repeat clicks.
    view = finder.findRequiredView(source, 2131427599, "field 'text_ok' and method 'submit'");
    target.text_ok = finder.castView(view, 2131427599, "field 'text_ok'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, 2131427583, "field 'myProgress'");
    target.myProgress = finder.castView(view, 2131427583, "field 'myProgress'");
    // This view is only wired to back() and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131427534, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.back();
        }
      });
  }

  @Override public void unbind(T target) {
    target.edit_fb = null;
    target.edit_contact = null;
    target.text_warring = null;
    target.text_ok = null;
    target.myProgress = null;
  }
}
