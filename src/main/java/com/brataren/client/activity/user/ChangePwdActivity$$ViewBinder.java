/*
 * Binds ChangePwdActivity's four fields and wires its two buttons. bind finds and casts the
 * account label and the three password fields. It then sets ChangePwdSubmitListener on the submit
 * view and ChangePwdBackListener on the back view, giving each listener both this binder and the
 * target. unbind only nulls the four fields and leaves both click listeners on their views.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ViewBinder<T> {
  /**
   * Views bound to methods are only found, not cast, because just setOnClickListener is called on
   * them.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427538, "field 'edit_pwd'");
    target.edit_pwd = finder.castView(view, 2131427538, "field 'edit_pwd'");
    view = finder.findRequiredView(source, 2131427540, "field 'edit_newPwd'");
    target.edit_newPwd = finder.castView(view, 2131427540, "field 'edit_newPwd'");
    view = finder.findRequiredView(source, 2131427543, "field 'edit_rePwd'");
    target.edit_rePwd = finder.castView(view, 2131427543, "field 'edit_rePwd'");
    view = finder.findRequiredView(source, 2131427536, "field 'text_account'");
    target.text_account = finder.castView(view, 2131427536, "field 'text_account'");
    // The description names the target method that a click on this view leads to.
    view = finder.findRequiredView(source, 2131427544, "method 'changePwd'");
    view.setOnClickListener(new ChangePwdSubmitListener(this, target));
    view = finder.findRequiredView(source, 2131427534, "method 'back'");
    view.setOnClickListener(new ChangePwdBackListener(this, target));
  }

  /**
   * The two buttons have no fields, so there is nothing of theirs to clear.
   */
  @Override public void unbind(T target) {
    target.edit_pwd = null;
    target.edit_newPwd = null;
    target.edit_rePwd = null;
    target.text_account = null;
  }
}
