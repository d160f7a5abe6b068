/*
 * Opens ContentDetailActivity for the tapped publish card, passing the item's getSpId() as the
 * "id" extra, after logging an analytics event. It reads items and context through the holder's
 * adapter. The context must be an Activity, which starts the screen for a result with request code
 * 102 and a slide-in transition.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.bean.PublishItem;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class ContentDetailClickListener implements View.OnClickListener{
    final CardViewHolder holder;

    final PublishAdapter2 outer;

    ContentDetailClickListener(CardViewHolder holder, PublishAdapter2 outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // items is indexed at one less than getLayoutPosition(). Keep this offset in step with the rows the
        // adapter lays out.
        int position = holder.getLayoutPosition() - 1;
        MobclickAgent.onEvent(holder.outer.context, AnalyticsEvents.personalHomepagePublish);

        // At layout position 0 the index is -1, and items.get throws.
        PublishItem item = holder.outer.items.get(position);
        Intent intent = new Intent(holder.outer.context, ContentDetailActivity.class);
        intent.putExtra("id", item.getSpId());
        ((Activity) holder.outer.context).startActivityForResult(intent, 102);
        ((Activity) holder.outer.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
