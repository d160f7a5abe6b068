/*
 * Routes a click on its view to the About screen's gotoMarket method, with butterknife's
 * debouncing base class dropping repeat clicks that arrive in quick succession.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMarketListener extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  AboutMarketListener(AboutActivity$$ViewBinder binder,
      AboutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.gotoMarket();
  }
}
