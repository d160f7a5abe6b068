/*
 * Shows SubjectRecommend entries as rows with a picture, a title and a description, with the
 * picture size computed from the screen width once at construction. Each bind starts an image load
 * through ImageLoaderManager and keeps the returned container in the holder, passing the holder's
 * previous container in. Taps reach the optional OnRecommendItemListener through
 * RecommendHolderClickListener, which reads the listener field at click time, so
 * setRecommendListener may be called after rows exist.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brataren.bean.SubjectRecommend;
import com.brataren.client.R;
import com.brataren.net.ImageLoaderManager;
import com.brataren.util.AppUtils;

import java.util.List;

public class RecommendAdapter2  extends RecyclerView.Adapter {
    private Context context;
    private List<SubjectRecommend> recommends;
    private LayoutInflater inflater;
    private int imageWidth; // width of subject picture
    int imageHeight; // height of subject picture
    OnRecommendItemListener listener;
    /**
     * Holds the last recommendation bound and is overwritten on each bind.
     */
    SubjectRecommend recommend;

    public RecommendAdapter2(Context context, List<SubjectRecommend> recommends) {
        this.context = context;
        this.recommends = recommends;
        this.inflater = LayoutInflater.from(context);
        measureImages();
    }

    public void setRecommendListener(OnRecommendItemListener listener) {
        this.listener = listener;
    }

    /**
     * Example: a 1080 px screen and a 15 px dimen give imageWidth 1080 - 60 = 1020 and imageHeight
     * 510, a 2:1 picture. It must run before any holder is created, because RecommendHolder reads
     * imageHeight in its constructor; a context that is not an Activity makes the cast throw.
     */
    private void measureImages() {

        imageWidth = AppUtils.getScreenRect((Activity) context).width() -
                context.getResources().getDimensionPixelSize(R.dimen.category_content_padding_vertical) * 4;
        imageHeight = imageWidth / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindRecommend((RecommendHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return recommends == null ? 0 : recommends.size();
    }

    public RecommendHolder createRecommendHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_subject_detail_item, parent, false);
        return new RecommendHolder(this, view);
    }

    public void bindRecommend(RecommendHolder holder, int position) {
        recommend = recommends.get(position);
        // The holder's earlier image container is passed in and replaced by the returned one, so
        // the holder keeps the container of its latest request.
        holder.imageHolder = ImageLoaderManager.getInstance(context)
                .loadImage(holder.imageHolder, recommend.getPictureUrl(), holder.pictureView, imageWidth, imageHeight, R.color.default_image_bg);
        holder.titleView.setText(recommend.getTitle());
        holder.describeView.setText(recommend.getDescribe());
    }
}
