/*
 * Back button handler that closes the answer detail screen through finishWithResult() rather than
 * a plain finish().
 */
package com.brataren.client.activity;

import android.view.View;

class AnswerDetailBackListener
    implements android.view.View.OnClickListener
{

    AnswerDetailBackListener(AnswerDetailActivity answerdetailactivity)
    {
        activity = answerdetailactivity;
    }

    public void onClick(View view)
    {
        activity.finishWithResult();
    }

    final AnswerDetailActivity activity;
}
