package com.brataren.net;

import android.content.Context;
import android.os.Handler;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brataren.model.http.request.RequestBase;
import com.brataren.util.AppUtils;

import java.nio.charset.Charset;

/**
 * Posts each request as JSON with Volley and hands the reply to the caller's Handler in a
 * RequestHolder: what 0 for a reply (its body is also stored through CacheManager), 2 when the
 * server cannot be reached (no connection, refused, timed out), 4 when the server answers with an
 * error status, 1 when the request fails in any other way.
 */
public class RequestManager {
	private static RequestManager instance;

	private RequestQueue requestQueue;

	private RequestManager(Context context) {
		// The application context keeps the queue from holding an Activity.
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static RequestManager getInstance(Context context) {
		if (instance == null)
			instance = new RequestManager(context);

		return instance;
	}

	public void sendCachedRequest(final Context context, final Handler handler, String url,
			int requestType, RequestBase request) {
		final RequestHolder holder = new RequestHolder();
		holder.requestType = requestType;
		holder.handler = handler;
		holder.requestBody = request;
		holder.jsonParams = AppUtils.toJsonWithChannel(request);
		holder.url = url;
		StringRequest post = new StringRequest(Request.Method.POST, url, null, null) {
			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}

			@Override
			public byte[] getBody() {
				return holder.jsonParams.getBytes(Charset.forName("UTF-8"));
			}

			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse response) {
				holder.statusCode = response.statusCode;
				// A body without a charset in its Content-Type is read as UTF-8.
				return Response.success(new String(response.data, Charset.forName(HttpHeaderParser
						.parseCharset(response.headers, "UTF-8"))), null);
			}

			@Override
			protected void deliverResponse(String response) {
				holder.response = response;
				CacheManager.getInstance(context).put(holder.url, holder.jsonParams, response);
				handler.sendMessage(handler.obtainMessage(0, holder));
			}

			@Override
			public void deliverError(VolleyError error) {
				if (error.networkResponse != null) {
					holder.statusCode = error.networkResponse.statusCode;
				}
				int what = error instanceof NetworkError || error instanceof TimeoutError ? 2
						: error.networkResponse != null ? 4 : 1;
				handler.sendMessage(handler.obtainMessage(what, holder));
			}
		};
		// Replies are cached by CacheManager under URL plus body; Volley's own cache keys on the
		// URL alone, which would mix up different POSTs to one URL.
		post.setShouldCache(false);
		requestQueue.add(post);
	}
}
