/*
 * Load phases shared by fragments and listeners; video paging requests nothing while loading or
 * after reachEnd.
 */
package com.brataren.client.fragment;

enum LoadState {
    /**
     * 空状态，初始化状态
     */
    empty,
    /**
     * 加载列表状态
     */
    loading,
    /**
     * 加载列表成功状态
     */
    loadingSuccess,
    /**
     * 加载列表失败状态
     */
    loadingFailed,
    /**
     * 加载列表到底了状态
     */
    reachEnd,
    /**
     * 加载失败状态（网络错误）
     */
    networkError
}
