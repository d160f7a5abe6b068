/*
 * Confirm handler that runs confirmDelete() first, then dismisses actionDialog, which must be
 * non-null when the click arrives.
 */
package com.brataren.client.activity;

import android.view.View;

class AnswerDetailDismissAndRefreshListener
    implements android.view.View.OnClickListener
{

    AnswerDetailDismissAndRefreshListener(AnswerDetailActivity answerdetailactivity)
    {
        activity = answerdetailactivity;
    }

    public void onClick(View view)
    {
        activity.confirmDelete();
        activity.actionDialog.dismiss();
    }

    final AnswerDetailActivity activity;
}
