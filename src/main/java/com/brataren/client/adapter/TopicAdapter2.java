/*
 * Shows Topic rows, each with a title, a picture count, a description, an expired flag and four
 * thumbnails whose height is derived from the screen width. Each bind sets all four heights to
 * itemWidth and issues a rounded-corner Glide load into every slot. openTopic starts
 * BlueprintListActivity for a topic id and is reached through TopicClickListener when a row is
 * tapped; it casts the context to TopicListActivity for the transition animation.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.bean.Topic;
import com.brataren.client.R;
import com.brataren.client.activity.BlueprintListActivity;
import com.brataren.client.activity.TopicListActivity;
import com.brataren.util.AppUtils;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter2 extends RecyclerView.Adapter {
    List<Topic> topics = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private int screenWidth;
    private int itemWidth;
    /**
     * Holds the last holder bound and is overwritten on each bind.
     */
    private TopicHolder holder;

    public TopicAdapter2(Context context, List<Topic> topics) {
        this.context = context;
        this.topics = topics;
        inflater = LayoutInflater.from(context);
        screenWidth = AppUtils.getScreenWidth(context);
        // Subtracts five 10 dp gaps and splits the rest in four; for example, a 1080 px screen at
        // 3 px per dp gives (1080 - 150) / 4 = 232 px.
        itemWidth = (screenWidth -  AppUtils.dpToPx(context, 10.0F) * 5) / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_topiclist_item, parent, false);
        return new TopicHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (TopicHolder) viewHolder;
        Topic topic = topics.get(position);
        holder.titleView.setText(topic.getTitle());
        holder.countView.setText(topic.getCountPic() + "张图片");
        holder.describeView.setText(topic.getDescribe());
        // Both branches set the visibility, so a recycled row drops an earlier topic's expired
        // flag.
        if (topic.isExpiresFlag())
            holder.expiredView.setVisibility(View.VISIBLE);
        else
            holder.expiredView.setVisibility(View.GONE);

        // Set on every bind because the layout params belong to the recycled view.
        holder.picture1.getLayoutParams().height = itemWidth;
        holder.picture2.getLayoutParams().height = itemWidth;
        holder.picture3.getLayoutParams().height = itemWidth;
        holder.picture4.getLayoutParams().height = itemWidth;
        // Each slot gets a load call on every bind. Slots past the end of the list, and all four
        // slots when picList is null, are loaded without any
        // picList entry.
        if (topic.getPicList() != null ) {
            // List index i fills slot i + 1; for example, a list with two URLs fills picture1 and
            // picture2 from the list, and picture3 and picture4 take the load("") branch. Every
            // load applies CornerTransformation with 3, uses one colour for both error and
            // placeholder, and turns off the crossfade with dontAnimate.
            if (topic.getPicList().size() > 0)
                Glide.with(context).load((topic.getPicList().get(0)))
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture1);
            else
                Glide.with(context).load("")
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture1);
            if (topic.getPicList().size() > 1)
                Glide.with(context).load((topic.getPicList().get(1)))
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture2);
            else
                Glide.with(context).load("")
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture2);
            if (topic.getPicList().size() > 2)
                Glide.with(context).load((topic.getPicList().get(2)))
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture3);
            else
                Glide.with(context).load("")
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture3);
            if (topic.getPicList().size() > 3)
                Glide.with(context).load((topic.getPicList().get(3)))
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture4);
            else
                Glide.with(context).load("")
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(holder.picture4);
        } else {
            // Applies the same empty-source load to all four slots, one after another.
            for (ImageView picture : new ImageView[]{holder.picture1, holder.picture2, holder.picture3, holder.picture4}) {
                Glide.with(context).load("")
                    .error(R.color.image_error_bg)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
                    .placeholder(R.color.image_error_bg)
                    .dontAnimate()
                    .into(picture);
            }
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Passes the id under the extra key "topicid". The transition call means the context must be a
     * TopicListActivity; otherwise a ClassCastException is thrown after the new activity has
     * already been started.
     */
    public void openTopic(int topicId) {
        Intent intent = new Intent(context, BlueprintListActivity.class);
        intent.putExtra("topicid", topicId);
        context.startActivity(intent);
        ((TopicListActivity) context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }

}
