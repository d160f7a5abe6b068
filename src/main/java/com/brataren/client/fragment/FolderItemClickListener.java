/*
 * Marks the tapped folder as selected in the folder adapter at once, then schedules a
 * FolderSwitchTask 100 ms later to dismiss the popup and swap the grid contents.
 */
package com.brataren.client.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {

    final ImageSelectFragment fragment;

    FolderItemClickListener(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.folderAdapter.setSelectedIndex(position);

        new Handler().postDelayed(new FolderSwitchTask(this, position, parent), 100L);
    }
}
