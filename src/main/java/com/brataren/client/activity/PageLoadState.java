/*
 * The same six load phases as the other LoadState enums, from empty to networkError.
 */
package com.brataren.client.activity;

public enum PageLoadState {
	empty, loading, loadingSuccess, loadingFailed,reachEnd,networkError
}
