package com.brataren.client.activity;

import android.view.View;

class AnswerDetailRetryListener
    implements android.view.View.OnClickListener
{

    AnswerDetailRetryListener(AnswerDetailActivity answerdetailactivity)
    {
        activity = answerdetailactivity;
    }

    public void onClick(View view)
    {
        // Retry reopens the answer list at currentPosition.
        activity.openAnswerList(activity.answerTopicId);
    }

    final AnswerDetailActivity activity;
}
