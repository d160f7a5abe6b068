/*
 * View holder for one image cell in ImagePickerAdapter: construction finds the thumbnail, check
 * mark and select area, fixes the thumbnail height and stores itself as the view's tag for reuse;
 * bind redraws the cell for one image.
 */
package com.brataren.client.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Image;
import com.brataren.client.R;

import java.io.File;

class ImageViewHolder {
    ImageView thumbnail;
    ImageView checkBox;
    View selectArea;
    final ImagePickerAdapter adapter;

    ImageViewHolder(ImagePickerAdapter adapter, View view) {
        this.adapter = adapter;
        thumbnail = (ImageView) view.findViewById(R.id.image);
        checkBox = (ImageView) view.findViewById(R.id.checkmark);
        selectArea = view.findViewById(R.id.checksquare);
        // Only the height is set; itemSize is the screen width divided by the adapter's row count.
        thumbnail.getLayoutParams().height = adapter.itemSize;
        // getView reads this tag back when it recycles the view.
        view.setTag(this);
    }

    void bind(Image item) {
        // A null item, as for the camera position, leaves the views untouched.
        if (item != null) {

            if (adapter.selectable) {
                checkBox.setVisibility(View.VISIBLE);
                if (adapter.selectedImages.contains(item)){
                    checkBox.setImageResource(R.mipmap.btn_selected);
                } else {
                    checkBox.setImageResource(R.mipmap.btn_unselected);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }

            File imageFile = new File(item.path);
            // A missing file shows the error image directly instead of handing the path to Glide.
            if (imageFile.exists()) {
                Glide.with(adapter.context)
                        .load(imageFile)
                        .placeholder(R.mipmap.default_error)
                        .centerCrop()
                        .into(thumbnail);


            }else{
                thumbnail.setImageResource(R.mipmap.default_error);
            }
        }
    }
}
