/*
 * Binds the eight view fields of BindPhoneOrEmailActivity. For each field, bind finds the view by
 * resource id in the source, fails with the quoted field description if it is missing, and casts
 * it to the field's declared type. unbind nulls the same eight fields and touches nothing else.
 * The fields, including btSendcode (the code-sending button), are set in the order they are looked
 * up.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BindPhoneOrEmailActivity$$ViewBinder<T extends BindPhoneOrEmailActivity> implements ViewBinder<T> {
  /**
   * target is final, but the lookups only assign to its fields and set no listeners here.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Finding and casting use the same id, so an id whose view has the wrong type fails at the
    // cast, not later in the activity.
    view = finder.findRequiredView(source, 2131427622, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131427622, "field 'topTitle'");
    view = finder.findRequiredView(source, 2131427734, "field 'topBtnBack'");
    target.topBtnBack = finder.castView(view, 2131427734, "field 'topBtnBack'");
    view = finder.findRequiredView(source, 2131427500, "field 'editPhoneEmail'");
    target.editPhoneEmail = finder.castView(view, 2131427500, "field 'editPhoneEmail'");
    view = finder.findRequiredView(source, 2131427502, "field 'editVcode'");
    target.editVcode = finder.castView(view, 2131427502, "field 'editVcode'");
    view = finder.findRequiredView(source, 2131427498, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131427498, "field 'btnOk'");
    view = finder.findRequiredView(source, 2131427493, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, 2131427493, "field 'tvPrompt'");
    view = finder.findRequiredView(source, 2131427501, "field 'ivPhoneEmailDelete'");
    target.ivPhoneEmailDelete = finder.castView(view, 2131427501, "field 'ivPhoneEmailDelete'");
    view = finder.findRequiredView(source, 2131427503, "field 'btSendcode'");
    target.btSendcode = finder.castView(view, 2131427503, "field 'btSendcode'");
  }

  /**
   * After unbind, any use of these fields on the target sees null.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBtnBack = null;
    target.editPhoneEmail = null;
    target.editVcode = null;
    target.btnOk = null;
    target.tvPrompt = null;
    target.ivPhoneEmailDelete = null;
    target.btSendcode = null;
  }
}
