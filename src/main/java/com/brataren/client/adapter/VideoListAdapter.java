/*
 * Shows a list of VideoSearchResult entries as cards of a single view type. The constructor
 * computes itemHeight before any holder exists, because VideoCardViewHolder sizes its cover from
 * it. Each bind loads the focus image with Glide and sets the title and the formatted play count.
 * The context must be an Activity.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.VideoSearchResult;
import com.brataren.client.R;
import com.brataren.util.AppUtils;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

	private LayoutInflater inflater;

	 Context context;

	List<VideoSearchResult> videos;

	private int screenWidth;
	int itemHeight;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createVideoHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createVideoHolder is the only holder this adapter makes, and
		// viewType is ignored.
		bindVideoHolder((VideoCardViewHolder) holder,position);
	}

	public VideoListAdapter(Context context, List<VideoSearchResult> videos) {
		this.context = context;
		this.videos = videos;
		this.inflater = LayoutInflater.from(context);
		// Runs before any holder is created, because each new holder reads itemHeight.
		computeItemWidth();
	}

	public VideoCardViewHolder createVideoHolder(ViewGroup parent, int viewType) {
		VideoCardViewHolder viewHolder;
		View v = inflater.inflate(R.layout.view_videolist_item, parent, false);
		viewHolder = new VideoCardViewHolder(this, v);
		return viewHolder;
	}

	public void bindVideoHolder(VideoCardViewHolder viewHolder, int position) {
		VideoSearchResult video = videos.get(position);
		Glide.with(context).load(video.getFocusImg()).crossFade().placeholder(R.mipmap.morentu_recomend).into(viewHolder.cover);
		viewHolder.title.setText(video.getTitle());
		// Unlike MixedContentAdapter, every count goes through formatCount here, followed by the
		// plays suffix.
		viewHolder.playCount.setText(AppUtils.formatCount(video.getPv()) + "次播放");
	}

	@Override
	public int getItemCount() {
		return (videos == null) ? 0 : videos.size();
	}

	private void computeItemWidth() {
		screenWidth = AppUtils.getScreenRect((Activity) context).width();
		// Multiplying before dividing keeps integer precision: a width of 1080 gives 1080 * 5 / 9
		// = 600.
		itemHeight = screenWidth * 5 / 9;
	}

}
