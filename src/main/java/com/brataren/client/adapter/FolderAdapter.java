/*
 * Backs a BaseAdapter list of local image folders whose first row is a synthetic row for all
 * images. Row 0 has no Folder behind it: getFolder returns null there, its count is summed over
 * every folder, and its cover comes from the first folder. Rows 1 to n map to folders at index i -
 * 1 and are drawn by FolderViewHolder.bind. selectedIndex uses the same row numbering, so 0
 * selects the all-images row.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.brataren.bean.Folder;
import com.brataren.client.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

	/*
	 * globals
	 */
	Context context;
	int thumbSize;

	/*
	 * LayoutInflater
	 */
	private LayoutInflater inflater;

	/*
	 * local folder list
	 */
	private List<Folder> folders = new ArrayList();

	/*
	 * selected index
	 */
	int selectedIndex = 0;


    /**
     * constructor
     */
	public FolderAdapter(Context ctx) {

		this.context = ctx;

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.thumbSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
	}

	/**
	 * null-safe setter
	 */
	public void setFolders(List<Folder> folderList) {

		// A non-empty list is stored by reference. A null or empty argument clears whatever list
		// is currently held, which may be a list a caller passed earlier.
		if (folderList != null && folderList.size() > 0) {
			this.folders = folderList;
		} else {
			this.folders.clear();
		}
		this.notifyDataSetChanged();
	}

	/**
	 * folder items count
	 */
	@Override
	public int getCount() {
		// One more than the folder count because of the all-images row, so an empty list still
		// shows one row.
		return this.folders.size() + 1;
	}

	/**
	 * folder item by index
	 */
	@Override
	public Object getItem(int i) {
		return this.getFolder(i);
	}

	/**
	 * folder item by index
	 */
	public Folder getFolder(int i) {
		// Row 0 gives null, and row 3 gives folders.get(2).
		return (i == 0) ? null : this.folders.get(i - 1);
	}

	/**
	 * folder item id
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}

    /**
     * getView method
     */
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		FolderViewHolder holder;

		// A new row view gets a new holder, which tags itself onto the view; recycled views get
		// their holder back from that tag.
		if (view == null) {

			view = inflater.inflate(R.layout.item_folder, viewGroup, false);
			holder = new FolderViewHolder(this, view);

		} else {

			holder = (FolderViewHolder) view.getTag();
		}

		if (holder != null) {

			if (i == 0) {

				// name
				holder.nameView.setText(R.string.folder_all);

				// count
				holder.countView.setText(String.format(
						"%d%s", 
						countImages(),
						this.context.getResources().getString(R.string.picture_unit)));

				// 生成一张虚拟的cover
				if (this.folders.size() > 0) {
					// The first folder's cover stands in for the all-images cover. With no
					// folders, the cover view is not touched.
					Folder folder = this.folders.get(0);
					if (folder != null && folder.cover != null) {
						Glide.with(this.context)
							.load(new File(folder.cover.path))
							.error(R.drawable.folder_default)
							.centerCrop()
							.into(holder.coverView);
					} else {
						holder.coverView.setImageResource(R.drawable.folder_default);
					}
				}
			} else {

				// data binding
				holder.bind(this.getFolder(i));
			}

			// check status
			if (this.selectedIndex == i) {
				// Only the row equal to selectedIndex shows the check. INVISIBLE hides the view
				// but keeps its layout space.
				holder.checkView.setVisibility(View.VISIBLE);
			} else {
				holder.checkView.setVisibility(View.INVISIBLE);
			}
		}

		return view;
	}

	/**
	 * count images
	 */
	private int countImages() {

		int totalCount =0;
		// Example: folders holding 3 images, 0 images and a null images list total 3.
		if (this.folders == null || this.folders.size() <= 0) {
			return totalCount;
		}
		for (Folder folder : this.folders) {
			// A null images list adds nothing to the total; bind() shows "*" for such a list.
			if (folder.images != null) {
				totalCount += folder.images.size();
			}
		}
		return totalCount;
	}

	/**
	 * set index
	 */
	public void setSelectedIndex(int i) {

		// Redraws the list only when the selection actually changes.
		if (this.selectedIndex != i) {
			this.selectedIndex = i;
			notifyDataSetChanged();
		}
	}

	/**
	 * get index
	 */
	public int getSelectedIndex() {
		return this.selectedIndex;
	}
}
