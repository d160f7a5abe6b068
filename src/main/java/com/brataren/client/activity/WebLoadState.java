/*
 * Six load phases matching the other LoadState enums; WebActivity itself uses LoadState.
 */
package com.brataren.client.activity;

public enum WebLoadState {
	empty, loading, loadingSuccess, loadingFailed,reachEnd,networkError
}
