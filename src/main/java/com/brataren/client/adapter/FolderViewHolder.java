/*
 * Holds the four views of one folder row and binds a Folder into them: the name, the picture count
 * with its unit string, and the cover thumbnail. FolderAdapter toggles the check indicator itself.
 * The constructor stores the holder as the view's tag, which FolderAdapter.getView uses when it
 * reuses views.
 */
package com.brataren.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Folder;
import com.brataren.client.R;

import java.io.File;

/** 
 * @Description: 文件夹视图绑定
 */
class FolderViewHolder {

	final FolderAdapter adapter;

	ImageView coverView;
	TextView nameView;
	TextView countView;
	ImageView checkView;

    FolderViewHolder(FolderAdapter adapter, View view) {
		
    	this.adapter = adapter;

		this.coverView = (ImageView) view.findViewById(R.id.cover);
		this.nameView = (TextView) view.findViewById(R.id.name);
		this.countView = (TextView) view.findViewById(R.id.size);
		this.checkView = (ImageView) view.findViewById(R.id.indicator);

		view.setTag(this);
	}

    /**
     * data binding
     */
	void bind(Folder folder) {
		
		// A null folder, as given for row 0, leaves all views unchanged.
		if (folder != null) {
			
			nameView.setText(folder.name);
			
			if (folder.images != null) {
				countView.setText(String.format(
						"%d%s", 
						folder.images.size(), 
						this.adapter.context.getResources().getString(R.string.picture_unit)));
			} else {
				countView.setText("*" + this.adapter.context.getResources().getString(R.string.picture_unit));
			}

			if (folder.cover != null) {
				// The cover is loaded from its file path with centerCrop, and the default folder
				// image shows while it loads.
				Glide.with(this.adapter.context)
						.load(new File(folder.cover.path))
						.placeholder(R.drawable.folder_default)
						.centerCrop()
						.into(coverView);
			} else {
				coverView.setImageResource(R.drawable.folder_default);
			}
		}
	}
}
