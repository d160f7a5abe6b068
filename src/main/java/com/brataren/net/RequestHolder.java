package com.brataren.net;

import android.os.Handler;

import com.brataren.model.http.request.RequestBase;

/**
 * One request and its reply, sent to the caller's Handler as msg.obj. requestType is the caller's
 * own number, handed back unchanged; response is the reply body (JSON) and statusCode its HTTP
 * status. extra carries a local file path for replies that need one.
 */
public class RequestHolder {
	public int requestType;
	public Handler handler;
	public RequestBase requestBody;
	public String jsonParams;
	public String url;
	public int statusCode;
	public String response;
	public String extra;
}
