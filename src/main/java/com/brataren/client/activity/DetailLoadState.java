/*
 * Load phases held by SwipeBackActivity.loadState; its two failure callbacks both set
 * networkError.
 */
package com.brataren.client.activity;

public enum DetailLoadState {
	empty, loading, loadingSuccess, loadingFailed,reachEnd,networkError
}
