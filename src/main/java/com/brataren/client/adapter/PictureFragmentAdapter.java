/*
 * Pages a list of Picture objects by creating an ImagePreviewFragment per page from the picture's
 * id and URL, plus the zoomable, showThumbnails and pageType values fixed at construction. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged makes FragmentStatePagerAdapter
 * destroy its existing pages and build them again from the current list.
 */
package com.brataren.client.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brataren.bean.Picture;
import com.brataren.client.fragment.ImagePreviewFragment;

import java.util.List;

public class PictureFragmentAdapter extends FragmentStatePagerAdapter {
	
	List<Picture> pictures;
	boolean zoomable = false;
	boolean showThumbnails = true; 
	int pageType;
	
	
	public PictureFragmentAdapter(FragmentManager fm, List pictures, boolean zoomable, boolean showThumbnails, int pageType) {
		super(fm);
		this.pictures = pictures;
		this.zoomable = zoomable;
		this.showThumbnails = showThumbnails;
		this.pageType = pageType;
	}

	@Override
	public Fragment getItem(int position) {
		Picture picture = pictures.get(position);
		String image = picture.getPicUrl();
		return ImagePreviewFragment.newInstance(picture.getPicId(), image, zoomable, showThumbnails, pageType);
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	
	@Override
	public int getItemPosition(Object object) {
	    // always "position none", so pages get recreated
	    return -2;
	}
}
