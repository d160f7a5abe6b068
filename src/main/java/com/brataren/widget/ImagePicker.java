package com.brataren.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brataren.client.activity.MultiImageSelectorActivity;

import java.util.ArrayList;

/**
 * Opens MultiImageSelectorActivity for a result. The picked paths come back in the result's
 * "select_result" string list. Defaults are the activity's: camera shown, several pictures, at most 9,
 * none selected. The methods come under two sets of names.
 */
public class ImagePicker {

    private final Context context;
    private boolean showCamera = true;
    private boolean multi = true;
    private int maxCount = 9;
    private ArrayList<String> selected;

    private ImagePicker(Context context) {
        this.context = context;
    }

    public static ImagePicker create(Context context) {
        return new ImagePicker(context);
    }

    public static ImagePicker getInstance(Context context) {
        return create(context);
    }

    public void showCamera(boolean show) {
        showCamera = show;
    }

    public void setShowCamera(boolean show) {
        showCamera = show;
    }

    public void setShowCamera() {
        showCamera = true;
    }

    public void hideCamera() {
        showCamera = false;
    }

    public void multi() {
        multi = true;
    }

    public void enableMultiMode() {
        multi = true;
    }

    public void setMultiSelect(boolean multi) {
        this.multi = multi;
    }

    public void count(int count) {
        maxCount = count;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    /** The paths shown as already selected. */
    public void origin(ArrayList<String> paths) {
        selected = paths;
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        selected = paths;
    }

    public void setSelected(ArrayList<String> paths) {
        selected = paths;
    }

    /** Back to the defaults. */
    public void reset() {
        showCamera = true;
        multi = true;
        maxCount = 9;
        selected = null;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", showCamera);
        intent.putExtra("max_select_count", maxCount);
        // 1 picks several pictures, 0 one.
        intent.putExtra("select_count_mode", multi ? 1 : 0);
        if (selected != null) {
            intent.putStringArrayListExtra("default_list", selected);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
