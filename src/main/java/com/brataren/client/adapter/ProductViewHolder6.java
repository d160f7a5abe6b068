/*
 * Caches the views of one product row and attaches four click listeners once, when the holder is
 * created. Each listener gets this holder and reads getLayoutPosition() only when a click happens,
 * so no per-bind rewiring is needed when the row is recycled. Avatar and nickname clicks open the
 * product author's profile. Description and action-bar clicks go to the adapter's
 * ItemSelectListener.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTextView;

public class ProductViewHolder6 extends RecyclerView.ViewHolder {

    /**
     * The listeners reach the products, the topic and actionListener through this reference.
     */
    final TopicDetailAdapter adapter;
    CircleImage avatarView;
    CustomTextView nicknameView;
    TextView commentCountView;
    TextView describeView;
    TextView likeCountView;
    LinearLayout actionBar;
    TextView timeView;

    public ProductViewHolder6(TopicDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Several ids (material_describe, avatar, nickname, top_right_text) are the same ones the
        // header layout uses.
        describeView = (TextView) view.findViewById(R.id.material_describe);
        commentCountView = (TextView) view.findViewById(R.id.comment_count);
        likeCountView = (TextView) view.findViewById(R.id.like_count);
        avatarView = (CircleImage) view.findViewById(R.id.avatar);
        nicknameView = (CustomTextView) view.findViewById(R.id.nickname);
        actionBar = (LinearLayout) view.findViewById(R.id.product_action_bar);
        timeView = (TextView) view.findViewById(R.id.top_right_text);
        // Each holder creates its listeners once and they outlive every rebind; they depend only
        // on the holder's position.
        avatarView.setOnClickListener(new AvatarClickListener(this, adapter));
        nicknameView.setOnClickListener(new NicknameClickListener(this, adapter));
        describeView.setOnClickListener(new DescribeClickListener(this, adapter));
        actionBar.setOnClickListener(new ActionBarClickListener(this, adapter));
    }
}
