/*
 * Shows a list of product pictures and uploads each local picture that has no remote URL yet, one
 * at a time. uploadPicture decodes and rotates the file, then asks the API for an upload token
 * (request type 104). The token reply in onMessageUpdated starts the upload, and the
 * UploadListener callbacks (onProgress, onSuccess, onError) record the result. In batch mode
 * (pickMode 0) each result starts the next index; in single mode (pickMode 1) only the chosen item
 * is uploaded. The shared fields loadState, uploadState, currentIndex and currentBitmap keep a
 * single upload in flight at a time. Pickers and the camera add or replace items through
 * onActivityResult, and the back key returns only the uploaded pictures.
 */
package com.brataren.client.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.ProductPictureLocal;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.adapter.PicturePickerAdapter;
import com.brataren.client.listener.PicturePickerActionListener;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.response.ResponseToken;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.BitmapUtils;
import com.brataren.util.FileUtils;
import com.brataren.util.Logger;
import com.brataren.util.NetworkUtil;
import com.brataren.util.QiniuUploader;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.UploadListener;
import com.brataren.widget.DividerBuilder;
import com.brataren.widget.ImagePicker;
import com.brataren.widget.ProgressImageView;
import com.brataren.widget.SwipeMenuLayout;
import com.brataren.widget.SwipeMenuRecyclerView;
import com.brataren.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Receives upload callbacks from the uploader and row actions from PicturePickerAdapter. Both
 * kinds of callback act on the item at currentIndex.
 */
public class ProductPictureActivity extends BaseActivity2 implements UploadListener, PicturePickerActionListener {
    private SwipeMenuRecyclerView recyclerView;
    private ImageView addButton;
    private TextView submitButton;

    private ProgressImageView progressView;
    private TextView progressText;

    LinearLayoutManager layoutManager;
    PicturePickerAdapter adapter;
    Dialog pickDialog;
    Dialog uploadDialog;
    private Context context;
    private int screenWidth;

    /**
     * Paths handed over in the launching intent, appended after initialPictures by loadPictures.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    ArrayList<ProductPictureLocal> initialPictures = new ArrayList<>();
    /**
     * The list the adapter displays, passed to it by reference, so changes here are followed by
     * notifyDataSetChanged to redraw the rows.
     */
    ArrayList<ProductPictureLocal> pictures = new ArrayList<>();

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public final int REQUEST_ADD_PICTURES = 1005;
    public final int REQUEST_REPLACE_PICTURE = 1006;
    public final int REQUEST_TAKE_PHOTO = 1002;

    /**
     * Output file given to the camera app; it is kept in a field so onActivityResult can find the
     * photo again.
     */
    private File photoFile;
    /**
     * Index of the item being uploaded or acted on; onSuccess, onError, the token reply and
     * onActivityResult all read it.
     */
    int currentIndex;
    /**
     * 0 means an upload result moves on to the next index (batch); 1 means only currentIndex is
     * handled (retry or replace).
     */
    int pickMode;
    /**
     * Decoded bitmap of the upload in flight; it is recycled after success, error, failed loading,
     * network error or destroy.
     */
    Bitmap currentBitmap;
    /**
     * Size of the rotated bitmap, stored before upload because the bitmap is recycled before
     * markUploaded records it.
     */
    int imageHeight;
    int imageWidth;
    int progress;
    /**
     * 1 uploading, 2 succeeded, 3 failed (which shows the retry text in updateProgress), 4 set by
     * resetState so that late token replies and uploader callbacks are ignored.
     */
    private int uploadState = 0;
    int userId;
    String ticket;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_picture);
        context = this;

        // Intent extras must be read first, because setupViews uses selectedPaths and
        // currentIndex.
        readIntentExtras();
        findViews();
        setupViews();
    }

    public void readIntentExtras() {
        initialPictures = (ArrayList<ProductPictureLocal>) getIntent().getSerializableExtra("productpicturelist");
        selectedPaths = getIntent().getStringArrayListExtra("select_result");
        // The first new picture follows the initial ones, so with 3 initial and 2 selected the
        // first upload is at index 3.
        currentIndex = initialPictures.size();
    }

    public void findViews() {
        addButton = (ImageView) findViewById(R.id.reload);
        submitButton = (TextView) findViewById(R.id.submit);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.uploadlist);
    }

    public void setupViews() {
        // The list is filled before the adapter is built so the first layout already shows every
        // item.
        loadPictures(selectedPaths, initialPictures);
        screenWidth = AppUtils.getScreenWidth(context);

        // The user id and ticket are sent with every token request in uploadBitmap.
        userId = UserPrefs.getUserId(this);
        ticket = UserPrefs.getTicket(this);

        adapter = new PicturePickerAdapter(this, pictures, recyclerView,this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerBuilder(this)
                .setColor(getResources().getColor(R.color.divider_color))
                .build());
        recyclerView.setAdapter(adapter);
        recyclerView.setOpenInterpolator(new BounceInterpolator());
        recyclerView.setCloseInterpolator(new BounceInterpolator());
        addButton.setOnClickListener(new ProductPictureBackListener(this));
        updateSubmitButton();
        submitButton.setOnClickListener(new ProductPictureClickListener(this));
        // start uploading the pictures handed over by the caller
        if (selectedPaths.size() > 0) {
            pickMode = 0;
            uploadPicture(currentIndex);
        }

        recyclerView.setOnTouchListener(new ProductPictureLoadingTouchListener(this));
    }

    /**
     * The submit button is enabled only while the list has at least one item, whether or not it is
     * uploaded.
     */
    public void updateSubmitButton() {
        if (pictures != null && pictures.size()>0) {
            submitButton.setTextColor(getResources().getColor(R.color.text_button_color));
            submitButton.setEnabled(true);
        }else {
            submitButton.setTextColor(getResources().getColor(R.color.text_button_disable));
            submitButton.setEnabled(false);
        }
    }

    /**
     * Initial pictures keep their existing data; selected paths become new items with no remote
     * URL, which marks them as pending for uploadPicture.
     */
    public void loadPictures(ArrayList<String> selectedPaths, ArrayList<ProductPictureLocal> initialPictures) {
        pictures.addAll(initialPictures);
        for (String path : selectedPaths) {
            ProductPictureLocal pictureLocal = new ProductPictureLocal();
            pictureLocal.setLocalUrl(path);
            pictureLocal.setIsUploadFailed(false);
            pictures.add(pictureLocal);
        }
    }

    /**
     * Appends new local paths as pending items with an empty picUrl, so uploadPicture will accept
     * them.
     */
    public void addSelectedPaths(ArrayList<String> selectedPaths) {
        for (String path : selectedPaths) {
            ProductPictureLocal pictureLocal = new ProductPictureLocal();
            pictureLocal.setLocalUrl(path);
            pictureLocal.setIsUploadFailed(false);
            pictureLocal.setPicUrl("");
            pictures.add(pictureLocal);
        }
        adapter.notifyDataSetChanged();
        // When no upload is running, the upload starts at the first appended item: 5 pictures plus
        // 2 added gives size 7, so it starts at 5. While loading, nothing is started here.
        if (loadState != PageLoadState.loading) {
            uploadPicture(pictures.size() - selectedPaths.size());
        }
        updateSubmitButton();
    }

    /**
     * Starts an upload only when none is running, the index is inside the list and that item has
     * no picUrl. Otherwise it only scrolls, so an index past the end (or an already uploaded item)
     * ends a batch chain. Scrolling first brings the row on screen, so its progress view can be
     * found when the token arrives.
     */
    public void uploadPicture(int index) {
        currentIndex = index;
        recyclerView.scrollToPosition(currentIndex);
        if (loadState != PageLoadState.loading && pictures != null && pictures.size() > 0) {

            if (currentIndex < pictures.size() && StringUtils.isEmpty(pictures.get(currentIndex).getPicUrl())) {
                // Setting loading here blocks any further uploadPicture call until a callback
                // resets loadState.
                loadState = PageLoadState.loading;
                uploadState = 1;
                progress = 0;
                int exifRotation = readExifRotation(pictures.get(currentIndex).getLocalUrl());
                currentBitmap = BitmapUtils.loadCompressedBitmap(pictures.get(currentIndex).getLocalUrl());
                // A file that cannot be decoded is marked failed at once. loadState is set to
                // failed first so that the recursive call for the next index in batch mode is not
                // blocked.
                if (currentBitmap == null) {
                    uploadState = 3;
                    loadState = PageLoadState.loadingFailed;
                    pictures.get(currentIndex).setIsUploadFailed(true);
                    adapter.notifyDataSetChanged();
                    if (pickMode == 0) {
                        uploadPicture(currentIndex + 1);
                    }
                    return;
                }
                // Rotation is applied before the size is read, so 90 or 270 degrees swaps width
                // and height: a 400x300 bitmap is recorded as 300x400.
                if (exifRotation != 0) {
                    currentBitmap = rotateBitmap(currentBitmap, exifRotation);
                }
                imageHeight = currentBitmap.getHeight();
                imageWidth = currentBitmap.getWidth();
                uploadBitmap(currentBitmap);
            }
        }
    }

    @Override
    public void onMessageUpdated(Message msg) {
        super.onMessageUpdated(msg);

        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        switch (requestType) {
            case 104:
                ResponseToken tResponse = gson
                        .fromJson(holder.response, ResponseToken.class);
                if (tResponse.getStatus() == 0) {
                    String token = tResponse.getToken();
                    // After resetState (uploadState 4) the token is ignored, so no upload starts
                    // for a cleared list.
                    if (uploadState != 4) {
                       // Recycler children are counted from the first visible row, so with
                       // currentIndex 7 and first visible position 5 the row is child 2. If that
                       // row is not attached, the NullPointerException is caught and the previous
                       // progress views stay in use.
                       SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) recyclerView
                                .getChildAt(currentIndex-layoutManager.findFirstVisibleItemPosition());

                        Logger.error(currentIndex +"&&&&&&&&");
                        try {
                        progressView = (ProgressImageView) swipeMenuLayout.findViewById(R.id.item_progress_product_picture);
                        progressText = (TextView) swipeMenuLayout.findViewById(R.id.item_text_product_picture_picture_upload_retry);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        QiniuUploader.getInstance(this);
                        QiniuUploader.uploadBitmapWithProgress(currentBitmap, token);
                    }

                } else {
                    // A token failure stops the batch. In single mode only the current item is
                    // flagged; otherwise every item still lacking a picUrl is flagged failed.
                    ToastUtils.showToast(context, tResponse.getMessage());
                    loadState = PageLoadState.loadingFailed;
                    if (uploadState != 4) {
                        if (pickMode == 1) {
                            pictures.get(currentIndex).setIsUploadFailed(true);
                        } else {
                            markFailedPictures();
                        }
                        adapter.notifyDataSetChanged();
                    }
                    Logger.error("error:" + tResponse.getMessage());

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> selectedImages;
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    if (photoFile != null && photoFile.exists()) {
                        // The media scanner broadcast lets the gallery and picker see the new
                        // photo file.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(photoFile);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);

                        ArrayList<String> imagePaths = new ArrayList<>();
                        imagePaths.add(photoFile.getAbsolutePath());
                        if (pickMode == 1) {
                            ProductPictureLocal pictureLocal = pictures.get(currentIndex);
                            pictureLocal.setLocalUrl(imagePaths.get(0));
                            pictureLocal.setIsUploadFailed(false);
                            // Clearing picUrl is what lets uploadPicture accept the replaced item.
                            pictureLocal.setPicUrl("");
                            adapter.notifyDataSetChanged();
                            uploadPicture(currentIndex);
                        } else {
                            addSelectedPaths(imagePaths);
                        }
                    }
                    break;
                case REQUEST_ADD_PICTURES:
                    selectedImages = data.getStringArrayListExtra("select_result");
                    addSelectedPaths(selectedImages);
                    break;
                case REQUEST_REPLACE_PICTURE:
                    selectedImages = data.getStringArrayListExtra("select_result");
                    ProductPictureLocal pictureLocal = pictures.get(currentIndex);
                    // The replace picker allows one image, so only the first returned path is
                    // used.
                    pictureLocal.setLocalUrl(selectedImages.get(0));
                    pictureLocal.setIsUploadFailed(false);
                    pictureLocal.setPicUrl("");
                    adapter.notifyDataSetChanged();
                    uploadPicture(currentIndex);
                    break;

            }
        }


    }

    @Override
    public void onAddPictureClick(int index) {
        // currentIndex is left alone while an upload is running, because the upload callbacks
        // still need it to point at the item in flight.
        pickMode = 0;
        if(loadState != PageLoadState.loading){
            currentIndex = index;
        }
        showActionDialog(index);
    }

    //备注的改变
    @Override
    public void onDescriptionChanged(String selectedItem, int selectedIndex) {
        if(pictures != null && pictures.size()>0){
            if(selectedIndex < pictures.size()){
                pictures.get(selectedIndex).setDescription(selectedItem);
            }
        }

    }

    @Override
    public void onRetryUploadClick(int index) {
        if (loadState == PageLoadState.loading) {
            ToastUtils.showToast(context, "图片上传中，请稍后");
        } else {
            currentIndex = index;
            pickMode = 1;
            uploadPicture(index);
        }
    }
    //删除
    @Override
    public void onDeletePictureClick(int index) {
        // Removal is refused while loading, because it would shift the items after it and leave
        // currentIndex pointing at another picture.
        if (loadState != PageLoadState.loading) {
            pictures.remove(index);
            adapter.notifyDataSetChanged();
        }else {
            ToastUtils.showToast(context,"图片上传中，请稍后操作");
        }
        updateSubmitButton();
    }

    @Override
    public void onPictureThumbnailClick(int index) {
        if (loadState == PageLoadState.loading) {
            ToastUtils.showToast(context, "图片上传中，请稍后");
        } else {
            pickMode = 1;
            currentIndex = index;
            showActionDialog(index);
        }
    }

    /**
     * Called with the percentage from the handler message. Below 100 the bar is shown, and the
     * retry text appears only in the failed state (3). Exactly 100 hides both; values above 100
     * change nothing.
     */
    private void updateProgress(int arg) {
        if (arg < 100) {
            progressView.setVisibility(View.VISIBLE);
            if (uploadState == 3) {
                progressText.setVisibility(View.VISIBLE);
            } else {
                progressText.setVisibility(View.GONE);
            }
            progressView.setProgress(arg);
        } else if (arg == 100) {
            progressView.setProgress(100);
            progressView.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
    }

    /**
     * Requests an upload token with the user id and ticket; the reply returns through
     * onMessageUpdated as request type 104.
     */
    private void uploadBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            RequestIdAndTicket request = new RequestIdAndTicket();
            request.setTicket(ticket);
            request.setUserId(userId);
            ApiService.getInstance(this).getToken(handler, request, 104);
        }
    }

    @Override
    public void onSuccess(String url) {
        if (uploadState != 4) {
            uploadState = 2;
            progress = 100;
            sendProgress(progress);
            if (currentBitmap != null) {
                currentBitmap.recycle();
                currentBitmap = null;
            }
            loadState = PageLoadState.loadingSuccess;
            markUploaded(imageWidth, imageHeight, url);
            pictures.get(currentIndex).setIsUploadFailed(false);
            if (pickMode == 0) {
                currentIndex++;
                uploadPicture(currentIndex);
            }
        }
    }

    @Override
    public void onError(String error) {
        if (uploadState != 4) {
            uploadState = 3;
            progress = 0;
            sendProgress(progress);
            if (currentBitmap != null) {
                currentBitmap.recycle();
                currentBitmap = null;
            }
            loadState = PageLoadState.loadingFailed;

            if (pickMode == 0) {
                boolean isNetwork = NetworkUtil.isNetworkAvailable(this.context);
                if(isNetwork){
                    pictures.get(currentIndex).setIsUploadFailed(true);
                    currentIndex++;
                    uploadPicture(currentIndex);
                    if(currentIndex == pictures.size()){
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    markFailedPictures();
                    adapter.notifyDataSetChanged();
                }

            } else if (pickMode == 1) {
                pictures.get(currentIndex).setIsUploadFailed(true);
                pictures.get(currentIndex).setPicUrl("");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Flags every item that has no picUrl, including ones not yet tried, and sets its picUrl to an
     * empty string.
     */
    public void markFailedPictures() {
        for (int i = 0; i < pictures.size(); i++) {
            ProductPictureLocal pictureLocal = pictures.get(i);
            if (StringUtils.isEmpty(pictureLocal.getPicUrl())) {
                pictureLocal.setIsUploadFailed(true);
                pictureLocal.setPicUrl("");
            }
        }
    }

    @Override
    public void onProgress(double progress) {
        if (uploadState != 4) {
            sendProgress((int) (100 * progress));
        }

    }

    /**
     * Progress goes through the handler as a message with what 4 and the percentage in arg1;
     * onMessageLoaded passes arg1 on to updateProgress.
     */
    public void sendProgress(int progress) {
        Message progressMessage = Message.obtain();
        progressMessage.what = 4;
        progressMessage.arg1 = progress;
        handler.sendMessage(progressMessage);
    }

    /**
     * Writes the upload result into the item at currentIndex, so it must run before currentIndex
     * is advanced.
     */
    public void markUploaded(int imageWidth, int imageHeight, String path) {
        ProductPictureLocal pictureLocal = pictures.get(currentIndex);
        pictureLocal.setHeight(imageHeight);
        pictureLocal.setWidth(imageWidth);
        pictureLocal.setPicUrl(path);
    }

    @Override
    public void onMessageLoaded(Message msg) {
        super.onMessageLoaded(msg);

        updateProgress(msg.arg1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean result;
        int id = item.getItemId();

        if (id == R.id.action_direction_end) {
            recyclerView.setSwipeDirection(1);
            result =true;
        } else if(id == R.id.action_direction_start){
            recyclerView.setSwipeDirection(-1);
            result =true;
        }else
        result = super.onOptionsItemSelected(item);
        return  result;
    }
    @Override
    public void onBackPressed() {
        hideKeyboard();
        handleBack();
    }

    /**
     * Back during an upload asks before leaving. With failed items it offers a retry. Otherwise it
     * returns the result straight away.
     */
    public void handleBack() {

        if (loadState == PageLoadState.loading) {
            showExitDialog();
        } else {
            if (countFailedPictures() != 0) {
                showRetryDialog();
            } else {
                finishWithResult();
            }
        }

    }

    /**
     * Only items with a remote URL are returned, each tagged with its position in the full list.
     * With 3 items where the middle one failed, the returned indices are 0 and 2.
     */
    public void finishWithResult() {
        ArrayList<ProductPictureLocal> resultPictures = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            ProductPictureLocal pictureLocal = pictures.get(i);
            if (StringUtils.isNotEmpty(pictureLocal.getPicUrl())) {
                pictureLocal.setPicIndex(i);
                resultPictures.add(pictureLocal);
            }
        }
        Intent data = new Intent();

        data.putExtra("productpicturelist", resultPictures);
        setResult(RESULT_OK, data);
        finish();
        overridePendingTransition(android.R.anim.fade_in,R.anim.activity_out_to_bottom);
    }

    public void showPickDialog() {
        // The sheet is stretched to the screen width measured in setupViews.
        pickDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        RelativeLayout pickView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_picturepick, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = screenWidth;
        pickDialog.setContentView(pickView, layoutParams);
        pickDialog.show();
        pickView.findViewById(R.id.close).setOnClickListener(new ProductPictureSheetCloseListener(this));

        pickView.findViewById(R.id.camera_photo).setOnClickListener(new ProductPictureSheetConfirmListener(this));
        pickView.findViewById(R.id.camera_photo).getBackground().setAlpha(255);

        pickView.findViewById(R.id.select_photo).setOnClickListener(new ProductPictureSheetCancelListener(this));
        pickView.findViewById(R.id.select_photo).getBackground().setAlpha(255);

    }

    /**
     * Empties every list and sets uploadState to 4, which makes the token handler and all uploader
     * callbacks skip any upload still in flight.
     */
    public void resetState() {
        loadState = PageLoadState.empty;
        uploadState = 4;
        selectedPaths.clear();
        initialPictures.clear();
        pictures.clear();
        adapter.notifyDataSetChanged();
        currentIndex = 0;
        updateSubmitButton();
    }

    /**
     * The index is handed only to the add-picture listener; the other buttons act on the current
     * state.
     */
    public void showActionDialog(final int index) {
        uploadDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        RelativeLayout pickView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_uploadpicture, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = screenWidth;
        uploadDialog.setContentView(pickView, layoutParams);
        uploadDialog.show();
        pickView.findViewById(R.id.upload_close).setOnClickListener(new ProductPictureMenuCloseListener(this));

        pickView.findViewById(R.id.replace).setOnClickListener(new ProductPictureMenuConfirmListener(this));
        pickView.findViewById(R.id.replace).getBackground().setAlpha(255);

        pickView.findViewById(R.id.addpicture).setOnClickListener(new ProductPictureItemClickListener(this,index));
        pickView.findViewById(R.id.addpicture).getBackground().setAlpha(255);

        pickView.findViewById(R.id.select_photo).setOnClickListener(new ProductPictureMenuDismissListener(this));
        pickView.findViewById(R.id.select_photo).getBackground().setAlpha(255);
    }

    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("图片正在上传中，返回会终止上传？");

        builder.setNegativeButton("取消", new ProductPictureDialogDismissListener(this));

        builder.setPositiveButton( "确定",new ProductPictureDialogConfirmListener(this));
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * Counts the items flagged failed, whether by a failed decode, upload, token or network error.
     */
    public int countFailedPictures() {
        int failedCount = 0;
        for (int i = 0; i < pictures.size(); i++) {
            ProductPictureLocal pictureLocal = pictures.get(i);
            if (pictureLocal.isUploadFailed()) {
                failedCount += 1;
            }
        }
        return failedCount;
    }

    public void showRetryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您有" + countFailedPictures() + "张相片上传失败，是否重新上传？");

        builder.setNegativeButton("取消", new ProductPictureRetryFinishListener(this));

        builder.setPositiveButton( "确定",new ProductPictureRetryDismissListener(this) );
        AlertDialog ad = builder.create();
        ad.show();
    }


    /**
     * The camera is launched only if an app can handle the capture intent and the output file was
     * created. EXTRA_OUTPUT makes the camera write to photoFile, which onActivityResult reads
     * back.
     */
    public void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            try {
                FileUtils.getInstance(context);
                photoFile = FileUtils.createImageFile(context);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                photoFile = null;
            }
            // Continue only if the File was successfully created
            if (photoFile != null && photoFile.exists()) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            } else {
                ToastUtils.showToast(context, R.string.failed_take_photo);
            }
        } else {
            ToastUtils.showToast(context, R.string.no_camera);
        }
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    /**
     * Limited to one image, because REQUEST_REPLACE_PICTURE replaces a single item with the first
     * returned path.
     */
    public void pickReplacementPicture() {
        ArrayList<String> selectedImages = new ArrayList<>();
        ImagePicker imagePicker = ImagePicker.getInstance(context);
        imagePicker.setShowCamera(true);
        imagePicker.enableMultiMode();
        imagePicker.setMaxCount(1);
        imagePicker.setSelectedPaths(selectedImages);
        imagePicker.start(this, REQUEST_REPLACE_PICTURE);
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);

    }

    /**
     * Caps the list at 20 pictures in total: with 15 already present, at most 5 more may be
     * picked. At 20 or more, no limit is set here.
     */
    public void pickMorePictures() {
        ArrayList<String> selectedImages = new ArrayList<>();
        ImagePicker imagePicker = ImagePicker.getInstance(context);
        imagePicker.setShowCamera(true);
        imagePicker.enableMultiMode();
        if (pictures.size() < 20) {
            imagePicker.setMaxCount(20 - pictures.size());
        }
        imagePicker.setSelectedPaths(selectedImages);
        imagePicker.start(this, REQUEST_ADD_PICTURES);
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void onLoadingFailed(Message msg) {
        super.onLoadingFailed(msg);
        if(currentBitmap != null){
            currentBitmap.recycle();
            currentBitmap = null;
        }

        if (pickMode == 1) {
            pictures.get(currentIndex).setIsUploadFailed(true);
            pictures.get(currentIndex).setPicUrl("");
        } else {
            markFailedPictures();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError(Message msg) {
        super.onNetworkError(msg);
        if(currentBitmap != null){
            currentBitmap.recycle();
            currentBitmap = null;
        }

        if (pickMode == 1) {
            pictures.get(currentIndex).setIsUploadFailed(true);
            pictures.get(currentIndex).setPicUrl("");
        } else {
            markFailedPictures();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Maps the EXIF orientation to clockwise degrees. Unreadable files and any other orientation
     * values, such as mirrored ones, give 0.
     */
    public static int readExifRotation(String imagePath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (rotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        return degree;
    }

    /**
     * Returns a new rotated bitmap. The filter flag smooths the pixels, and 90 or 270 degrees
     * swaps the width and height.
     */
    public static Bitmap rotateBitmap(Bitmap originBitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        Bitmap newBitmap = Bitmap.createBitmap(
                originBitmap,
                0,
                0,
                originBitmap.getWidth(),
                originBitmap.getHeight(),
                matrix,
                true);

        return newBitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(currentBitmap != null){
            currentBitmap.recycle();
            currentBitmap = null;
        }
    }
}
