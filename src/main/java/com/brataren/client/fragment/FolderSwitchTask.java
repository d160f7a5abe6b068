/*
 * Runs the delayed part of a folder choice: closes the folder popup, refills the image grid of the
 * owning ImageSelectFragment and scrolls it back to the top. Position 0 is the all-images entry,
 * which restarts loader 0 so ImageLoaderCallbacks reloads every image; any other position shows
 * that Folder's images directly and reapplies the current selection.
 */
package com.brataren.client.fragment;

import android.widget.AdapterView;

import com.brataren.bean.Folder;
import com.brataren.client.R;

class FolderSwitchTask implements Runnable {

    final FolderItemClickListener itemListener;
    final int position;
    final AdapterView parentView;

    FolderSwitchTask(FolderItemClickListener listener, int adapterPosition, AdapterView abstractView) {
        itemListener = listener;
        position = adapterPosition;
        parentView = abstractView;
    }

    @Override
    public void run() {
        itemListener.fragment.popup.dismiss();
        // Row 0 of the folder list is handled as all images rather than read as a Folder from the
        // adapter.
        if (position == 0) {
            itemListener.fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, itemListener.fragment.loaderCallbacks);
            itemListener.fragment.folderNameView.setText(R.string.folder_all);

            if (itemListener.fragment.isShowCamera()) {
                itemListener.fragment.adapter.setShowCamera(true);
            } else {
                itemListener.fragment.adapter.setShowCamera(false);
            }
        } else {
            Folder folder = (Folder) parentView.getAdapter().getItem(position);
            if (null != folder) {
                itemListener.fragment.adapter.setImages(folder.images);
                itemListener.fragment.images = folder.images;
                itemListener.fragment.folderNameView.setText(folder.name);
                if (itemListener.fragment.selectedPaths != null && itemListener.fragment.selectedPaths.size() > 0) {
                    itemListener.fragment.adapter.setSelectedPaths(itemListener.fragment.selectedPaths);
                }
            }
            // Outside the all-images view the camera cell is always hidden, even when a null
            // Folder left the grid unchanged.
            itemListener.fragment.adapter.setShowCamera(false);
        }

        itemListener.fragment.gridView.smoothScrollToPosition(0);
    }
}
