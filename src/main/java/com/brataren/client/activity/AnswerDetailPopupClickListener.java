/*
 * On a tap, requests editing unless actionDialog is currently showing.
 */
package com.brataren.client.activity;

import android.view.View;

class AnswerDetailPopupClickListener
    implements android.view.View.OnClickListener
{

    AnswerDetailPopupClickListener(AnswerDetailActivity answerdetailactivity)
    {
        activity = answerdetailactivity;
    }

    public void onClick(View view)
    {
        // Example: a dialog that was dismissed returns false from isShowing(), so a tap requests
        // editing again; a dialog never created also passes.
        if(activity.actionDialog == null || activity.actionDialog != null && !activity.actionDialog.isShowing())
            activity.requestEdit();
    }

    final AnswerDetailActivity activity;
}
