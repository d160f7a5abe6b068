/*
 * Single callback that passes one selected Image to the implementer.
 */
package com.brataren.client.listener;

import com.brataren.bean.Image;

public interface ImageListener {
    void onImageSelected(Image image);
}
