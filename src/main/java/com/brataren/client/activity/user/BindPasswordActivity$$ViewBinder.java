/*
 * Binds the nine view fields of BindPasswordActivity. bind looks up each view by its resource id
 * in the source, fails with the quoted description if the view is absent, and casts the result to
 * the field's declared type. unbind sets the same nine fields back to null. Binding must run after
 * the layout is set, or every lookup fails.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BindPasswordActivity$$ViewBinder<T extends BindPasswordActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls uses one resource id twice: once to find the view and once to cast it, with
   * the description naming the field for error messages.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on the target right after
    // it is found.
    View view;
    // findRequiredView throws rather than returning null, so the activity never runs with an unset
    // bound field.
    view = finder.findRequiredView(source, 2131427622, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131427622, "field 'topTitle'");
    view = finder.findRequiredView(source, 2131427734, "field 'topBtnBack'");
    target.topBtnBack = finder.castView(view, 2131427734, "field 'topBtnBack'");
    view = finder.findRequiredView(source, 2131427494, "field 'editPassword'");
    target.editPassword = finder.castView(view, 2131427494, "field 'editPassword'");
    view = finder.findRequiredView(source, 2131427496, "field 'editMakeSurePassword'");
    target.editMakeSurePassword = finder.castView(view, 2131427496, "field 'editMakeSurePassword'");
    view = finder.findRequiredView(source, 2131427498, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131427498, "field 'btnOk'");
    view = finder.findRequiredView(source, 2131427493, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, 2131427493, "field 'tvPrompt'");
    view = finder.findRequiredView(source, 2131427499, "field 'settingLater'");
    target.settingLater = finder.castView(view, 2131427499, "field 'settingLater'");
    view = finder.findRequiredView(source, 2131427495, "field 'ivNewPwdDelete'");
    target.ivNewPwdDelete = finder.castView(view, 2131427495, "field 'ivNewPwdDelete'");
    view = finder.findRequiredView(source, 2131427497, "field 'ivMakesurePwdDelete'");
    target.ivMakesurePwdDelete = finder.castView(view, 2131427497, "field 'ivMakesurePwdDelete'");
  }

  /**
   * Only the fields are cleared here; the views and any listeners set on them are left alone.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBtnBack = null;
    target.editPassword = null;
    target.editMakeSurePassword = null;
    target.btnOk = null;
    target.tvPrompt = null;
    target.settingLater = null;
    target.ivNewPwdDelete = null;
    target.ivMakesurePwdDelete = null;
  }
}
