/*
 * Lets the user gather pictures and a description and publish them, either as a new post or, when
 * the intent carries a nonzero spid, as an edit of existing pictures. Pictures from the camera,
 * the image picker and the picture editing screen all end up in pictureUrls, which the grid
 * adapter displays. Publishing walks pictureUrls one index at a time through uploadNext. Local
 * files are rotated, measured and uploaded after a token request (type 104), while remote URLs
 * reuse data from originalPictures. After the last index, uploadedPictures goes to publishPicture
 * (105) or editPublishPicture (106), and onMessageUpdated handles the reply.
 */
package com.brataren.client.activity;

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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.util.AppUtils;
import com.google.gson.Gson;
import com.brataren.bean.Picture;
import com.brataren.bean.ProductPicture;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.adapter.ImageGridAdapter;
import com.brataren.client.listener.ToggleListener;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.response.ResponseEditPublishPic;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseToken;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.BitmapUtils;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.FileUtils;
import com.brataren.util.Logger;
import com.brataren.util.NetworkUtil;
import com.brataren.util.QiniuUploader;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;
import com.brataren.util.UploadListener;
import com.brataren.widget.ColumnLayoutManager;
import com.brataren.widget.ImagePicker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishBlueprintActivity extends BaseActivity2 implements View.OnClickListener, UploadListener, ToggleListener
{

    Context context;

    private String title;
    private TextView closeButton;
    private EditText descriptionInput;

    /**
     * Request code for the image picker, matched in onActivityResult, where the chosen paths are
     * appended.
     */
    public final int REQUEST_SELECT_PICTURES = 1005;

    private RelativeLayout loadingLayer;
    private ImageView placeholderImage;

    private RecyclerView pictureList;
    private ColumnLayoutManager layoutManager;
    private ImageGridAdapter pictureAdapter;

    private TextView titleText;
    private ToolbarHolder titleBar;
    private TextView publishButton;

    /**
     * Set by openCamera and read back in onActivityResult. It is null when file creation threw.
     */
    private File cameraFile;
    public final int REQUEST_CAMERA = 1002;
    public final int REQUEST_EDIT_PICTURES = 1003;

    /**
     * Set to 1 on each publish tap; uploadNext and addUploadPicture only advance to the next index
     * or send the final request when it equals 1.
     */
    int publishAfterUpload;

    /**
     * A nonzero spId switches the screen to edit mode: the list comes from originalPictures, the
     * description is prefilled and the final request is editPublishPicture.
     */
    private int topicId;
    private int spId;

    String description = "";

    /**
     * Index into pictureUrls of the picture being processed, also stored as picIndex; reset to 0
     * on every publish tap and on upload error.
     */
    private int currentIndex = 0;

    private ArrayList<String> pictureUrls = new ArrayList<String>();
    /**
     * Gets ProductPicture entries in processing order during one publish attempt; cleared at the
     * start of each attempt.
     */
    private ArrayList<ProductPicture> uploadedPictures = new ArrayList<ProductPicture>();

    /**
     * Holds the prepared bitmap between uploadNext and the type 104 reply, which uploads it.
     */
    private Bitmap currentBitmap;

    Dialog optionDialog;

    private int userId;
    private String ticket;

    private ConfirmDialog confirmDialog;

    /**
     * Pictures passed in for editing; remote URLs in pictureUrls are matched against them to
     * recover height, width and picId.
     */
    private ArrayList<Picture> originalPictures = new ArrayList<Picture>();

    /**
     * Dimensions of the last prepared local bitmap, taken after rotation and copied into the
     * ProductPicture in addUploadPicture.
     */
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;

    /**
     * True from a successful publish tap until a failure path clears it; updateButtonState reads
     * it.
     */
    private boolean publishing = false;

    private String describeText = "";

    public PublishBlueprintActivity()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blueprint_publish);
        context = this;

        // Must run first: initViews reads title and spId, and initList hands pictureUrls to the
        // adapter.
        readIntentExtras();
        initViews();

        initList();
    }

    public void readIntentExtras()
    {
        title = getIntent().getStringExtra("title");
        topicId = getIntent().getIntExtra("topicid", 0);
        spId = getIntent().getIntExtra("spid", 0);

        describeText = getIntent().getStringExtra("describe");

        originalPictures = (ArrayList<Picture>) getIntent().getSerializableExtra("list");

        // Edit mode rebuilds the list from the passed pictures; otherwise the paths selected on an
        // earlier screen are used.
        if (spId != 0)
        {
            loadPictureUrls(originalPictures);
        }
        else
        {
            pictureUrls = getIntent().getStringArrayListExtra("select_result");
        }
    }

    public void initViews()
    {

        titleBar = new ToolbarHolder(this, this);
        titleBar.setTitle("晒图");
        titleBar.setRightText("发布");
        titleBar.getTitleLayout().setBackgroundColor(getResources().getColor(R.color.transparent_page_shade));

        confirmDialog = new ConfirmDialog(context);

        loadingLayer = (RelativeLayout) findViewById(R.id.loading_indicator_layer);
        placeholderImage = (ImageView) findViewById(R.id.left_image);
        placeholderImage.setVisibility(View.GONE);

        closeButton = (TextView) findViewById(R.id.cancel);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);

        publishButton = (TextView) findViewById(R.id.right_text);
        publishButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(title);

        descriptionInput = (EditText) findViewById(R.id.description_input);

        if (spId != 0)
        {
            // In edit mode the existing description is shown for editing.
            descriptionInput.setText(describeText);
        }

        descriptionInput.addTextChangedListener(new TitleTextWatcher(this));

        pictureList = (RecyclerView) findViewById(R.id.picture_list);

    }

    public void initList()
    {

        userId = UserPrefs.getUserId(this);
        ticket = UserPrefs.getTicket(this);

        layoutManager = new ColumnLayoutManager(context, 4);
        pictureList.setLayoutManager(layoutManager);

        // Later changes in onActivityResult clear or add to this same list object and then call
        // notifyDataSetChanged instead of assigning a new list.
        pictureAdapter = new ImageGridAdapter(context, pictureUrls, this);
        pictureList.setAdapter(pictureAdapter);

        updatePublishButton();

    }

    @Override
    public void onMessageUpdated(Message msg)
    {

        super.onMessageUpdated((msg));

        // requestType is the code this class passed to ApiService (104, 105 or 106) and picks the
        // response class to parse.
        RequestHolder request = (RequestHolder) msg.obj;

        final int requestType = request.requestType;

        Gson gson = new Gson();

        switch (requestType)
        {

            case 104:

                final ResponseToken tokenResponse = gson.fromJson(request.response, ResponseToken.class);

                if (tokenResponse.getStatus() == 0)
                {


                    final String token = tokenResponse.getToken();

                    // Setting loadingSuccess before the upload lets the uploadNext call made from
                    // onSuccess pass its loading guard.
                    loadState = PageLoadState.loadingSuccess;

                    QiniuUploader.getInstance(this);
                    // The upload result comes back through onSuccess or onError below, which
                    // continue or abort the sequence.
                    QiniuUploader.uploadBitmapWithProgress(currentBitmap, token);

                }
                else
                {
                    ToastUtils.showToast(context, tokenResponse.getMessage());

                    loadState = PageLoadState.loadingFailed;

                    Logger.error("error:" + tokenResponse.getMessage());
                    publishing = false;

                    updateButtonState();
                    hideLoading();
                }
                break;

            // Reply to a new post; on success RESULT_OK is set for the caller before the screen
            // closes.
            case 105:

                final ResponseEmpty response = gson.fromJson(request.response, ResponseEmpty.class);

                if (response.getStatus() == 0)
                {

                    setResult(RESULT_OK);

                    loadState = PageLoadState.loadingSuccess;
                    hideLoading();

                    Map<String, String> values = new HashMap<String, String>();
                    values.put("publishPicture_click", "发布成功");
                    MobclickAgent.onEvent(context, AnalyticsEvents.publishPictureButton, values);

                    ToastUtils.showToast(context, R.string.publish_success);

                    ToastUtils.showToast(context, "您已上传" + pictureUrls.size() + "张照片");

                    finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                else
                {
                    Map<String, String> values = new HashMap<String, String>();
                    values.put("publishPicture_click", "发布失败");
                    MobclickAgent.onEvent(context, AnalyticsEvents.publishPictureButton, values);
                    ToastUtils.showToast(context, R.string.publish_failed);

                    loadState = PageLoadState.loadingFailed;

                    Logger.error("error:" + response.getMessage());
                    hideLoading();
                    publishing = false;

                    updateButtonState();
                }

                break;
            // Reply to an edit. Status 1 is handled apart from failure: the timeout dialog appears
            // and publishing stays true, so the publish button stays disabled.
            case 106:
                final ResponseEditPublishPic response2 = gson.fromJson(request.response, ResponseEditPublishPic.class);
                if (response2.getStatus() == 0)
                {
                    setResult(RESULT_OK);
                    Logger.error("successsuccess:" + response2.getMessage());
                    loadState = PageLoadState.loadingSuccess;
                    hideLoading();

                    Map<String, String> values = new HashMap<String, String>();
                    values.put("publishPicture_click", "发布成功");
                    MobclickAgent.onEvent(context, AnalyticsEvents.publishPictureButton, values);

                    ToastUtils.showToast(context, R.string.publish_success);

                    ToastUtils.showToast(context, "您已上传" + pictureUrls.size() + "张照片");

                    finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                else if (response2.getStatus() == 1)
                {
                    loadState = PageLoadState.loadingSuccess;
                    hideLoading();
                    showTimeoutDialog();
                }
                else
                {
                    Map<String, String> values = new HashMap<String, String>();
                    values.put("publishPicture_click", "发布失败");
                    MobclickAgent.onEvent(context, AnalyticsEvents.publishPictureButton, values);
                    ToastUtils.showToast(context, R.string.publish_failed);

                    loadState = PageLoadState.loadingFailed;

                    Logger.error("error:" + response2.getMessage());
                    hideLoading();
                    publishing = false;

                    updateButtonState();
                }

                break;
        }

    }

    /**
     * Request failure: publishing is cleared so the button works again for a retry.
     */
    @Override
    public void onLoadingFailed(Message msg)
    {
        super.onLoadingFailed(msg);

        publishing = false;
        updateButtonState();
        hideLoading();

    }

    /**
     * Same reset as onLoadingFailed, for network errors.
     */
    @Override
    public void onNetworkError(Message msg)
    {
        super.onNetworkError(msg);
        publishing = false;
        updateButtonState();
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);

        int result = requestCode;

        if (resultCode == RESULT_OK)
        {
            switch (result)
            {

                // The capture was written to cameraFile; the media scan broadcast registers the
                // new file with the system media store before it is appended.
                case REQUEST_CAMERA:

                    if (cameraFile != null && cameraFile.exists())
                    {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));

                        ArrayList<String> newItemList = new ArrayList<String>();

                        newItemList.add(cameraFile.getAbsolutePath());

                        pictureUrls.addAll(newItemList);
                        pictureAdapter.notifyDataSetChanged();

                        updatePublishButton();
                    }

                    break;
                // The edit screen returns the full remaining list, so the list is replaced, not
                // appended to.
                case REQUEST_EDIT_PICTURES:

                    pictureUrls.clear();
                    ArrayList<String> editList = data.getStringArrayListExtra("list");
                    pictureUrls.addAll(editList);
                    pictureAdapter.notifyDataSetChanged();

                    updatePublishButton();

                    break;

                // The picker returns only the newly chosen paths, which are appended.
                case REQUEST_SELECT_PICTURES:

                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    pictureUrls.addAll(resultList);

                    pictureAdapter.notifyDataSetChanged();
                    updatePublishButton();

                    break;
            }
        }

    }

    /**
     * Copies each picture's URL in order. It assigns a new list, so it must run before initList
     * gives pictureUrls to the adapter.
     */
    public void loadPictureUrls(ArrayList<Picture> defaultList)
    {
        pictureUrls = new ArrayList<String>();
        for (int i = 0; i < defaultList.size(); i++)
        {
            pictureUrls.add(defaultList.get(i).getPicUrl());
        }
    }

    //处理发布按钮的状态
    public void updatePublishButton()
    {
        // Enabled when there is at least one picture or non-empty text; onClick still demands both
        // before publishing.
        if ((pictureUrls != null && pictureUrls.size() != 0) || !StringUtils.isEmpty(descriptionInput.getText().toString()))
        {
            titleBar.getRightText().setEnabled(true);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.user_content_gold));
        }
        else
        {
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.user_label_text_gold));
            titleBar.getRightText().setEnabled(false);
        }

    }

    /**
     * Unlike updatePublishButton, it ignores list and text: disabled while publishing, enabled
     * otherwise.
     */
    public void updateButtonState()
    {
        if (publishing)
        {
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.user_label_text_gold));
            titleBar.getRightText().setEnabled(false);
        }
        else
        {
            titleBar.getRightText().setEnabled(true);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.user_content_gold));
        }
    }

    public void showLoading()
    {
        loadingLayer.setOnTouchListener(new PublishBlueprintTouchEater(this));
        loadingLayer.setVisibility(View.VISIBLE);
    }

    public void hideLoading()
    {
        loadingLayer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.cancel:

                hideKeyboard();

                showExitDialog();

                break;

            case R.id.right_text:

                // Each attempt restarts at index 0 with an empty result list, so a retry processes
                // every picture again.
                currentIndex = 0;
                uploadedPictures.clear();

                if (NetworkUtil.isNetworkAvailable(context))
                {
                    description = descriptionInput.getText().toString();

                    hideKeyboard();

                    if (pictureUrls == null || pictureUrls.size() == 0)
                    {
                        showNeedPictureDialog();
                    }
                    else
                    {
                        // isBlank rejects a description made only of whitespace.
                        if (StringUtils.isBlank(description))
                        {

                            ToastUtils.showToast(context, getString(R.string.publish_describe_failed));

                        }
                        else
                        {
                            Map<String, String> values = new HashMap<String, String>();
                            values.put("publishPicture_click", "发布");
                            MobclickAgent.onEvent(context, AnalyticsEvents.publishPictureButton, values);

                            publishAfterUpload = 1;
                            // For local pictures this returns after the token request and the
                            // chain continues in callbacks; for a list of only remote URLs the
                            // whole walk and the final request happen inside this call.
                            uploadNext();
                            publishing = true;
                            updateButtonState();

                            showLoading();
                        }
                    }

                }
                else
                {
                    ToastUtils.showToast(context, R.string.network_disable);
                }

                break;
        }
    }

    //逐张处理图片：本地图片先获取token再上传，网络图片直接沿用原有信息
    public void uploadNext()
    {

        // A call while a picture is in flight is ignored; every step that continues the chain sets
        // loadingSuccess before calling again.
        if (loadState == PageLoadState.loading)
        {
            return;
        }

        // An empty list or an index past the end does nothing.
        if (pictureUrls != null && pictureUrls.size() > 0 && currentIndex < pictureUrls.size())
        {
            loadState = PageLoadState.loading;

            // Paths without the substring http: are read as local files and uploaded; the rest are
            // treated as already on the server.
            if (!pictureUrls.get(currentIndex).contains("http:"))
            {

                // Rotation is read from the file's EXIF tag and applied after decoding, and width
                // and height are taken afterwards, so a 90 or 270 degree turn swaps them.
                int rotation = readExifRotation(pictureUrls.get(currentIndex));

                currentBitmap = BitmapUtils.loadCompressedBitmap(pictureUrls.get(currentIndex));

                if (rotation != 0)
                {
                    currentBitmap = rotateBitmap(currentBitmap, rotation);
                }

                bitmapHeight = currentBitmap.getHeight();
                bitmapWidth = currentBitmap.getWidth();

                // Only the token is requested here; the upload itself starts in the type 104
                // branch of onMessageUpdated.
                requestToken(currentBitmap);
            }
            else
            {
                // Nothing is uploaded for a remote URL; its metadata is copied from
                // originalPictures.
                String currentUrl = pictureUrls.get(currentIndex);

                // Each matching entry adds one ProductPicture, and a URL missing from
                // originalPictures adds none, so uploadedPictures can end up shorter than
                // pictureUrls.
                for (int i = 0; i < originalPictures.size(); i++)
                {
                    if (currentUrl.equals(originalPictures.get(i).getPicUrl()))
                    {
                        ProductPicture loadedPicture = new ProductPicture();
                        loadedPicture.setPicIndex(currentIndex);

                        loadedPicture.setPicUrl(currentUrl);

                        loadedPicture.setPicUrl(originalPictures.get(i).getPicUrl());
                        loadedPicture.setHeight(originalPictures.get(i).getHeight());
                        loadedPicture.setWidth(originalPictures.get(i).getWidth());
                        loadedPicture.setPicId(originalPictures.get(i).getPicId());

                        uploadedPictures.add(loadedPicture);
                    }
                }

                if (publishAfterUpload == 1)
                {
                    // Example with [local A, remote B]: A uploads, onSuccess moves the index to 1,
                    // and this branch sees 1 == size - 1 and sends the final request. A remote
                    // entry at index 0 would instead set loadingSuccess and recurse.
                    if (currentIndex < pictureUrls.size() - 1)
                    {
                        loadState = PageLoadState.loadingSuccess;
                        currentIndex++;
                        uploadNext();
                    }
                    else if (currentIndex == pictureUrls.size() - 1)
                    {
                        // spId decides between the edit request (106) and a new post (105).
                        if (spId != 0)
                        {
                            publishEdit();
                        }
                        else
                        {
                            int id = UserPrefs.getUserId(context);
                            description = descriptionInput.getText().toString();
                            ApiService.getInstance(context).publishPicture(handler, id, description, title, topicId, uploadedPictures, 105);

                        }

                    }
                }
            }
        }

    }

    @Override
    public void onSuccess(String url)
    {
        addUploadPicture(url);
    }

    /**
     * Builds the entry for the just-uploaded local picture from the returned URL and the
     * dimensions saved in uploadNext.
     */
    public void addUploadPicture(String url)
    {
        ProductPicture picture = new ProductPicture();
        picture.setPicIndex(currentIndex);
        picture.setPicUrl(url);

        picture.setHeight(bitmapHeight);
        picture.setWidth(bitmapWidth);

        uploadedPictures.add(picture);

        if (publishAfterUpload == 1)
        {
            // Example with three pictures: finishing index 1 moves to 2 and calls uploadNext;
            // finishing index 2 equals size - 1 and sends the request. No loadingSuccess is set
            // here because the 104 branch already set it.
            if (currentIndex < pictureUrls.size() - 1)
            {
                currentIndex++;
                uploadNext();
            }
            else if (currentIndex == pictureUrls.size() - 1)
            {
                if (spId != 0)
                {
                    publishEdit();
                }
                else
                {
                    int id = UserPrefs.getUserId(context);
                    description = descriptionInput.getText().toString();
                    ApiService.getInstance(context).publishPicture(handler, id, description, title, topicId, uploadedPictures, 105);

                }

            }
        }
    }

    /**
     * Upload failure ends the attempt: index and collected pictures are reset so the next tap
     * starts over from the first picture.
     */
    @Override
    public void onError(String msg)
    {
        Map<String, String> values = new HashMap<String, String>();
        values.put("publishPicture_click", "发布失败");
        MobclickAgent.onEvent(context, AnalyticsEvents.publishPictureButton, values);

        hideLoading();

        loadState = PageLoadState.loadingFailed;
        publishing = false;
        updateButtonState();

        currentIndex = 0;

        uploadedPictures = new ArrayList<ProductPicture>();

        ToastUtils.showToast(context, "发布失败");

    }

    @Override
    public void onProgress(double percent)
    {

    }

    /**
     * Marks loading so uploadNext stays blocked until the type 106 reply arrives.
     */
    private void publishEdit()
    {
        loadState = PageLoadState.loading;
        description = descriptionInput.getText().toString();

        ApiService.getInstance(context).editPublishPicture(handler, description, spId, uploadedPictures, 106);
    }

    /**
     * Wraps every path in a Picture for DelCoverPicActivity, opened at the tapped position. Its
     * returned list is handled under REQUEST_EDIT_PICTURES.
     */
    @Override
    public void onPictureClick(int position)
    {
        hideKeyboard();

        ArrayList<Picture> originalList = new ArrayList<Picture>();

        for (int i = 0; i < pictureUrls.size(); i++)
        {
            Picture picture = new Picture();
            picture.setPicUrl(pictureUrls.get(i));
            originalList.add(picture);
        }

        Intent intent = new Intent(context, DelCoverPicActivity.class);
        intent.putExtra("list", (Serializable) originalList);
        intent.putExtra("position", position);

        startActivityForResult(intent, REQUEST_EDIT_PICTURES);
        overridePendingTransition(R.anim.nothing, R.anim.fade_out);
    }

    @Override
    public void onAddPictureClick()
    {
        hideKeyboard();

        showAddDialog();
    }

    /**
     * Bottom sheet as wide as the screen. Each clickable area gets its own listener object bound
     * to this activity.
     */
    public void showAddDialog()
    {
        optionDialog = new Dialog(context, R.style.MyDialog);

        RelativeLayout myView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.add_picture_dialog, null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = AppUtils.getScreenWidth(context);

        optionDialog.setContentView(myView, layoutParams);
        optionDialog.show();

        myView.findViewById(R.id.top_space).setOnClickListener(new PublishBlueprintDismissListener(this));

        myView.findViewById(R.id.dialog_camera).setOnClickListener(new PublishBlueprintCameraListener(this));

        // 255 is the maximum alpha, so these backgrounds draw fully opaque.
        myView.findViewById(R.id.dialog_camera).getBackground().setAlpha(255);

        myView.findViewById(R.id.dialog_picture).setOnClickListener(new PublishBlueprintPickPictureListener(this));

        myView.findViewById(R.id.dialog_picture).getBackground().setAlpha(255);

        myView.findViewById(R.id.cancel).setOnClickListener(new PublishBlueprintCloseListener(this));

        myView.findViewById(R.id.cancel).getBackground().setAlpha(255);
    }

    /**
     * Creates the target file first and passes its Uri as EXTRA_OUTPUT, so the camera writes there
     * and onActivityResult reads the file rather than the returned data.
     */
    public void openCamera()
    {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null)
        {
            try
            {
                FileUtils.getInstance(context);
                cameraFile = FileUtils.createImageFile(context);
            } catch (IOException ex)
            {
                ex.printStackTrace();
                cameraFile = null;
            }

            if (cameraFile != null && cameraFile.exists())
            {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
            else
            {
                ToastUtils.showToast(context, R.string.picture_failed);
            }
        }
        else
        {
            ToastUtils.showToast(context, R.string.picture_failed2);
        }
        // The transition is applied even when no camera screen was started.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void openPicturePicker()
    {

        ArrayList<String> selected = new ArrayList<String>();

        ImagePicker picker = ImagePicker.create(context);
        picker.setShowCamera(true);
        picker.reset();

        // Example: with 4 pictures the picker allows 5 more. At 9 or more, no maximum is set here.
        if (pictureUrls.size() < 9)
        {
            picker.setMaxCount(9 - pictureUrls.size());
        }

        // Starts with nothing preselected, so everything chosen comes back as new paths to append.
        picker.setSelected(selected);

        picker.start(this, REQUEST_SELECT_PICTURES);

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void hideKeyboard()
    {

        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

    }

    /**
     * The single confirmDialog is reused by all three dialogs; each sets its own content and
     * listener when shown.
     */
    public void showNeedPictureDialog()
    {
        confirmDialog.setContent("", "请至少添加一张晒图！", "确定", "");
        confirmDialog.show();
        confirmDialog.setListener(new PublishBlueprintEmptyCallback(this));
    }

    public void showTimeoutDialog()
    {
        confirmDialog.setContent("", "距离晒图发布时间已超过1小时，您无法继续编辑晒图！", "确定", "");
        confirmDialog.show();
        confirmDialog.setListener(new PublishBlueprintFinishCallback(this));
    }

    public void showExitDialog()
    {
        confirmDialog.setContent("提示", "您确定要退出发布吗？", "确定", "再想想");
        confirmDialog.show();
        confirmDialog.setListener(new PublishBlueprintExitCallback(this));
    }

    //获取上传token
    private void requestToken(Bitmap bitmap)
    {
        // Reply arrives as type 104; no request is made when the bitmap is null.
        if (bitmap != null)
        {
            RequestIdAndTicket ticketRequest = new RequestIdAndTicket();
            ticketRequest.setTicket(ticket);
            ticketRequest.setUserId(userId);
            ApiService.getInstance(context).getToken(handler, ticketRequest, 104);
        }
    }

    //Get image rotation angle from EXIF

    public static int readExifRotation(String filePath)
    {
        int result = 0;

        ExifInterface exif = null;
        try
        {
            exif = new ExifInterface(filePath);
            int or = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (or)
            {
                case ExifInterface.ORIENTATION_NORMAL:
                    result = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = 270;
                    break;
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a new bitmap turned by the given degrees, with filtering on; for 90, a 4000x3000
     * image becomes 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Back asks for confirmation through the exit dialog instead of closing at once.
     */
    @Override
    public void onBackPressed()
    {
        showExitDialog();
    }
}
