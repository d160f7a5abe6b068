/*
 * Grid adapter for picking images, optionally with a camera cell at position 0 that shifts every
 * image one slot later. Callers feed it the image list with setImages and the selection with
 * toggleSelection, selectPaths or setSelectedPaths; each change calls notifyDataSetChanged so the
 * grid redraws. getView builds image cells through ImageViewHolder, which reads selectedImages and
 * selectable to draw the check mark, and taps on a cell's select area reach the ImageListener
 * through ImageClickListener.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brataren.bean.Image;
import com.brataren.client.R;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {
    com.brataren.client.listener.ImageListener listener;

    /**
     * Height in pixels of every thumbnail: the screen width split evenly by rowCount.
     */
    final int itemSize;

    private boolean showCamera = true;
    boolean selectable = true;
    private List<Image> images = new ArrayList<Image>();
    List<Image> selectedImages = new ArrayList<Image>();

    Context context;

    private LayoutInflater inflater;

    public ImagePickerAdapter(Activity context, boolean showCamera, int rowCount, com.brataren.client.listener.ImageListener listener) {

        this.context = context;
        this.listener = listener;
        int width = AppUtils.getScreenWidth(this.context);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;

        // For a 1080-pixel-wide screen and rowCount 4 this is 270; integer division drops any
        // remainder, and a rowCount of 0 throws ArithmeticException.
        itemSize = width / rowCount;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setShowCamera(boolean b) {
        // Notifies only on a real change, since showing or hiding the camera cell shifts every
        // position.
        if (showCamera != b) {
            showCamera = b;
            notifyDataSetChanged();
        }
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void toggleSelection(Image image) {
        // Membership uses List.contains and remove, so it depends on Image's equals; one call adds
        // the image, the next removes it.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the current selection rather than replacing it; paths with no matching loaded image
     * are skipped.
     */
    public void selectPaths(ArrayList<String> paths) {
        for(String path : paths){
            Image image = findImageByPath(path);
            if(image != null){
                selectedImages.add(image);
            }
        }
        // Skips the redraw when the selection is still empty after the loop.
        if(selectedImages.size() > 0){
            notifyDataSetChanged();
        }
    }

    public void setSelectedPaths(ArrayList<String> paths){
        // Replaces the whole selection; a null or empty list leaves nothing selected.
        selectedImages.clear();
        if(paths != null && paths.size() > 0){
            for(String path : paths){
                Image image = findImageByPath(path);
                if(image != null){
                    selectedImages.add(image);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Linear, case-insensitive scan of the loaded images; the first match wins, and null means the
     * path is not among them.
     */
    private Image findImageByPath(String path){
        if(images != null && images.size() > 0){
            for(Image image : images){
                if(image.path.equalsIgnoreCase(path)){
                    return image;
                }
            }
        }

        return null;
    }

    public void setImages(List<Image> images) {
        // A new image list always drops the old selection.
        selectedImages.clear();
        if (images != null && images.size() > 0) {
            // The caller's list is kept by reference, not copied.
            this.images = images;
        } else {
            // Clearing in place empties whatever list was stored before, which may be a list an
            // earlier caller passed in.
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is the camera cell, type 1 an image cell.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public int getCount() {
        // One extra slot for the camera cell, so an empty image list with the camera shown still
        // gives a count of 1.
        return showCamera ? images.size() + 1 : images.size();
    }

    /**
     * Maps a grid position to an image by undoing the camera offset; the camera cell maps to null.
     */
    public Image getImage(int position) {
        return showCamera
                ? position == 0 ? null : images.get(position - 1)
                : images.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids move when the camera cell is toggled or the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {


        View convertView = view;

        // The camera cell is inflated fresh on each call and never reuses the recycled view.
        if (isShowCamera() && position == 0) {
            convertView = inflater.inflate(R.layout.view_list_item_camera, parent, false);
        } else {
            ImageViewHolder holder = null;
            // Image cells reuse a recycled view, whose holder ImageViewHolder stored as the view's
            // tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_list_item_image, parent, false);
                holder = new ImageViewHolder(this, convertView);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }

            if (holder != null) {
                holder.bind(getImage(position));
            }

            Image image;
            if (showCamera) {
                if (position == 0) {
                    return null;
                }
                image = images.get(position - 1);
            } else {
                image = images.get(position);
            }

            // Each bind attaches a new listener for the image now at this position, replacing the
            // one from the cell's earlier use.
            if (selectable) {
                holder.selectArea.setOnClickListener(new ImageClickListener(this, image));
            }
        }

        return convertView;
    }
}
