/*
 * Queries the device MediaStore for images and feeds the results into an ImageSelectFragment.
 * Loader 0 fetches every non-empty JPEG or PNG, loader 1 every non-empty image whose path contains
 * a given fragment, both newest first. onLoadFinished turns each row whose file exists into an
 * Image, sets the list as the fragment's grid images and reapplies the selection. On the first
 * load with rows it also groups images by parent directory into the fragment's folders and hands
 * them to the folder adapter, then sets foldersLoaded so later loads leave folders alone.
 */
package com.brataren.client.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.brataren.bean.Folder;
import com.brataren.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片扫描
 */
class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final ImageSelectFragment fragment;
    /**
     * Other methods index this array by position: 0 file path, 1 display name, 2 date added, 3
     * MIME type, 4 size, 5 row id, so the order must not change.
     */
    private final String[] projection;

    ImageLoaderCallbacks(ImageSelectFragment fragment) {
        this.fragment = fragment;
        projection = new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.Media._ID};
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            // Size greater than 0 drops zero-byte entries; the two placeholders are bound to the
            // JPEG and PNG MIME types passed below.
            String  selection = projection[4] + ">0 AND (" + projection[3] + "=? OR " + projection[3] + "=?) ";
            return new CursorLoader(fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    selection, new String[]{"image/jpeg", "image/png"}, projection[2] + " DESC");
        } else if (id == 1) {
            // The "path" string from args is wrapped in % wildcards, so any file whose path
            // contains it matches.
            String  selection = projection[4] + ">0 AND " + projection[0] + " like ?";
            return new CursorLoader(fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    selection, new String[]{"%" + args.getString("path") + "%"}, projection[2] + " DESC");
        }

        // Any other loader id yields no loader.
        return null;
    }

    private boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) ? new File(path).exists() : false;

    }

    @Override
    public void onLoadFinished(Loader<Cursor> tLoader, Cursor data) {
        // A null or empty cursor leaves the grid, the folder list and foldersLoaded as they were.
        if (data != null) {
            if (data.getCount() > 0) {
                List<Image> images = new ArrayList<>();
                // The count check above means moveToFirst lands on a row, so the do-while reads at
                // least one.
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                    Image image = null;
                    // Rows whose file is missing on disk or whose name is empty are left out of
                    // both the grid and folder grouping.
                    if (fileExists(path) && !TextUtils.isEmpty(name)) {
                        image = new Image(path, name, dateTime);
                        images.add(image);
                    }
                    if (!fragment.foldersLoaded && image != null) {
                        File folderFile = new File(path).getParentFile();
                        if (folderFile != null && folderFile.exists()) {
                            String folderPath = folderFile.getAbsolutePath();
                            Folder folder = fragment.findFolder(folderPath);
                            // The first image seen in a directory becomes its cover; with rows
                            // sorted by date added descending that is its newest image.
                            if (folder == null) {
                                Folder newFolder = new Folder();
                                newFolder.name = folderFile.getName();
                                newFolder.path = folderPath;
                                newFolder.cover = image;
                                List<Image> imageList = new ArrayList<>();
                                imageList.add(image);
                                newFolder.images = imageList;
                                fragment.folders.add(newFolder);
                            } else {
                                folder.images.add(image);
                            }
                        }

                    }

                } while (data.moveToNext());

                fragment.adapter.setImages(images);
                fragment.images = images;
                /**如果已选图片* */
                if (fragment.selectedPaths != null && fragment.selectedPaths.size() > 0) {
                    fragment.adapter.setSelectedPaths(fragment.selectedPaths);
                }
                if (!fragment.foldersLoaded) {
                    fragment.folderAdapter.setFolders(fragment.folders);
                    fragment.foldersLoaded = true;
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> tLoader) {

    }

}
