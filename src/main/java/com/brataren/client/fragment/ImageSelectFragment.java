/*
 * Lets the user pick local images from a grid, either several at once (select mode 1) or one image
 * to crop (any other mode). The host activity must implement ImageSelectCallback, which receives
 * each selection change. Loader 0 fills the grid and folder list through ImageLoaderCallbacks, and
 * the listener classes in this package read and write the package-private fields directly, so
 * adapter, folderAdapter, images, selectedPaths and folders are shared state. Picked or captured
 * images leave through PhotoGalleryActivity or PhotoCutOutActivity, started on the host activity
 * with request codes 0x0C8 and 0x0C9.
 */
package com.brataren.client.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brataren.bean.Folder;
import com.brataren.bean.Image;
import com.brataren.client.R;
import com.brataren.client.activity.PhotoCutOutActivity;
import com.brataren.client.activity.PhotoGalleryActivity;
import com.brataren.client.adapter.FolderAdapter;
import com.brataren.client.adapter.ImagePickerAdapter;
import com.brataren.client.listener.ImageListener;
import com.brataren.util.AppUtils;
import com.brataren.util.FileUtils;
import com.brataren.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 此Fragment提供用户选择图片操作。类似本地相册选择照片的功能。
 * <p/>
 * 所在Activity需实现ImageSelectCallback接口，选择或取消选择照片时通过该接口回调。
 */
public class ImageSelectFragment extends Fragment implements ImageListener {

    /**
     * Set in onAttach to the host activity; a host that does not implement the interface fails
     * attachment with a ClassCastException.
     */
    ImageSelectCallback callback;
    GridView gridView;
    TextView folderNameView;

    ImagePickerAdapter adapter;
    FolderAdapter folderAdapter;
    /**
     * Built by initPopup on the first folder-button click, so it stays null until then.
     */
    ListPopupWindow popup;

    /**
     * Images currently shown in the grid, replaced on each load or folder switch;
     * GridItemClickListener builds gallery path lists from it.
     */
    List<Image> images = new ArrayList<>();

    /**
     * Paths picked so far in multi-select mode; replaced by a non-empty default_list argument or
     * by setSelectedPaths.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    ArrayList<Folder> folders = new ArrayList<>();

    private RelativeLayout anchorLayout;
    /**
     * Guards folder grouping so it happens on the first load that returns rows only.
     */
    boolean foldersLoaded = false;

    int selectMode;

    /**
     * Camera output file, kept across recreation through the saved state so the camera result can
     * still find it.
     */
    private File tempFile;
    private TextView doneButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (ImageSelectCallback) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("The Activity must implement MultiImageSelectorFragment.Callback interface...");
        }
    }

    /**
     * Created during construction, before onAttach; it only needs the activity later, when
     * onCreateLoader runs.
     */
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ImageLoaderCallbacks(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments select mode is 1, the camera cell shows and the max count is 9.
        selectMode = getSelectMode();
        if (selectMode == 1 && getArguments() != null) {
            // A missing or empty default_list keeps the fresh empty list.
            ArrayList<String> tmp = getArguments().getStringArrayList("default_list");
            if (tmp != null && tmp.size() > 0) {
                selectedPaths = tmp;
            }
        }

        adapter = new ImagePickerAdapter(getActivity(), isShowCamera(), 3, this);
        adapter.setSelectable(selectMode == 1);
        anchorLayout = (RelativeLayout) view.findViewById(R.id.gallery_actionbar);
        folderNameView = (TextView) view.findViewById(R.id.folder_name);
        doneButton = (TextView) view.findViewById(R.id.done);

        doneButton.setText(R.string.action_done);
        if (selectMode == 0) {
            doneButton.setVisibility(View.GONE);
        } else {
            doneButton.setVisibility(View.VISIBLE);
        }
        updateDoneState(selectedPaths);
        this.folderNameView.setText(R.string.folder_all);
        this.folderNameView.setOnClickListener(new FolderButtonClickListener(this));


        gridView = (GridView) view.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        gridView.setOnScrollListener(new GridScrollListener(this));

        folderAdapter = new FolderAdapter(getActivity());

        doneButton.setOnClickListener(new GalleryClickListener(this));
    }


    /**
     * Enables the done button and darkens its text when at least one path is chosen; a null or
     * empty list greys it out and disables it.
     */
    public void updateDoneState(ArrayList<String> selectedPaths) {
        if (selectedPaths != null && selectedPaths.size() > 0) {
            doneButton.setEnabled(true);
            doneButton.setTextColor(getResources().getColor(R.color.dark_dark_gray));
        } else {
            doneButton.setTextColor(getResources().getColor(R.color.dark_light_gray));
            doneButton.setEnabled(false);
        }
    }

    /**
     * Sizes the popup to full screen width and 9/16 of screen height, e.g. a 1920-pixel-tall
     * screen gives 1080; the 16f keeps the division in floating point so 9/16 does not truncate to
     * 0.
     */
    final void initPopup() {
        int width = AppUtils.getScreenWidth(getActivity());
        int height = (int) (AppUtils.getScreenHeight(getActivity()) * (9 / 16f));

        popup = new ListPopupWindow(getActivity());
        popup.setAdapter(folderAdapter);
        popup.setContentWidth(width);
        popup.setHeight(height);
        popup.setAnchorView(anchorLayout);
        popup.setModal(true);

        popup.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tempFile may be null; File is Serializable, so it can travel in the bundle.
        outState.putSerializable("key_temp_file", tempFile);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("key_temp_file");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts loader 0 for all images; FolderSwitchTask later restarts the same id to return to
        // that view.
        getActivity().getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    private static final int CAMERA_REQUEST_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request is handled here; crop and gallery are started on the host
        // activity, so their results go there.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (tempFile != null) {
                    if (callback != null) {
                        ArrayList<String> selectPaths = new ArrayList<>();
                        selectPaths.add(tempFile.getAbsolutePath());
                        // In multi-select the captured photo alone forms both the image list and
                        // the selection, flagged as from camera; otherwise it goes straight to
                        // cropping.
                        if (selectMode == 1) {
                            openGallery(0, selectPaths, selectPaths, true);
                        } else {
                            openCrop(tempFile.getAbsolutePath());
                        }
                    }
                }
            } else {
                // A cancelled or failed capture deletes the temp file; tempFile is cleared only if
                // the deletion succeeded.
                if (tempFile != null && tempFile.exists()) {
                    boolean success = tempFile.delete();
                    if (success) {
                        tempFile = null;
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Closes the popup on configuration change, since initPopup fixed its size from the old
        // screen dimensions.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        super.onConfigurationChanged(configuration);
    }

    final void openCamera() {
        // Without storage permission the camera is not started; onRequestPermissionsResult calls
        // openCamera again once request 110 is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.storage_rationale),
                    110);
        } else {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                try {
                    FileUtils.getInstance(getActivity());
                    tempFile = FileUtils.createImageFile(getActivity());
                } catch (IOException ex) {
                    ex.printStackTrace();
                    tempFile = null;
                }
                // Capture starts only when the temp file was created; the camera app is told to
                // write into that file's URI.
                if (tempFile != null && tempFile.exists()) {
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                    startActivityForResult(captureIntent, CAMERA_REQUEST_CODE);
                } else {
                    Toast.makeText(getActivity(), R.string.error_create_image_file, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a rationale dialog first when the system asks for one; its OK button repeats the
     * request through PermissionRationaleListener and Cancel just closes it.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.permission_title_rationale)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.label_ok, new PermissionRationaleListener(this, permission, requestCode))
                    .setNegativeButton(R.string.label_cancel, null)
                    .create()
                    .show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 110) {
            // A denial or an empty result does nothing; other request codes go to the default
            // handler.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onImageSelected(Image image) {
        // Only multi-select mode changes anything; other modes and a null image are ignored.
        if (image != null) {
            if (selectMode == 1) {
                if (selectedPaths.contains(image.path)) {
                    selectedPaths.remove(image.path);
                    // The list changes regardless, but the callback and the done-button refresh
                    // run only when a callback is attached.
                    if (callback != null) {
                        callback.onImageDeselected(image.path);
                        updateDoneState(selectedPaths);
                    }
                } else {
                    // At the cap only deselection still works: with max 9 and 9 chosen, a tenth
                    // image shows a toast and returns before the adapter toggles.
                    if (getMaxCount() == selectedPaths.size()) {
                        ToastUtils.showToast(getActivity(), "最多只能选择" + getMaxCount() + "张照片");
                        return;
                    }
                    selectedPaths.add(image.path);
                    if (callback != null) {
                        callback.onImageSelected(image.path);
                        updateDoneState(selectedPaths);
                    }
                }
                // Reached for both add and remove, keeping the adapter's marks in step with
                // selectedPaths.
                adapter.toggleSelection(image);
            }
        }
    }

    /**
     * Started on the activity, so the crop result arrives in the host's onActivityResult with code
     * 0x0C9, not in this fragment.
     */
    public void openCrop(String path) {
        Intent intent = new Intent(getActivity(), PhotoCutOutActivity.class);
        intent.putExtra("filepath", path);
        getActivity().startActivityForResult(intent, 0x0C9);
        getActivity().overridePendingTransition(R.anim.album_detail_in, android.R.anim.fade_out);
    }

    /**
     * Passes the max count, start index, camera flag and both path lists; the result returns to
     * the host activity with code 0x0C8.
     */
    public void openGallery(int position, ArrayList<String> images, ArrayList<String> selectPaths, boolean isCamera) {
        Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);

        intent.putExtra("maxcount", getMaxCount());
        intent.putExtra("position", position);
        intent.putExtra("fromcamera", isCamera);
        intent.putStringArrayListExtra("images", images);
        intent.putStringArrayListExtra("mselectimages", selectPaths);
        getActivity().startActivityForResult(intent, 0x0C8);
        getActivity().overridePendingTransition(R.anim.album_detail_in, android.R.anim.fade_out);
    }

    /**
     * Replaces the selection with the given list, hands that same list object to the adapter and
     * refreshes the done button like updateDoneState; adapter and doneButton must exist, so call
     * it only after onViewCreated.
     */
    public void setSelectedPaths(ArrayList<String> list) {
        this.selectedPaths = list;
        adapter.setSelectedPaths(selectedPaths);
        if (this.selectedPaths != null && this.selectedPaths.size() > 0) {
            doneButton.setEnabled(true);
            doneButton.setTextColor(getResources().getColor(R.color.dark_dark_gray));
        } else {
            doneButton.setEnabled(false);
            doneButton.setTextColor(getResources().getColor(R.color.dark_light_gray));
        }
    }

    final boolean isShowCamera() {
        // The camera cell defaults to shown both with no arguments and when show_camera is absent.
        return getArguments() == null || getArguments().getBoolean("show_camera", true);
    }

    private int getSelectMode() {
        // With arguments present but the key missing, getInt gives 0, which selects single crop
        // mode.
        return getArguments() == null ? 1 : getArguments().getInt("select_count_mode");
    }

    private int getMaxCount() {
        // The default of 9 applies only with no arguments; a missing key inside existing arguments
        // gives 0.
        return getArguments() == null ? 9 : getArguments().getInt("max_select_count");
    }

    /**
     * Linear search by exact path, where TextUtils.equals counts two nulls as equal; returns null
     * when no folder matches.
     */
    Folder findFolder(String path) {
        if (folders != null) {
            for (Folder folder : folders) {
                if (TextUtils.equals(folder.path, path)) {
                    return folder;
                }
            }
        }
        return null;
    }
}
