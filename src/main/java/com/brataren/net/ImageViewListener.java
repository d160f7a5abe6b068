package com.brataren.net;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Puts a loaded bitmap into its view. On an error the placeholder set by loadImage stays.
 */
class ImageViewListener implements ImageLoader.ImageListener {
	final ImageLoaderManager manager;
	final ImageView imageView;

	ImageViewListener(ImageLoaderManager manager, ImageView imageView) {
		this.manager = manager;
		this.imageView = imageView;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		// A cache miss first calls back with no bitmap; the placeholder stays until it arrives.
		if (response.getBitmap() != null) {
			imageView.setImageBitmap(response.getBitmap());
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
