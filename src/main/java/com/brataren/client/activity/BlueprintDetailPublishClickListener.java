/*
 * Opens PublishBlueprintActivity pre-filled from the current blueprint. The product id, topic id,
 * title, description and picture list are packed into a Bundle. The screen starts for result with
 * request code 1006, and then the dialog is dismissed.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brataren.client.R;

class BlueprintDetailPublishClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailPublishClickListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PublishBlueprintActivity.class);
        Bundle args = new Bundle();
        args.putInt("spid", activity.productId);
        args.putInt("topicid", activity.topic.getTopicId());
        args.putString("title", activity.topic.getTitle());
        args.putString("describe", activity.product.getDescribe());
        // putSerializable requires getProductPictureList to return a Serializable type.
        args.putSerializable("list", activity.product.getProductPictureList());
        intent.putExtras(args);
        activity.startActivityForResult(intent, 1006);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        activity.dialog.dismiss();
    }
}
