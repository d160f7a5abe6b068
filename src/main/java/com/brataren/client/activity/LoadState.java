/*
 * Loading states; scroll listeners skip paging during loading or at reachEnd.
 */
package com.brataren.client.activity;

public enum LoadState {
    empty,
    loading,
    loadingSuccess,
    loadingFailed,
    reachEnd,
    networkError
}
