/*
 * Connects AccountAndPwdActivity's thirteen view fields to the views found under the given source.
 * Each view is looked up by id as a required view, cast to the field's declared type and stored on
 * the target. No click listeners are attached here; the activity installs its own in
 * showAccountInfo. unbind sets every one of these fields back to null, so they must not be used
 * after unbinding.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AccountAndPwdActivity$$ViewBinder<T extends AccountAndPwdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is missing, naming the quoted field in the message, so a
    // layout change that drops any of these ids fails as soon as the screen binds.
    view = finder.findRequiredView(source, 2131427622, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131427622, "field 'topTitle'");
    view = finder.findRequiredView(source, 2131427734, "field 'topBtnBack'");
    target.topBtnBack = finder.castView(view, 2131427734, "field 'topBtnBack'");
    view = finder.findRequiredView(source, 2131427468, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, 2131427468, "field 'tvEmail'");
    view = finder.findRequiredView(source, 2131427465, "field 'rlEmail'");
    target.rlEmail = finder.castView(view, 2131427465, "field 'rlEmail'");
    view = finder.findRequiredView(source, 2131427472, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131427472, "field 'tvPhone'");
    view = finder.findRequiredView(source, 2131427469, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, 2131427469, "field 'rlPhone'");
    view = finder.findRequiredView(source, 2131427474, "field 'tvPwdText'");
    target.tvPwdText = finder.castView(view, 2131427474, "field 'tvPwdText'");
    view = finder.findRequiredView(source, 2131427476, "field 'tvPwddes'");
    target.tvPwddes = finder.castView(view, 2131427476, "field 'tvPwddes'");
    view = finder.findRequiredView(source, 2131427473, "field 'rlPwd'");
    target.rlPwd = finder.castView(view, 2131427473, "field 'rlPwd'");
    view = finder.findRequiredView(source, 2131427479, "field 'tvQQBindState'");
    target.tvQQBindState = finder.castView(view, 2131427479, "field 'tvQQBindState'");
    view = finder.findRequiredView(source, 2131427480, "field 'toggleButtonQQ'");
    // castView casts to the field's ToggleButton type, so a view of another type under this id
    // fails here.
    target.toggleButtonQQ = finder.castView(view, 2131427480, "field 'toggleButtonQQ'");
    view = finder.findRequiredView(source, 2131427483, "field 'tvWeiboBindState'");
    target.tvWeiboBindState = finder.castView(view, 2131427483, "field 'tvWeiboBindState'");
    view = finder.findRequiredView(source, 2131427484, "field 'toggleButtonWeibo'");
    target.toggleButtonWeibo = finder.castView(view, 2131427484, "field 'toggleButtonWeibo'");
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBtnBack = null;
    target.tvEmail = null;
    target.rlEmail = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvPwdText = null;
    target.tvPwddes = null;
    target.rlPwd = null;
    target.tvQQBindState = null;
    target.toggleButtonQQ = null;
    target.tvWeiboBindState = null;
    target.toggleButtonWeibo = null;
  }
}
