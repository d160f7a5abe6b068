/*
 * Sends a debounced back click on MyCommentActivity to its backClick() method; the view binder is
 * stored with the activity.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCommentBackClickListener extends DebouncingOnClickListener {

    final MyCommentActivity$$ViewBinder binder;
    final MyCommentActivity activity;

    MyCommentBackClickListener(MyCommentActivity$$ViewBinder myCommentActivityViewBinder, MyCommentActivity activity) {
        binder = myCommentActivityViewBinder;
        this.activity = activity;
    }

    /**
     * The butterknife base class calls doClick only for clicks it does not drop as too close to a
     * previous one.
     */
    @Override
    public void doClick(View view) {
        activity.backClick();
    }
}
