/*
 * Shows one product's video with a scrolling list of the product, related videos and comments, and
 * lets the user like, share, comment on, reply to, copy, report and delete comments. onCreate
 * reads the product id, then refreshDetail asks ApiService for the detail, and every reply comes
 * back through handleData tagged with the numeric request type that was passed in. bindProduct
 * turns the detail into dataList, whose index 0 is always the product, and creates a new adapter
 * each time. Fields such as pendingSupportIndex, pendingDeleteIndex and pendingScrollPosition
 * carry the target of a request until its reply arrives. Playback position and the playing flag
 * are saved in onPause and applied again in onResume.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.brataren.bean.Comment;
import com.brataren.bean.Product;
import com.brataren.bean.VideoSearchResult;
import com.brataren.client.HomeItem;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.adapter.MixedContentAdapter;
import com.brataren.client.listener.ShareUiListener;
import com.brataren.event.CommentPager;
import com.brataren.model.http.response.ResponseCommentList;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseProductDetail;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.PrefsUtils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.Logger;
import com.brataren.widget.MediaControllerCallback;
import com.brataren.widget.UniversalMediaController;
import com.brataren.widget.UniversalVideoView;
import com.brataren.widget.VideoViewCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class VideoDetailActivity extends JsonSwipeBackActivity implements View.OnClickListener,
        VideoViewCallback, MediaControllerCallback {

    Context context;
    private OverlayPanel loadingDialog;

    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    View videoContainer;
    /**
     * Height the video container goes back to when fullscreen ends; onFullscreenChanged only reads
     * it.
     */
    int videoHeight;
    // for fullscreen
    private boolean isFullscreen;
    private View commentButton;
    private View shareButton;
    private TextView commentCountText;
    private View supportLayout;
    private TextView supportCountText;
    private View footerView;
    private ImageView supportIcon;
    private View shareAnchorView;
    ResponseProductDetail productDetail;
    /**
     * Empty until bindProduct succeeds, and set back to empty by resetVideoPlayer;
     * onRetryRequested and bindProduct branch on whether it is empty.
     */
    String videoUrl = "";
    int screenWidth;
    /**
     * Playback position in milliseconds, taken in onPause and kept across recreation through the
     * saved instance state.
     */
    private int seekPosition;
    /**
     * Starts true, so the first onResume calls playVideo rather than pauseVideo.
     */
    private boolean wasPlaying = true;


    public BottomSheetLayout bottomSheet;
    private RecyclerView commentList;
    private MixedContentAdapter adapter;

    /**
     * Order after bindProduct: product, recommended header, related videos, hot-comments header,
     * then comments, so comment indexes come after every header and video row.
     */
    ArrayList<HomeItem> dataList;
    int productId;
    int pageNumber;
    private static final int PAGE_SIZE = 20;
    private static final int RC_SEND_COMMENT = 301;
    private static final int RC_REPORT_COMMENT = 302;
    LinearLayoutManager layoutManager;
    /**
     * -1 means no comment like request is in flight; supportComment sends nothing while it holds
     * an index.
     */
    private int pendingSupportIndex = -1;
    /**
     * Only one delete target is held, so a second delete sent before the first reply replaces the
     * index that case 213 removes.
     */
    private int pendingDeleteIndex;
    /**
     * -1 means no scroll is pending. A value is set after a comment, reply or delete and cleared
     * once the next product detail reply scrolls the list.
     */
    private int pendingScrollPosition = -1;
    /**
     * Records likes and added comments for this product; onDestroy posts it on the EventBus only
     * when one of them changed.
     */
    CommentPager playCounter;

    /**
     * Comment count shown in the footer. It is seeded from the product, goes up after a sent
     * comment or reply and down after a delete.
     */
    private int commentTotal;
    /**
     * Number of comments already in dataList, used as the offset of the next page. Deletes and
     * inserted new comments adjust it so later pages neither skip nor repeat rows.
     */
    private int commentOffset;
    private static final int REQUEST_REPLY = 211;
    private static final int REQUEST_COMMENT = 212;
    /**
     * List index checked after login returns from a RC_REPORT_COMMENT request.
     */
    int reportPosition = 0;
    RelativeLayout guideOverlay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        context = this;
        // The id must be read before the CommentPager and the detail request are created, because
        // both use productId.
        readIntentExtras();
        playCounter = new CommentPager(productId, 0, false, false);
        initViews();
        refreshDetail();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getIntExtra("id", 0);
        }
    }

    private void initViews() {
        loadingDialog = new OverlayPanel(this);
        videoContainer = findViewById(R.id.video_layout);
        videoView = (UniversalVideoView) findViewById(R.id.videoView);
        mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
        shareAnchorView = findViewById(R.id.actionbar_compat);
        shareButton = findViewById(R.id.share_btn);
        commentButton = findViewById(R.id.comment_btn);
        commentCountText = (TextView) findViewById(R.id.comment_total);
        supportLayout = findViewById(R.id.tv_support_layout);
        supportCountText = (TextView)findViewById(R.id.tv_support_count);
        supportIcon = (ImageView)findViewById(R.id.image_support);
        footerView = findViewById(R.id.detail_footer);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.detail_bottom_sheet);
        commentList = (RecyclerView)findViewById(R.id.comment_list);
        guideOverlay = (RelativeLayout) findViewById(R.id.guide_overlay);


        // The guide is shown once per install. The flag is written as soon as the guide appears,
        // so closing the app while it shows does not bring it back.
        boolean isopenguide = PrefsUtils.getBoolean(context, "isopenguide", false);
        if (!isopenguide) {
            guideOverlay.setVisibility(View.VISIBLE);
            guideOverlay.setOnTouchListener(new VideoDetailTouchListener(this));
            PrefsUtils.putBoolean(context, "isopenguide", true);
        }else{
            guideOverlay.setVisibility(View.GONE);
        }

        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        supportLayout.setOnClickListener(this);

        messageHandler.sendEmptyMessageDelayed(4, 5000);

        commentList.addOnScrollListener(new VideoDetailScrollListener(this));
        layoutManager = new LinearLayoutManager(this);
        commentList.setLayoutManager(layoutManager);
        loadState = LoadState.empty;
        // The screen width is read once here and sent as the video width with every product
        // detail request, including retries.
        screenWidth = AppUtils.getScreenWidth(context);
    }




    final void refreshDetail() {
        loadingDialog.show();
        // Reset before the reply so bindProduct counts comments from zero.
        commentOffset = 0;
        // On the first load adapter is null and dataList is not built yet, so clearing is skipped;
        // on later loads the old rows are cleared before the new detail replaces the list.
        if(adapter!=null) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }

        //--start to load products--
        ApiService.getInstance(this).getProductVideosDetail(messageHandler, productId, screenWidth,
                112);
        loadState = LoadState.loading;
    }

    private void loadLatestComment(){
        // The guard keeps this from stacking on a page load or detail load in flight. The request
        // asks for one comment from offset 0, the newest, which case 215 inserts.
        if(loadState!=LoadState.loading) {
            loadState = LoadState.loading;
            ApiService.getInstance(this).getProductComment(messageHandler,
                    productId, 0, 1, 215);
        }
    }

    @Override
    public void handleServerError(Message msg) {
        // Does not call super, so a server error only hides the guide overlay.
        guideOverlay.setVisibility(View.GONE);
    }

    @Override
    public void handleData(Message msg) {
        try {
            super.handleData(msg);
            // Dismissed for every response type, not only the detail load that showed it.
            loadingDialog.dismiss();
            RequestHolder holder = (RequestHolder) msg.obj;
            int requestType = holder.requestType;
            Gson gson = new Gson();

            switch (requestType) {
                //get product detail
                case 112:
                    productDetail = gson.fromJson(holder.response, ResponseProductDetail.class);
                    // A nonzero status or missing product leaves the footer hidden.
                    // resetVideoPlayer then resets the player with an empty URL, which
                    // onRetryRequested checks later.
                    if(productDetail.getStatus()==0 && productDetail.getProduct()!=null) {
                        bindProduct(productDetail.getProduct(),productDetail.getProductContentList());

                    }else{
                        Logger.info("sp data error:SPID:"+productId);
                        footerView.setVisibility(View.GONE);
                        ToastUtils.showToast(context, productDetail.getMessage());
                        loadState = LoadState.loadingFailed;
                        resetVideoPlayer();

                    }
                    // A scroll requested before a refresh is applied here to the first reply row,
                    // not to the stored index itself.
                    if(pendingScrollPosition>-1){
                        commentList.scrollToPosition(adapter.findFirstReplyPosition());
                        pendingScrollPosition = -1;
                    }
                    break;
                //get comments
                case 113:
                    ResponseCommentList resultComment = gson.fromJson(holder.response, ResponseCommentList.class);
                    // A null list counts as zero comments, which ends paging.
                    int totalComments = resultComment.getComments()==null ? 0 : resultComment.getComments().size();
                    if(totalComments>0) {
                        for (int i = 0; i < totalComments; i++) {
                            HomeItem item = HomeItem.ofComment(resultComment.getComments()
                                    .get(i));
                            dataList.add(item);
                        }
                        adapter.notifyDataSetChanged();
                        commentOffset = commentOffset + totalComments;
                        // A short page means the server has no more. For example, with offset 20
                        // and a 7-comment reply, offset becomes 27 and the state becomes reachEnd;
                        // a full page of 20 keeps loadingSuccess so scrolling can ask again.
                        if(totalComments<PAGE_SIZE)
                            loadState = LoadState.reachEnd;
                        else
                            loadState = LoadState.loadingSuccess;
                    }else
                        loadState = LoadState.reachEnd;
                    break;
                //cancel support comment
                case 114:
                    ResponseEmpty supportCommand = gson.fromJson(holder.response, ResponseEmpty.class);
                    // pendingSupportIndex is cleared on success and on error, so the next like tap
                    // can be sent.
                    if(supportCommand.getStatus()==0){
                        Comment comment = dataList.get(pendingSupportIndex).getComment();
                        // This reply type clears the like and lowers the count by one; case 115 is
                        // its mirror and raises it.
                        comment.getComment().setIsSupport(0);
                        comment.getComment().setSupportTotal(comment.getComment().getSupportTotal()-1);
                        adapter.notifyItemChanged(pendingSupportIndex);
                        pendingSupportIndex = -1;
                    }else{
                        ToastUtils.showToast(this, supportCommand.getMessage());
                        pendingSupportIndex = -1;
                    }
                    break;
                //support comment
                case 115:
                    ResponseEmpty supportCommand2 = gson.fromJson(holder.response, ResponseEmpty.class);
                    if(supportCommand2.getStatus()==0){
                        Comment comment = dataList.get(pendingSupportIndex).getComment();
                        comment.getComment().setIsSupport(1);
                        comment.getComment().setSupportTotal(comment.getComment().getSupportTotal()+1);
                        adapter.notifyItemChanged(pendingSupportIndex);
                        pendingSupportIndex = -1;
                    }else{
                        ToastUtils.showToast(this, supportCommand2.getMessage());
                        pendingSupportIndex = -1;
                    }
                    break;
                case 213:
                    // Parsed with JSONObject, not Gson, so a missing status field throws and lands
                    // in the catch below.
                    JSONObject jsonObject = new JSONObject(holder.response);
                    int status = jsonObject.getInt("status");
                    if(status== 0){
                        // Both counters drop so the next page offset still lines up with the
                        // server's list after the row is removed.
                        commentTotal--;
                        commentOffset--;
                        commentCountText.setText(AppUtils.formatCount(commentTotal));

                        dataList.remove(pendingDeleteIndex);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 116:
                    // On success this clears the product like and lowers its count. The toast
                    // shows the server message in both outcomes.
                    ResponseEmpty supportProduct = gson.fromJson(holder.response, ResponseEmpty.class);
                    if(supportProduct.getStatus()==0){
                        Product p = dataList.get(0).getProduct();
                        p.setIsSupport(0);
                        p.setSupportTotal(p.getSupportTotal()-1);
                        supportCountText.setText(AppUtils.formatCount(p.getSupportTotal()));
                        supportIcon.setImageResource(R.drawable.icon_support);
                    }
                    ToastUtils.showToast(this, supportProduct.getMessage());
                    break;
                case 117:
                    ResponseEmpty cancelProduct = gson.fromJson(holder.response, ResponseEmpty.class);
                    if(cancelProduct.getStatus()==0){
                        // Only the like path marks playCounter; the unlike in case 116 never sets
                        // it back.
                        playCounter.setSupported(true);
                        Product p = dataList.get(0).getProduct();
                        p.setIsSupport(1);
                        p.setSupportTotal(p.getSupportTotal()+1);
                        supportCountText.setText(AppUtils.formatCount(p.getSupportTotal()));
                        supportIcon.setImageResource(R.drawable.icon_supported);
                    }
                    ToastUtils.showToast(this, cancelProduct.getMessage());
                    break;

                case 215:
                    ResponseCommentList result = gson.fromJson(holder.response, ResponseCommentList.class);
                    // The newest comment is placed where the adapter reports the first reply. When
                    // that is 0 it is appended at the end instead. For example, with 12 rows and
                    // position 0 it goes in at 12 and the list scrolls there.
                    if(result!=null && result.getComments()!=null && result.getComments().size()>0){
                        Comment newComment = result.getComments().get(0);
                        int position = adapter.findFirstReplyPosition();
                        HomeItem item = HomeItem.ofComment(newComment);
                        commentOffset++;
                        if(position==0){
                            position = dataList.size();
                        }
                        dataList.add(position, item);
                        adapter.notifyDataSetChanged();
                        commentList.smoothScrollToPosition(position);
                    }
                    // Set even when no comment came back, which releases the guard in
                    // loadLatestComment.
                    loadState = LoadState.loadingSuccess;
                    break;


            }
        } catch (Exception e) {
            // Any failure in parsing or binding, including index and null errors, ends here, so a
            // bad reply marks loading as failed instead of crashing.
            loadState = LoadState.loadingFailed;
            ToastUtils.showToast(this, R.string.toast_data_exception);
            Logger.info(e.getMessage());
            loadingDialog.dismiss();
        }
    }

    private void bindProduct(Product product, ArrayList<VideoSearchResult> contentList) {

        supportCountText.setText(AppUtils.formatCount(product.getSupportTotal()));
        commentTotal = product.getCommentTotal();
        commentCountText.setText(AppUtils.formatCount(product.getCommentTotal()));
        if(product.getIsSupport()==1) {
            supportIcon.setImageResource(R.drawable.icon_supported);
        }else
            supportIcon.setImageResource(R.drawable.icon_support);

        // If the same URL is already loaded, as on a refresh after login, playback resumes without
        // setting the player up again.
        if(StringUtils.isNotEmpty(videoUrl) && videoUrl.equals(product.getProductPictureList().get(0).getVideoUrl())){
            videoView.playVideo();
        }else {
            videoView.setMediaController(mediaController);
            // Only the first picture's video is played; an empty picture list throws into
            // handleData's catch.
            videoUrl = product.getProductPictureList().get(0).getVideoUrl();
            setupVideoPlayer();
            videoView.setVideoViewCallback(this);
            mediaController.setMediaControllerCallback(this);
            videoView.playVideo();
            mediaController.setTitle(product.getTitle());
            videoView.setOnCompletionListener(new VideoDetailCompletionListener(this));
        }
        // The analytics event is sent on every successful bind, refreshes included.
        Map eventMap = new HashMap<>();
        eventMap.put("videoPlay_click", product.getSpId());
        eventMap.put("videoTitle", product.getTitle());
        MobclickAgent.onEvent(context, AnalyticsEvents.videoPlayButton, eventMap);

        // A new list and, below, a new adapter are built each time, so index 0 always holds the
        // current product.
        dataList = new ArrayList<>();
        HomeItem productitem = HomeItem.ofProduct(product);
        dataList.add(productitem);

        HomeItem recommendTitle = HomeItem.ofRecommended();
        dataList.add(recommendTitle);
        if(contentList!=null && contentList.size()>0){
            for (int i = 0; i < contentList.size(); i++) {
                HomeItem item = HomeItem.ofVideoSearchResult(contentList
                        .get(i));
                dataList.add(item);
            }
        }

        HomeItem commentTitle = HomeItem.ofHotComments();
        dataList.add(commentTitle);


        // Only the comments embedded in the detail are added. With commentTotal 45 and 20
        // embedded, offset becomes 20 and paging stays open; with 20 of 20 it ends.
        if(product.getCommentTotal()>0) {
            int pageSize = product.getComments().size();
            for (int i = 0; i < pageSize; i++) {
                HomeItem item = HomeItem.ofComment(product.getComments()
                        .get(i));
                dataList.add(item);
            }
            commentOffset = commentOffset + pageSize;
            if(pageSize<product.getCommentTotal())
                loadState = LoadState.loadingSuccess;
            else
                loadState = LoadState.reachEnd;
        }else
            loadState = LoadState.reachEnd;


        // The adapter gets the new list, so later changes to dataList must be followed by a notify
        // call on this adapter.
        adapter = new MixedContentAdapter(dataList, this);
        adapter.setActionListener(new VideoDetailCommentListener(this));
        commentList.setAdapter(adapter);
    }

    void showCommentMenu(final int position) {
        Comment comment = dataList.get(position).getComment();
        // The view is inflated with attachToRoot false because showWithSheetView adds it to the
        // sheet itself.
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet, bottomSheet, false);
        TextView textView1 = (TextView) sheetView.findViewById(R.id.copy_comment);
        TextView textView2 = (TextView) sheetView.findViewById(R.id.reply_comment);
        TextView textView3 = (TextView) sheetView.findViewById(R.id.delete);
        TextView textView4 = (TextView) sheetView.findViewById(R.id.tv_support_layout);
        TextView textView5 = (TextView) sheetView.findViewById(R.id.more_comment);

        int userId = UserPrefs.getUserId(this);
        boolean isOwnedComment = false;
        // A comment counts as the user's own only when its user id equals the stored id; only then
        // is the third item's text changed.
        if(userId == comment.getComment().getUserId()){
            isOwnedComment = true;
        }
        if(isOwnedComment){
            textView3.setText("删除");
        }

        // One listener serves all five items and tells them apart itself, using the position, user
        // id and comment given here.
        VideoDetailCommentClickListener listener = new VideoDetailCommentClickListener(this,position, userId,comment);

        textView1.setOnClickListener(listener);
        textView2.setOnClickListener(listener);
        textView4.setOnClickListener(listener);

        textView3.setOnClickListener(listener);
        textView5.setOnClickListener(listener);

        bottomSheet.showWithSheetView(sheetView);
    }



    void supportComment(int position) {
        if(pendingSupportIndex==-1) {
            Comment comment = dataList.get(position).getComment();

            // A comment already liked sends reply type 114, which clears the like; an unliked one
            // sends 115. The reply handler reads pendingSupportIndex, so it must be set before
            // either request.
            if (comment.getComment().getIsSupport()==1) {
                pendingSupportIndex = position;
                ApiService.getInstance(this)
                        .addCommentSupport(messageHandler, UserPrefs.getTicket
                                        (this),
                                comment.getComment().getCommentId(),
                                114);
            } else {
                pendingSupportIndex = position;
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("title", productDetail.getProduct().getTitle());
                MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentSupport, eventMap);

                ApiService.getInstance(this)
                        .addCommentSupport(messageHandler, UserPrefs.getTicket(this), comment.getComment().getCommentId(), 115);
            }
        }
    }


    final void loadMoreComments() {
        // Unlike loadLatestComment this does not check for a load in flight, so callers must check
        // loadState first.
        loadState = LoadState.loading;
        ApiService.getInstance(this).getProductComment(messageHandler,
                productId, commentOffset, PAGE_SIZE, 113);
    }


    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        // Clearing pendingSupportIndex frees the like lock. Resetting the player empties videoUrl,
        // which lets onRetryRequested reload the detail.
        loadState = LoadState.loadingFailed;
        pendingSupportIndex = -1;
        resetVideoPlayer();
        loadingDialog.dismiss();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadState = LoadState.networkError;
        pendingSupportIndex = -1;
        resetVideoPlayer();
        loadingDialog.dismiss();
    }

    /**
     * Sets the player up with no URL and no title and uses the replay completion listener, leaving
     * the retry callback as the way back to a real video.
     */
    public void resetVideoPlayer() {
        videoView.setMediaController(mediaController);
        videoUrl = "";
        setupVideoPlayer();
        videoView.setVideoViewCallback(this);
        mediaController.setMediaControllerCallback(this);
        videoView.playVideo();
        mediaController.setTitle("");
        videoView.setOnCompletionListener(new VideoDetailReplayCompletionListener(this));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.back_btn:
                back();
                break;
            case R.id.comment_btn:
                try {
                    // An empty ticket counts as logged out; the login screen returns through
                    // RC_SEND_COMMENT, which reloads the detail.
                    if (StringUtils.isEmpty(UserPrefs.getTicket(this)))
                        goToLogin();
                    else {
                        openCommentSend();
                    }
                }catch  (Exception e){

                }
                break;


            case R.id.tv_support_layout:
                try {
                    String userId = UserPrefs.getTicket(context);
                    // Before the first successful bind dataList is null, and the thrown exception
                    // is caught below, so the tap does nothing.
                    Product product = dataList.get(0).getProduct();
                    // Liked products send type 116, which clears the like; unliked ones send 117
                    // with an analytics event first.
                    if (product.getIsSupport() == 1) {
                        ApiService.getInstance(context)
                                .addProductSupport(messageHandler, UserPrefs.getTicket
                                                (context),
                                        productId,
                                        116);

                    } else {

                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put("title", product.getTitle());
                        MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.productDetailSupport, eventMap);

                        ApiService.getInstance(context)
                                .addProductSupport(messageHandler, UserPrefs.getTicket(context), productId, 117);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.share_btn:
                try {
                    Product product1 = dataList.get(0).getProduct();
                    if(product1!=null){
                        MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.videoShareMain);
                        String description = "";
                        if(StringUtils.isNotEmpty(product1.getDescribe())){
                            // Descriptions are cut to their first 512 characters; a 600-character
                            // text is sent as characters 0 to 511.
                            if(product1.getDescribe().length()>512) {
                                description = product1.getDescribe().substring(0, 512);
                            }else
                                description = product1.getDescribe();
                        }
                        AppUtils
                                .showSharePopup(this,shareAnchorView, productId, description, product1.getTitle(), product1.getFocusImg(),
                                        product1.getShareUrl(), messageHandler, 214);
                    }
                }catch  (Exception e){

                }
                break;

        }
    }


    private void goToLogin() {
        startActivityForResult(new Intent(context,
                        LoginActivity.class),
                RC_SEND_COMMENT);
    }


    public void back() {
        // RESULT_OK is returned on every exit, whatever happened on the screen.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_top_out);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen; onFullscreenChanged then restores the
        // layout.
        if (isFullscreen) {
            // Exit fullscreen
            videoView.setFullscreen(false);
        } else {
           back();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        Logger.info("VideoDetailActivity", "isplaying---" + wasPlaying);
        if (videoView != null) {
            Logger.info("VideoDetailActivity", "onResume mSeekPosition=" + seekPosition);
            // Runs after onCreate too, seeking to 0 and starting playback before any URL is set.
            videoView.seekToPosition(seekPosition);
            if (wasPlaying) {
                videoView.playVideo();
            }else{
                videoView.pauseVideo();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ share results come back with this request code and are forwarded to the Tencent SDK,
        // which reports them to ShareUiListener with reply type 214.
        if (requestCode == 10103) {
            IUiListener qzoneShareListener = new ShareUiListener(context,  messageHandler, 214);
            Tencent.onActivityResultData(requestCode, resultCode,data,  qzoneShareListener);
        }
        switch(requestCode){
            case REQUEST_COMMENT:
                if(resultCode==RESULT_OK){
                    int playCount = playCounter.getCommentCount();
                    playCounter.setCommentCount(playCount+1);
                    // The counter is raised at once, before the new comment is fetched, so the
                    // shown count does not wait for loadLatestComment.
                    commentCountText.setText(AppUtils.formatCount(++commentTotal));
                    // Stores a value above -1, so the next detail reply scrolls to the first reply
                    // row.
                    pendingScrollPosition = commentList.getAdapter().getItemCount();

                    Map<String, String> eventMap = new HashMap<>();
                    eventMap.put("title", productDetail.getProduct().getTitle());
                    MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentSend, eventMap);

                    loadLatestComment();
                }
                break;
            case REQUEST_REPLY:
                if(resultCode==RESULT_OK){
                    int playCount = playCounter.getCommentCount();
                    playCounter.setCommentCount(playCount+1);
                    commentCountText.setText(AppUtils.formatCount(++commentTotal));
                    // The reply screen returns the position it was given; a missing extra falls
                    // back to 0.
                    pendingScrollPosition = data.getIntExtra("position", 0);

                    Map<String, String> eventMap = new HashMap<>();
                    eventMap.put("title", productDetail.getProduct().getTitle());
                    MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentReplySend, eventMap);

                    loadLatestComment();
                }
                break;
            case RC_SEND_COMMENT:
                //--login from sending comment--
                refreshDetail();
                break;
            case RC_REPORT_COMMENT:
                if(UserPrefs.isLoggedIn(context)){
                    HomeItem item = dataList.get(reportPosition);
                    // Only type 4 rows are reported, and never the user's own comment.
                    if (item.getType() == 4) {
                        Comment comment = item.getComment();
                        int userId = UserPrefs.getUserId(context);
                        if (userId != comment.getComment().getUserId())
                            reportComment(reportPosition);
                    }
                }
                break;
        }
    }

    final boolean checkLoginOrRedirect() {
        boolean canReply = true;
        if (!UserPrefs.isLoggedIn(context)) {
            canReply = false;
            // Started without a result code, so unlike goToLogin nothing reloads after this login;
            // the caller gets false and should stop.
            Intent intent = new Intent(context,
                    LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_bottom_in, android.R.anim.fade_out);
        }
        return canReply;
    }


    void openCommentReply(int position) {
        Comment comment = dataList.get(position).getComment();
        Intent intent = new Intent(this,  CommentSendActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("type", 1);
        intent.putExtra("position", position);
        // Set before the reply screen opens; REQUEST_REPLY then overwrites it with the position
        // the screen returns.
        pendingScrollPosition = position;
        startActivityForResult(intent, REQUEST_REPLY);
        overridePendingTransition(R.anim.slide_bottom_in, android.R.anim.fade_out);
    }

    private void openCommentSend() {
        Intent intent = new Intent(this, CommentSendActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("spId", productId);
        commentList.getAdapter().getItemCount();
        startActivityForResult(intent, REQUEST_COMMENT);
        overridePendingTransition(R.anim.slide_bottom_in, android.R.anim.fade_out);
    }

    final void deleteComment(int position) {
        // Stored before the request because case 213 removes the row at this index when the reply
        // arrives.
        pendingDeleteIndex = position;
        Comment comment = dataList.get(position).getComment();
        comment.getComment().getCommentId();
        ApiService.getInstance(this).deleteComment(messageHandler,
                UserPrefs.getTicket(this), comment.getComment().getCommentId(), 213);
        // Only marks a scroll as pending; case 213 itself does not scroll.
        pendingScrollPosition = commentList.getAdapter().getItemCount();
    }

    final void reportComment(int position) {
        Comment comment = dataList.get(position).getComment();

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("title", productDetail.getProduct().getTitle());
        MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentReport, eventMap);

        Intent intent = new Intent(this,
                ReportCommentActivity.class);
        intent.putExtra("comment", comment);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_bottom_in,
        android.R.anim.fade_out);
    }

    final void copyComment(int position){

        String content = dataList.get(position).getComment().getComment().getContent();
        AppUtils.copyToClipboard(context, content);
        ToastUtils.showToast(context, "复制成功");

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("title", productDetail.getProduct().getTitle());
        MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentCopy, eventMap);

    }

    @Override
    protected void onDestroy() {
        // The pager is posted only if this visit liked the product or added a comment.
        if(playCounter.isSupported() || playCounter.getCommentCount()>0)
            EventBus.getDefault().post(playCounter);
        super.onDestroy();
    }



    private void setupVideoPlayer() {
        // Setup is posted to the container's queue, so it runs later on the UI thread rather than
        // inside the caller.
        videoContainer.post(new VideoDetailPlayerSetupRunnable(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug("VideoDetailActivity", "onPause ");
        // Both branches record the position, so onResume returns to the same point whether or not
        // the video was playing.
        if (videoView != null && videoView.isVideoPlaying()) {
            wasPlaying =true;
            seekPosition = videoView.getCurrentPosition();
            Logger.info("VideoDetailActivity", "onPause mSeekPosition=" + seekPosition);
            videoView.pauseVideo();
        } else {
            seekPosition = videoView.getCurrentPosition();
            wasPlaying = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("VideoDetailActivity", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // Saves the value taken in onPause, not the live position logged above.
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // Restored before onResume, which seeks to this position.
        seekPosition = outState.getInt("SEEK_POSITION_KEY");
        Log.e("VideoDetailActivity", "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {

        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
            // Fullscreen fills the window and hides the list and footer; leaving it returns to the
            // width of the parent and videoHeight.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainer.setLayoutParams(layoutParams);
            commentList.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = videoHeight;
            videoContainer.setLayoutParams(layoutParams);

            commentList.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        }
        setActionBarShown(!isFullscreen);
    }

    private void setActionBarShown(boolean shown) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar the call does nothing.
        if (actionBar == null) {
            return;
        }
        if (shown) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    public void onVideoPaused(MediaPlayer mp) {
        Logger.debug("VideoDetailActivity", "onPause mSeekPosition=" + seekPosition);

    }

    @Override
    public void onVideoStarted(MediaPlayer mp) {
        Logger.info("VideoDetailActivity", "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStarted(MediaPlayer mp) {
        Logger.info("VideoDetailActivity", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnded(MediaPlayer mp) {
        Logger.info("VideoDetailActivity", "onBufferingEnd UniversalVideoView callback");
    }

    public void closeWithResult() {
        this.back();
    }

    /**
     * Runs when sharing from the player. It builds the same 512-character description as the share
     * button but opens the dialog instead of the popup.
     */
    @Override
    public void onShareRequested() {
        try {
            Product product = dataList.get(0).getProduct();
            if(product!=null){
                MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.videoShareFullScreen);
                String description = "";
                if(StringUtils.isNotEmpty(product.getDescribe())){
                    if(product.getDescribe().length()>512) {
                        description = product.getDescribe().substring(0, 512);
                    }else
                        description = product.getDescribe();
                }
                AppUtils
                        .showShareDialog(this, shareAnchorView,productId, description, product.getTitle(), product.getFocusImg(),
                                product.getShareUrl(), messageHandler, 214);
            }
        }catch  (Exception e){

        }
    }

    @Override
    public void onRetryRequested() {
        // Offline with no URL, the player is reset again so it can retry later; a toast is shown
        // offline either way.
        if(!NetworkUtil.isNetworkAvailable(context)){
            if(StringUtils.isEmpty(videoUrl)){
                resetVideoPlayer();
            }
            ToastUtils.showToast(context, R.string.product_list_no_network_connection);
        }else{
            // With a URL loaded the detail is already present, so only a toast is shown and
            // nothing is requested.
            if(StringUtils.isNotEmpty(videoUrl)){
                ToastUtils.showToast(context, "哎哟喂，加载失败了，请稍后再试~");
            }else {
                // The same steps as refreshDetail, but the request is skipped while a load is in
                // flight, to avoid sending it twice.
                loadingDialog.show();
                commentOffset = 0;
                if (adapter != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (loadState != LoadState.loading) {
                    //--start to load products--
                    ApiService.getInstance(this).getProductVideosDetail(messageHandler, productId, screenWidth,
                            112);

                    loadState = LoadState.loading;
                }
            }
        }
    }
}
