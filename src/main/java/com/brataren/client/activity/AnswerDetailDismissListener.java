/*
 * Cancel handler that only dismisses actionDialog; the dialog must be non-null when the click
 * arrives, or dismiss() throws.
 */
package com.brataren.client.activity;

import android.view.View;

class AnswerDetailDismissListener
    implements android.view.View.OnClickListener
{

    AnswerDetailDismissListener(AnswerDetailActivity answerdetailactivity)
    {
        activity = answerdetailactivity;
    }

    public void onClick(View view)
    {
        activity.actionDialog.dismiss();
    }

    final AnswerDetailActivity activity;
}
