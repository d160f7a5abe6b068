/*
 * Connects each view field of an EmailPhoneVerificationActivity to its view in the source. bind
 * looks up eleven views by numeric id through the Finder, casts each one and stores it on the
 * target. unbind sets the same eleven fields back to null. bind must run before the activity reads
 * any of these fields.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class EmailPhoneVerificationActivity$$ViewBinder<T extends com.brataren.client.activity.user.EmailPhoneVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: under ButterKnife's rules a missing id makes bind throw, and the
    // description string names the field in the error. The same id is passed again to castView,
    // which casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131427622, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131427622, "field 'topTitle'");
    view = finder.findRequiredView(source, 2131427734, "field 'topBtnBack'");
    target.topBtnBack = finder.castView(view, 2131427734, "field 'topBtnBack'");
    view = finder.findRequiredView(source, 2131427500, "field 'editPhoneEmail'");
    target.editPhoneEmail = finder.castView(view, 2131427500, "field 'editPhoneEmail'");
    view = finder.findRequiredView(source, 2131427502, "field 'editVcode'");
    target.editVcode = finder.castView(view, 2131427502, "field 'editVcode'");
    view = finder.findRequiredView(source, 2131427503, "field 'btSendcode'");
    target.btSendcode = finder.castView(view, 2131427503, "field 'btSendcode'");
    view = finder.findRequiredView(source, 2131427597, "field 'btnNext'");
    target.btnNext = finder.castView(view, 2131427597, "field 'btnNext'");
    view = finder.findRequiredView(source, 2131427489, "field 'bottomsheet'");
    target.bottomsheet = finder.castView(view, 2131427489, "field 'bottomsheet'");
    view = finder.findRequiredView(source, 2131427598, "field 'tvOther'");
    target.tvOther = finder.castView(view, 2131427598, "field 'tvOther'");
    view = finder.findRequiredView(source, 2131427594, "field 'tvMarkedWeords'");
    target.tvMarkedWeords = finder.castView(view, 2131427594, "field 'tvMarkedWeords'");
    view = finder.findRequiredView(source, 2131427596, "field 'llVerifyCode'");
    target.llVerifyCode = finder.castView(view, 2131427596, "field 'llVerifyCode'");
    view = finder.findRequiredView(source, 2131427595, "field 'ivPwdDelete'");
    target.ivPwdDelete = finder.castView(view, 2131427595, "field 'ivPwdDelete'");
  }

  /**
   * Nulls each of the eleven fields that bind assigned, so the target no longer holds its views
   * after unbinding. Nothing else is released, because bind registers no listeners here.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBtnBack = null;
    target.editPhoneEmail = null;
    target.editVcode = null;
    target.btSendcode = null;
    target.btnNext = null;
    target.bottomsheet = null;
    target.tvOther = null;
    target.tvMarkedWeords = null;
    target.llVerifyCode = null;
    target.ivPwdDelete = null;
  }
}
