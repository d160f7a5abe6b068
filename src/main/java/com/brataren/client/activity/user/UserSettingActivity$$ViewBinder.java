/*
 * Butterknife view binder for the settings screen. bind finds each required view in the source by
 * numeric id and stores three of them in the activity's fields. For each clickable view it
 * attaches a listener that holds this binder and the activity. unbind clears those three fields.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserSettingActivity$$ViewBinder<T extends com.brataren.client.activity.user.UserSettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is not
    // in the layout, so every id here must be present.
    view = finder.findRequiredView(source, 2131427720, "field 'text_cache'");
    target.text_cache = finder.castView(view, 2131427720, "field 'text_cache'");
    view = finder.findRequiredView(source, 2131427723, "field 'btn_logout' and method 'logout'");
    target.btn_logout = finder.castView(view, 2131427723, "field 'btn_logout'");
    view.setOnClickListener(new UserSettingLogoutClickListener(this, target));
    view = finder.findRequiredView(source, 2131427535, "field 'll_account' and method 'setAccount'");
    target.ll_account = finder.castView(view, 2131427535, "field 'll_account'");
    view.setOnClickListener(new UserSettingAccountClickListener(this, target));
    view = finder.findRequiredView(source, 2131427719, "method 'cleanCache'");
    view.setOnClickListener(new UserSettingCleanCacheListener(this, target));
    view = finder.findRequiredView(source, 2131427722, "method 'abuout'");
    view.setOnClickListener(new UserSettingAboutListener(this, target));
    view = finder.findRequiredView(source, 2131427721, "method 'fadeback'");
    view.setOnClickListener(new UserSettingFadeBackListener(this, target));
    view = finder.findRequiredView(source, 2131427534, "method 'back'");
    view.setOnClickListener(new UserSettingBackListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.text_cache = null;
    target.btn_logout = null;
    target.ll_account = null;
  }
}
