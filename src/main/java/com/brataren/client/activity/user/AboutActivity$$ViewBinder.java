/*
 * Connects AboutActivity's view fields to the views found under the given source, and wires three
 * click handlers. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. For the check-update row, the market row and the back button, it installs a
 * debouncing click listener that calls showUploadApk, gotoMarket or onBack. unbind clears only the
 * fields, so the listeners stay attached to the views.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists, using the quoted description in its
    // message, so a layout that lacks any of these views fails at bind time instead of later.
    view = finder.findRequiredView(source, 2131427455, "field 'textVersion'");
    target.textVersion = finder.castView(view, 2131427455, "field 'textVersion'");
    view = finder.findRequiredView(source, 2131427622, "field 'title'");
    target.title = finder.castView(view, 2131427622, "field 'title'");
    view = finder.findRequiredView(source, 2131427457, "field 'llCheckupdate' and method 'showUploadApk'");
    target.llCheckupdate = finder.castView(view, 2131427457, "field 'llCheckupdate'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap calls the target method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showUploadApk();
        }
      });
    view = finder.findRequiredView(source, 2131427458, "field 'tvHasNew'");
    target.tvHasNew = finder.castView(view, 2131427458, "field 'tvHasNew'");
    view = finder.findRequiredView(source, 2131427452, "field 'llMarket' and method 'gotoMarket'");
    target.llMarket = finder.castView(view, 2131427452, "field 'llMarket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoMarket();
        }
      });
    view = finder.findRequiredView(source, 2131428221, "field 'updateView'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.updateView = view;
    view = finder.findRequiredView(source, 2131428224, "field 'tvLater'");
    target.tvLater = finder.castView(view, 2131428224, "field 'tvLater'");
    view = finder.findRequiredView(source, 2131428225, "field 'tvUpdateNow'");
    target.tvUpdateNow = finder.castView(view, 2131428225, "field 'tvUpdateNow'");
    view = finder.findRequiredView(source, 2131427854, "field 'tvUpdateTitle'");
    target.tvUpdateTitle = finder.castView(view, 2131427854, "field 'tvUpdateTitle'");
    view = finder.findRequiredView(source, 2131427858, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, 2131427858, "field 'tvDescribe'");
    // The back button has no field; it is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, 2131427734, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
  }

  @Override public void unbind(T target) {
    target.textVersion = null;
    target.title = null;
    target.llCheckupdate = null;
    target.tvHasNew = null;
    target.llMarket = null;
    target.updateView = null;
    target.tvLater = null;
    target.tvUpdateNow = null;
    target.tvUpdateTitle = null;
    target.tvDescribe = null;
  }
}
