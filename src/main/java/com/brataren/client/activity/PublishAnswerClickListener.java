/*
 * Opens PublishAnswerActivity from the answer detail screen, passing describe as answer, topicId
 * as spid, answerTopicId as topicid and title as extras, then closes the action dialog.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;
import com.brataren.client.R;

class PublishAnswerClickListener implements View.OnClickListener {
    final AnswerDetailActivity activity;

    PublishAnswerClickListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activityContext, PublishAnswerActivity.class);

        intent.putExtra("answer", activity.describe);
        intent.putExtra("spid", activity.topicId);
        intent.putExtra("topicid", activity.answerTopicId);
        intent.putExtra("title", activity.title);

        // Started for a result with request code 304, so the activity's onActivityResult can
        // recognise the return from this screen.
        activity.startActivityForResult(intent, 304);
        activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
        activity.actionDialog.dismiss();
    }
}
