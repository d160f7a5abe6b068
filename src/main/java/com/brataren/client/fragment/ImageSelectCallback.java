/*
 * Lets the host activity follow each selection change, reported by file path.
 */
package com.brataren.client.fragment;

/**
 * 回调
 */
public interface ImageSelectCallback {

    void onImageSelected(String path);

    void onImageDeselected(String path);

}
