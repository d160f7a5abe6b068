/*
 * Load phases held by BaseFragmentActivity.loadState, which starts at empty.
 */
package com.brataren.client.activity;

public enum ListLoadState {
	empty, loading, loadingSuccess, loadingFailed,reachEnd,networkError
}
