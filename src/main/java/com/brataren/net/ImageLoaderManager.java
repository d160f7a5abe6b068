/*
 * Holds one Volley request queue, built on the application Context, and two ImageLoaders over it.
 * The general loader has its own cache and a 100 ms batch delay and is exposed by getImageLoader.
 * The thumbnail loader has a half-size cache and no delay and is used by loadImage. clearCache
 * empties only the thumbnail cache.
 */
package com.brataren.net;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class ImageLoaderManager {

	private static ImageLoaderManager instance;

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private ImageLoader thumbLoader;
	private BitmapLruCache bitmapCache = new BitmapLruCache();
	private final BitmapLruCache thumbCache;

	private ImageLoaderManager(Context context) {
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		imageLoader = new ImageLoader(requestQueue, bitmapCache);
		imageLoader.setBatchedResponseDelay(100);

		thumbCache = new BitmapLruCache(
				BitmapLruCache.defaultCacheSize() / 2);
		thumbLoader = new ImageLoader(requestQueue, thumbCache);
		thumbLoader.setBatchedResponseDelay(0);
	}

	public static ImageLoaderManager getInstance(Context context) {
		if (instance == null)
			instance = new ImageLoaderManager(context);

		return instance;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * Cancels the container from an earlier call, shows the placeholder id, then starts a
	 * center-cropped thumbnail load. Keep the returned container to pass back on the next call.
	 */
	public ImageLoader.ImageContainer loadImage(final ImageLoader.ImageContainer holder, String url,
			ImageView imageView, int maxWidth, int maxHeight, int id) {
		if (holder != null) {
			holder.cancelRequest();
		}
		imageView.setImageResource(id);
		ImageLoader.ImageContainer imageHolder = thumbLoader.get(url,
				new ImageViewListener(this, imageView), maxWidth, maxHeight,
				ImageView.ScaleType.CENTER_CROP);
		return imageHolder;
	}

	public void clearCache() {
		thumbCache.evictAll();
		System.gc();
	}
}
