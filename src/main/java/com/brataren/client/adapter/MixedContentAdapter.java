/*
 * Renders one RecyclerView list from HomeItem entries of several kinds, choosing layout and holder
 * by each item's getType(). Holders get listeners that read items and context from this adapter
 * and call actionListener, and the header's toggle flips the shared expanded flag through
 * productHolder. The fields productHolder, videoHolder, moreHolder, replyHolder and currentComment
 * keep only the most recently bound holder or comment, not a particular row. setActionListener
 * must be called before any comment, reply-name or video tap, because those taps dereference
 * actionListener.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Comment;
import com.brataren.bean.Product;
import com.brataren.bean.VideoSearchResult;
import com.brataren.client.HomeItem;
import com.brataren.client.R;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;

import java.util.HashMap;
import java.util.List;

public class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater inflater;

	Context context;

	List<HomeItem> items;

	/**
	 * Whether the header description is shown. It is read on every header bind and flipped by
	 * ToggleExpandListener, so the state survives rebinding.
	 */
	boolean expanded = false;

	CommentViewHolder5 replyHolder;
	ProductViewHolder5 productHolder;
	TitleViewHolder moreHolder;
	VideoViewHolder videoHolder;
	Comment currentComment;

	/**
	 * Passed with each position into the content view's setContent; this adapter only creates it.
	 */
	private final SparseBooleanArray selectedItems;

    CommentActionListener3 actionListener;
	private HashMap<String, Object> replyCache = new HashMap<>();

	public MixedContentAdapter(List<HomeItem> items, Context context) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		selectedItems = new SparseBooleanArray();
	}

	// View types: 0 product header, 1 and 3 section titles, 2 video item, 4 comment item
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A viewType outside 0 to 4 leaves this null, and null is returned.
		RecyclerView.ViewHolder viewHolder = null;
		View v;
		switch (viewType) {
			case 0:
				v = inflater.inflate(R.layout.view_videoitem_header, parent, false);
				viewHolder = new ProductViewHolder5(this, v);
				break;
			case 1:
			case 3:
				v = inflater.inflate(R.layout.view_videoitem_rule, parent, false);
				viewHolder = new TitleViewHolder(this, v);
				break;
			case 2:
				v = inflater.inflate(R.layout.view_videoiten_recommendation, parent, false);
				viewHolder = new VideoViewHolder(this, v);
				break;
			case 4:
				v = inflater.inflate(R.layout.view_comment_item, parent, false);
				viewHolder = new CommentViewHolder5(this, v);
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The casts below hold because getItemViewType returns this same getType() value, so each
		// position gets the holder class created for it.
		HomeItem homeItem = items.get(position);
		switch (homeItem.getType()) {
			case 0:
				productHolder = (ProductViewHolder5) viewHolder;
				Product product = items.get(position).getProduct();
				int pv = product.getPv();
				productHolder.title.setText(product.getTitle());
				// Holders are recycled, so each branch sets the visibility of both the description
				// and the icon. Without a description, both are hidden.
				if(StringUtils.isNotEmpty(product.getDescribe())){
					productHolder.describe.setVisibility(View.VISIBLE);
					productHolder.icon.setVisibility(View.VISIBLE);
					productHolder.describe.setText(product.getDescribe());
					if(expanded){
						productHolder.icon.setImageResource(R.mipmap.icon_video_des_close);
						productHolder.describe.setVisibility(View.VISIBLE);
					} else {
						productHolder.describe.setVisibility(View.GONE);
						productHolder.icon.setImageResource(R.mipmap.icon_video_des_open);
					}
					// The listener acts on the productHolder field, which this bind has just set.
					productHolder.icon.setOnClickListener(new ToggleExpandListener(this));
				} else {
					productHolder.describe.setVisibility(View.GONE);
					productHolder.icon.setVisibility(View.GONE);
				}

				// Counts above 9999 are formatted; smaller counts are shown as plain numbers.
				if(pv > 9999){
					productHolder.pv.setText(AppUtils.formatCount(pv));
				} else {
					productHolder.pv.setText(pv + "");
				}
				break;
			case 1:
				moreHolder = (TitleViewHolder) viewHolder;
				moreHolder.title.setText(items.get(position).getTitle());
				break;
			case 2:
				videoHolder = (VideoViewHolder) viewHolder;
				VideoSearchResult videoSearchResult = items.get(position).getVideoSearchResult();
				videoHolder.title.setText(videoSearchResult.getTitle());
				if(videoSearchResult.getPv() > 9999){
					// getPv() is an int, so this is integer division and floor changes nothing:
					// 25000 / 10000 is 2, shown as 2万.
					videoHolder.playCount.setText((int)java.lang.Math.floor(videoSearchResult.getPv() / 10000) + "万");
				} else {
					videoHolder.playCount.setText(videoSearchResult.getPv() + "");
				}

				Glide.with(context).load(videoSearchResult.getFocusImg()).centerCrop().dontAnimate().placeholder(R.mipmap.morentu_recomend).into(videoHolder.cover);
				// Only the row at adapter position 5 hides its divider; the else branch restores
				// it on a recycled holder.
				if(position == 5){
					videoHolder.divider.setVisibility(View.GONE);
				} else {
					videoHolder.divider.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				moreHolder = (TitleViewHolder) viewHolder;
				// The title shows only when another item follows it: with 8 items, position 7
				// hides it and position 6 shows it.
				if(items.size() > position + 1){
					moreHolder.title.setVisibility(View.VISIBLE);
					moreHolder.title.setText(items.get(position).getTitle());
				} else {
					moreHolder.title.setVisibility(View.GONE);
				}
				break;
			case 4:
				SpannableString buffer = new SpannableString("");
				replyHolder = (CommentViewHolder5) viewHolder;
				currentComment = items.get(position).getComment();
				if(StringUtils.isNotEmpty(currentComment.getComment().getHeadPicture())){
					Glide.with(context).load(currentComment.getComment().getHeadPicture()).error(R.mipmap.head_pic_default).into(replyHolder.avatar);
				} else {
					replyHolder.avatar.setImageResource(R.mipmap.head_pic_default);
				}
				replyHolder.nickname.setText(currentComment.getComment().getNickName());
				replyHolder.time.setText(currentComment.getComment().getCreateTime());
				// When the parent comment has content, the text becomes a reply prefix, the
				// parent's nickname and this comment's content, with the name made clickable.
				// Otherwise only this comment's content is shown.
				if(currentComment.getParentComment().getContent() != null) {
					if(TextUtils.isEmpty(buffer)) {
						String replyReplyContent = "回复@" + currentComment.getParentComment().getNickName() + ":" + currentComment.getComment().getContent();
						buffer = new SpannableString(replyReplyContent);
						int userId = currentComment.getParentComment().getUserId();
						String role = currentComment.getParentComment().getRole();
						// The span runs from index 2, the '@', to 3 plus the nickname length,
						// exclusive. For nickname Tom the text 回复@Tom:... gets the span over 2 to
						// 6, covering @Tom.
						buffer.setSpan(new ReplyClickableSpan(this, userId, role), 2, 3 + currentComment.getParentComment().getNickName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						replyCache.put(position + "reply", buffer);
					}
					replyHolder.content.setContent(buffer, selectedItems, position);
				} else {
					replyHolder.content.setContent(currentComment.getComment().getContent(), selectedItems, position);
				}
				// Zero or negative totals hide the count; positive ones go through formatCount.
				if(currentComment.getComment().getSupportTotal() > 0){
					replyHolder.supportCount.setText(AppUtils.formatCount(currentComment.getComment().getSupportTotal()));
					replyHolder.supportCount.setVisibility(View.VISIBLE);
				} else {
					replyHolder.supportCount.setVisibility(View.GONE);
				}
				// Only an isSupport of 1 selects the supported icon; any other value shows the
				// plain one.
				if(currentComment.getComment().getIsSupport() == 1) {
					replyHolder.supportIcon.setImageResource(R.mipmap.icon_supported);
				} else {
					replyHolder.supportIcon.setImageResource(R.mipmap.icon_support);
				}
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
            // The view type equals the item's getType(), which keeps onCreateViewHolder and
            // onBindViewHolder switching on the same value.
            return items.get(position).getType();
	}

	@Override
	public int getItemCount() {
		// A null list shows as empty; the other methods index items only at positions below this
		// count.
		return (items == null) ? 0 : items.size();
	}

	/**
	 * Returns the index of the first comment item, which has type 4, and 0 if there is none. For
	 * types [0, 1, 2, 4] it returns 3.
	 */
	public int findFirstReplyPosition() {
		for (int i = 0; i < items.size(); i++) {
			if(items.get(i).getType() == 4){
				return i;
			}
		}
		return 0;
	}

	public void setActionListener(CommentActionListener3 actionListener) {
		this.actionListener = actionListener;
	}

}
