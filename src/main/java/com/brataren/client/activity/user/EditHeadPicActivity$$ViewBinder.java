/*
 * Wires the three buttons of EditHeadPicActivity's layout to click listeners that stand for its
 * take, pick and save methods. findRequiredView reports the quoted method name when a view is
 * absent. unbind has nothing to clear because no fields are bound.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EditHeadPicActivity$$ViewBinder<T extends EditHeadPicActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427579, "method 'take'");
    ((View) view).setOnClickListener(
      new EditHeadPicTakeListener(this, target));
    view = finder.findRequiredView(source, 2131427580, "method 'pick'");
    ((View) view).setOnClickListener(
      new EditHeadPicPickListener(this, target));
    view = finder.findRequiredView(source, 2131427581, "method 'save'");
    ((View) view).setOnClickListener(
      new EditHeadPicSaveListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
