/*
 * Clickable span over the "@nickname" part of a reply comment. It draws that text in the
 * reply-name colour without an underline, and a click passes the replied-to user's id and role to
 * the adapter's detail listener.
 */
package com.brataren.client.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.brataren.client.R;

class ReplySpan extends ClickableSpan {
	final ProductDetailAdapter2 adapter;
	final int userId;
	final String role;

	ReplySpan(ProductDetailAdapter2 adapter, int uid, String role) {
		super();
		this.adapter = adapter;
		this.userId = uid;
		this.role = role;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setColor(adapter.context.getResources().getColor(R.color.reply_name));
	}

	@Override
	public void onClick(View widget) {
		// An id of zero or below makes the click do nothing.
		if (userId > 0) {
			adapter.detailListener.onUserClick(userId,role);
		}

	}
}
