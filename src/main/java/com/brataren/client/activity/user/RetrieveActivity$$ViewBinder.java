/*
 * Binds RetrieveActivity's views and click handlers to a given source through ButterKnife's
 * Finder. bind looks up each view by its integer id, casts it into the matching field, and
 * attaches debounced click listeners that call sendCode, retrieve and back. unbind nulls the same
 * fields. bind must run before the activity reads any of these fields.
 */
package com.brataren.client.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class RetrieveActivity$$ViewBinder<T extends RetrieveActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, and the description string names the field
    // in that error.
    view = finder.findRequiredView(source, 2131427692, "field 'edit_username'");
    target.edit_username = finder.castView(view, 2131427692, "field 'edit_username'");
    view = finder.findRequiredView(source, 2131427693, "field 'iv_username_delete'");
    target.iv_username_delete = finder.castView(view, 2131427693, "field 'iv_username_delete'");
    view = finder.findRequiredView(source, 2131427696, "field 'edit_pwd'");
    target.edit_pwd = finder.castView(view, 2131427696, "field 'edit_pwd'");
    view = finder.findRequiredView(source, 2131427697, "field 'iv_pwd_delete'");
    target.iv_pwd_delete = finder.castView(view, 2131427697, "field 'iv_pwd_delete'");
    view = finder.findRequiredView(source, 2131427699, "field 'edit_re_pwd'");
    target.edit_re_pwd = finder.castView(view, 2131427699, "field 'edit_re_pwd'");
    view = finder.findRequiredView(source, 2131427700, "field 'iv_re_pwd_delete'");
    target.iv_re_pwd_delete = finder.castView(view, 2131427700, "field 'iv_re_pwd_delete'");
    view = finder.findRequiredView(source, 2131427694, "field 'edit_vcode'");
    target.edit_vcode = finder.castView(view, 2131427694, "field 'edit_vcode'");
    // One view serves as both a field and a click source, so its description names both the field
    // and the method.
    view = finder.findRequiredView(source, 2131427695, "field 'btn_sendcode' and method 'sendCode'");
    target.btn_sendcode = finder.castView(view, 2131427695, "field 'btn_sendcode'");
    // The debouncing listener drops extra clicks until the main loop re-enables it, so a fast
    // double tap calls sendCode only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sendCode();
        }
      });
    view = finder.findRequiredView(source, 2131427701, "field 'btn_ok' and method 'retrieve'");
    target.btn_ok = finder.castView(view, 2131427701, "field 'btn_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.retrieve();
        }
      });
    // The back view only gets a listener and is never stored, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131427691, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * Only the field references are cleared; listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.edit_username = null;
    target.iv_username_delete = null;
    target.edit_pwd = null;
    target.iv_pwd_delete = null;
    target.edit_re_pwd = null;
    target.iv_re_pwd_delete = null;
    target.edit_vcode = null;
    target.btn_sendcode = null;
    target.btn_ok = null;
  }
}
