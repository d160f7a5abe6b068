/*
 * Plain, non-debounced click listener that closes the head picture screen by calling its
 * exitActivity method.
 */
package com.brataren.client.activity.user;

import android.view.View;

class EditHeadPicClickListener implements View.OnClickListener {
  final EditHeadPicActivity activity;

  EditHeadPicClickListener(EditHeadPicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.exitActivity();
  }
}
