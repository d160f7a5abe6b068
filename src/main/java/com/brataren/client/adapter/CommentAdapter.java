/*
 * RecyclerView adapter that lists CommentItem rows, each bound into a CommentViewHolder3 built
 * from list_item_comment. bindViewHolder fills the avatar, nickname, content, product title, cover
 * and time. For replies it also adds clickable spans that mark the quoted user. The spans and the
 * holder's click listeners call back into listener with ids taken from the comment, reading
 * comments and context through their adapter field at click time.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.CommentItem;
import com.brataren.client.R;
import com.brataren.client.listener.CommentActionListener;
import com.brataren.net.ImageLoaderManager;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
	Context context;	
	private final SparseBooleanArray expandedStates;
	List<CommentItem> comments;
	CommentActionListener listener;
	private int mode;
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createCommentHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns CommentViewHolder3.
		bindViewHolder((CommentViewHolder3) holder, position);
	}
	
	public CommentAdapter(Context context, List<CommentItem> comments, CommentActionListener listener, int mode) {
		this.context = context;
		this.comments = comments;
		this.expandedStates = new SparseBooleanArray();
		this.listener = listener;
		this.mode = mode;
	}
	
	public CommentViewHolder3 createCommentHolder(ViewGroup parent, int viewTyp) {
        LayoutInflater li = LayoutInflater.from(context); 
        View rootView = li.inflate(R.layout.list_item_comment,parent, false);  
        return new CommentViewHolder3(this, rootView);
    }
	
	public void bindViewHolder(CommentViewHolder3 holder, int position) {
		CommentItem comment = comments.get(position);
		SpannableString ss = new SpannableString("");

		int commentType = comment.getCommentType();
		// Both are hidden first so a recycled holder does not keep them from an earlier comment;
		// the switch below turns them back on where needed.
		holder.replyButton.setVisibility(View.GONE);
		holder.parentText.setVisibility(View.GONE);
		// The avatar URL is loaded through the shared ImageLoader from ImageLoaderManager for this
		// context.
		holder.avatarView.setImageUrl(comment.getUserInfo().getHeadPicture(),  ImageLoaderManager.getInstance(context).getImageLoader());
		
		// For a reply, the content gets a two-character prefix, then '@', the parent author's
		// nickname and ':'. A ReplyClickSpan2 covers the '@' and the nickname. For a nickname of
		// length 3, the span runs from 2 to 2 + 3 + 1 = 6, which covers indices 2 to 5.
		if(comment.getParent() != null) {
			ss  = new SpannableString("回复@" + comment.getParent().getUserInfo().getNickName() + ":" + comment.getContent());
			int userId = comment.getParent().getUserInfo().getUserId();
			String role = comment.getToRole();
			ss.setSpan(new ReplyClickSpan2(this, userId, role), 2, 2 + comment.getParent().getUserInfo().getNickName().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			holder.contentText.setText(ss);		
		} else {
			holder.contentText.setText(comment.getContent());
		}
		
		holder.nicknameText.setText(comment.getUserInfo().getNickName());
		holder.productTitleText.setText(comment.getProductInfo().getTitle());
		Glide.with(context).load(comment.getProductInfo().getFocusImg()).crossFade().placeholder(R.color.product_cover_placeholder).into(holder.productCover);
		holder.createTimeText.setText(comment.getCreateTime());
		
        // commentType 0 shows the quoted parent with a CommentParentSpan. Type 1 does the same
        // with RecommentParentSpan and also shows the reply button. Any other type leaves both
        // hidden.
        switch(commentType) {
            case 0:
                if(comment.getParent() != null ) {
                    holder.parentText.setVisibility(View.VISIBLE);
                    ss  = new SpannableString("@" + comment.getParent().getUserInfo().getNickName() + ":" + comment.getParent().getContent());
                    int userId = comment.getParent().getUserInfo().getUserId();
                    String role = comment.getToRole();
                    // The span from 0 to nickname length + 1 covers the '@' and the nickname; a
                    // 3-character nickname gives 0 to 4.
                    ss.setSpan(new CommentParentSpan(this, userId, role), 0,  comment.getParent().getUserInfo().getNickName().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.parentText.setText(ss);
                }
                break;
            case 1:
                if(comment.getParent() != null ) {
                    holder.parentText.setVisibility(View.VISIBLE);
                    ss  = new SpannableString("@" + comment.getParent().getUserInfo().getNickName() + ":" + comment.getParent().getContent());
                    int userId = comment.getParent().getUserInfo().getUserId();
                    String role = comment.getToRole();
                    ss.setSpan(new RecommentParentSpan(this, userId, role), 0,  comment.getParent().getUserInfo().getNickName().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.parentText.setText(ss);
                }
                // Set outside the parent check, so every type 1 comment shows the reply button,
                // even one without a parent.
                holder.replyButton.setVisibility(View.VISIBLE);
                break;
        }
	}

	@Override
	public int getItemCount() {
		return comments.size();
	}
}
