/*
 * Deletes one row in CreateOfficialWebsiteActivity. It closes the row's slide layout and removes
 * the websiteMap entry keyed by the clicked view's Integer tag. It then rebuilds all ten rows so
 * the remaining sites fill rows from the top, in websiteMap's iteration order. With nothing left,
 * row 0 stays visible and empty and its delete button is disabled.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brataren.bean.WebsiteItemBean;
import com.brataren.client.R;
import com.brataren.util.Logger;
import com.brataren.widget.SlideViewLayout;

import java.util.ArrayList;
import java.util.Map;

//
// 删除标签所指的一行网址，并重新排列剩余各行
//
class WebsiteItemClickListener implements View.OnClickListener {

	final CreateOfficialWebsiteActivity activity;

	final SlideViewLayout layout;

	WebsiteItemClickListener(CreateOfficialWebsiteActivity activity,
			SlideViewLayout layout) {

		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {

		int tagId = (Integer) view.getTag();
		Logger.error("one", "tagId::" + tagId);

		this.layout.close();

		if (this.activity.websiteMap != null && this.activity.websiteMap.size() > 0) {
			// The key is removed only when the tag is below the map size, which fits keys running
			// from 0 to size - 1.
			if (tagId < this.activity.websiteMap.size()) {
				// 点击第几行，就将第几行website网址删除
				this.activity.websiteMap.remove(Integer.valueOf(tagId));
			}
		}

		// 存储删除后，更新的网址
		ArrayList<WebsiteItemBean> newWebsites = new ArrayList<WebsiteItemBean>();
		Intent intent = new Intent(this.activity, PerPublishHomePageActivity.class);
		for (Map.Entry<Integer, WebsiteItemBean> entry : this.activity.websiteMap
				.entrySet()) {
			int key = entry.getKey();
			newWebsites.add(entry.getValue());
		}

		// 清空website
		this.activity.websiteMap.clear();

		// 清空所有行
		for (int i = 0; i < 10; i++) {
			RelativeLayout layoutNumber = this.activity.rowLayouts.get(i);
			layoutNumber.setVisibility(View.GONE);

			EditText nameText = this.activity.nameEdits.get(i);
			nameText.setText("");
			EditText urlText = this.activity.urlEdits.get(i);
			urlText.setText("");

		}

		// 重置website
		this.activity.websiteMap.clear();
		if (newWebsites != null && newWebsites.size() > 0) {

			// Example: with sites A, B and C and B deleted, A and C refill rows 0 and 1, and row 2
			// stays hidden.
			for (int i = 0; i < newWebsites.size(); i++) {
				RelativeLayout layoutNumber = this.activity.rowLayouts.get(i);
				layoutNumber.setVisibility(View.VISIBLE);

				EditText nameText = this.activity.nameEdits.get(i);
				nameText.setText(newWebsites.get(i).getWebSiteName());
				EditText urlText = this.activity.urlEdits.get(i);
				urlText.setText(newWebsites.get(i).getWebSiteUrl());

			}
		} else {
			EditText nameText = this.activity.nameEdits.get(0);
			nameText.setText("");
			EditText urlText = this.activity.urlEdits.get(0);
			urlText.setText("");

			RelativeLayout layoutNumber = this.activity.rowLayouts.get(0);
			layoutNumber.setVisibility(View.VISIBLE);

			ImageView cameraView = this.activity.deleteButtons.get(0);
			cameraView.setBackgroundResource(R.mipmap.cancle_websiteitem_false_icon);
			this.activity.deleteButtons.get(0).setEnabled(false);

		}

	}

}
