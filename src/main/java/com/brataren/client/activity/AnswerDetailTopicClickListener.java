/*
 * Routes taps on the topic view back to the detail activity, which reopens the answer list for its
 * answerTopicId; the listener keeps no state of its own.
 */
package com.brataren.client.activity;

import android.view.View;

class AnswerDetailTopicClickListener
    implements android.view.View.OnClickListener
{

    AnswerDetailTopicClickListener(AnswerDetailActivity answerdetailactivity)
    {
        activity = answerdetailactivity;
    }

    public void onClick(View view)
    {
        // Reopens the answer list at currentPosition.
        activity.openAnswerList(activity.answerTopicId);
    }

    final AnswerDetailActivity activity;
}
