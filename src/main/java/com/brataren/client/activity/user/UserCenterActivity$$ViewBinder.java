/*
 * Connects UserCenterActivity's view fields and click handlers to its views. bind looks up each
 * view through the Finder and casts it into the matching field on the target. For views tied to a
 * method, it installs a DebouncingOnClickListener that calls that method on the target. unbind
 * clears the twelve fields again but leaves the listeners in place.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class UserCenterActivity$$ViewBinder<T extends UserCenterActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required: a missing view makes findRequiredView fail, with the quoted field or
   * method text in its message, instead of leaving a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The same id goes to castView, so a view of the wrong type is reported against it and the
    // quoted field name.
    view = finder.findRequiredView(source, 2131427551, "field 'img_headpic' and method 'gotoEditHead'");
    target.img_headpic = finder.castView(view, 2131427551, "field 'img_headpic'");
    // Debouncing ignores taps that follow each other too closely, so a quick double tap does not
    // launch gotoEditHead twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoEditHead();
        }
      });
    view = finder.findRequiredView(source, 2131427560, "field 'text_nickname'");
    target.text_nickname = finder.castView(view, 2131427560, "field 'text_nickname'");
    // The description view carries both the text_desc field and the gotoEdit2 handler, which
    // forwards to gotoEdit, so tapping the description opens the profile editor.
    view = finder.findRequiredView(source, 2131427564, "field 'text_desc' and method 'gotoEdit2'");
    target.text_desc = finder.castView(view, 2131427564, "field 'text_desc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoEdit2();
        }
      });
    view = finder.findRequiredView(source, 2131427612, "field 'img_sex'");
    target.img_sex = finder.castView(view, 2131427612, "field 'img_sex'");
    view = finder.findRequiredView(source, 2131427673, "field 'btn_login' and method 'login'");
    target.btn_login = finder.castView(view, 2131427673, "field 'btn_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, 2131427556, "field 'myProgress'");
    target.myProgress = finder.castView(view, 2131427556, "field 'myProgress'");
    view = finder.findRequiredView(source, 2131427675, "field 'll_user_pub' and method 'gotoPublish'");
    target.ll_user_pub = finder.castView(view, 2131427675, "field 'll_user_pub'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoPublish();
        }
      });
    view = finder.findRequiredView(source, 2131427676, "field 'll_user_comment' and method 'gotoComment'");
    target.ll_user_comment = finder.castView(view, 2131427676, "field 'll_user_comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoComment();
        }
      });
    view = finder.findRequiredView(source, 2131427677, "field 'll_user_profile' and method 'gotoEdit'");
    target.ll_user_profile = finder.castView(view, 2131427677, "field 'll_user_profile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoEdit();
        }
      });
    view = finder.findRequiredView(source, 2131427678, "field 'll_user_setting' and method 'gotoSetting'");
    target.ll_user_setting = finder.castView(view, 2131427678, "field 'll_user_setting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoSetting();
        }
      });
    view = finder.findRequiredView(source, 2131427520, "field 'll_main'");
    target.ll_main = finder.castView(view, 2131427520, "field 'll_main'");
    view = finder.findRequiredView(source, 2131427671, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131427671, "field 'swipeRefreshLayout'");
    // This view gets only a click handler and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, 2131427672, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * Nulls each bound field so the target no longer refers to its views; views must not be accessed
   * through these fields again until bind runs.
   */
  @Override public void unbind(T target) {
    target.img_headpic = null;
    target.text_nickname = null;
    target.text_desc = null;
    target.img_sex = null;
    target.btn_login = null;
    target.myProgress = null;
    target.ll_user_pub = null;
    target.ll_user_comment = null;
    target.ll_user_profile = null;
    target.ll_user_setting = null;
    target.ll_main = null;
    target.swipeRefreshLayout = null;
  }
}
