/*
 * ButterKnife view binder for ReportActivity. bind finds the required view by resource id and
 * attaches a BackButtonClickListener that calls the target's onBack, and unbind does nothing.
 */
package com.brataren.client.activity.product;

import android.view.View;

import butterknife.ButterKnife;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427734, "method 'onBack'");
    view.setOnClickListener(new BackButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
