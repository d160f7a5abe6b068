package com.brataren.net;

import android.content.Context;

import com.brataren.dao.CacheDao;
import com.brataren.dao.NetworkCacheDao;
import com.brataren.dao.NetworkCacheDaoMaster;
import com.brataren.dao.NetworkCacheOpenHelper;
import com.brataren.util.Md5Utils;

import java.util.Date;

/**
 * Reply bodies kept in the NETWORK_CACHE table, one row per request. The row key is the MD5 of the
 * URL plus the request JSON, so the same call with the same parameters finds its last reply and
 * no request parameters are written to the database.
 */
public class CacheManager {
	private static CacheManager instance;

	private NetworkCacheDao cacheDao;

	private CacheManager(Context context) {
		cacheDao = new NetworkCacheDaoMaster(new NetworkCacheOpenHelper(context.getApplicationContext(),
				"network-cache", null).getWritableDatabase()).newSession().getNetworkCacheDao();
	}

	public static CacheManager getInstance(Context context) {
		if (instance == null)
			instance = new CacheManager(context);

		return instance;
	}

	/**
	 * The last reply stored for this URL and request JSON, or null if there is none.
	 */
	public CacheDao get(String url, String json) {
		return cacheDao.load(Md5Utils.md5(url + json));
	}

	/**
	 * Stores the reply, replacing the one stored before for the same URL and request JSON.
	 */
	public void put(String url, String json, String response) {
		cacheDao.insertOrReplace(new CacheDao(Md5Utils.md5(url + json), response, new Date()));
	}
}
