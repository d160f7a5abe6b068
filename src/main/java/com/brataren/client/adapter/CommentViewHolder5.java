/*
 * Holds one comment row of MixedContentAdapter and wires its taps. A tap on the text goes to
 * support, the compose view goes to oppose, and avatar and nickname share one user-profile
 * listener. Each listener reads the holder's position when tapped, so a reused holder reports the
 * row it currently shows.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.ExpandableTextView;

public class CommentViewHolder5 extends RecyclerView.ViewHolder {

	CircleImage avatar;

    TextView nickname;

    TextView time;

    TextView contentText;
    
    ExpandableTextView content;

    View opposeButton;

    ImageView supportIcon;

	TextView supportCount;

	final MixedContentAdapter outer;

	public CommentViewHolder5(MixedContentAdapter outer, View itemView) {
		super(itemView);

		this.outer = outer;

		itemView.setBackgroundResource(R.color.logo_placeholder);
    	
    	avatar = (CircleImage) itemView.findViewById(R.id.avatar);
        nickname = (TextView) itemView.findViewById(R.id.nickname);
        time = (TextView) itemView.findViewById(R.id.time);
    	content = (ExpandableTextView) itemView.findViewById(R.id.content);
    	// contentText is the inner text view of the expandable content, so it is looked up inside
    	// content rather than in itemView.
    	contentText = (TextView) content.findViewById(R.id.expandable_text);
    	opposeButton =  itemView.findViewById(R.id.compose);
    	supportIcon = (ImageView) itemView.findViewById(R.id.support_icon);
		supportCount = (TextView) itemView.findViewById(R.id.support_count);

		avatar.setImageResource(R.mipmap.head_pic_default);
		// LinkMovementMethod is what lets the ClickableSpan put on reply names during bind respond
		// to taps.
		contentText.setMovementMethod(LinkMovementMethod.getInstance());
		contentText.setOnClickListener(new SupportClickListener2(this, outer));

		opposeButton.setOnClickListener(new OpposeClickListener(this, outer));

		// One listener instance serves both views; it tells them apart by view id when logging.
		UserProfileClickListener userProfileListener = new UserProfileClickListener(this, outer);
        nickname.setOnClickListener(userProfileListener);
        avatar.setOnClickListener(userProfileListener);
	}
}
