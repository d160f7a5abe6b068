/*
 * Runs the product detail screen. It reads a product id from the launching intent, fetches the
 * detail, and builds a list of DetailItem rows: the product header, its pictures, tags, related
 * recommendations and comments. Those rows feed a RecyclerView adapter, and further comments are
 * paged in later. Every ApiService reply comes back through handleData and is told apart by its
 * request-type constant. The shared fields loadState, supportingPosition, replyPosition and
 * loadedCommentCount carry state between requests and their replies. Results from the comment,
 * login and report screens update counts or resume actions. supportRecord gathers support and
 * comment changes and is posted on the EventBus when the screen is destroyed.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.brataren.bean.Comment;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.bean.WebsiteItemBean;
import com.brataren.client.DetailItem;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.product.ReportActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.adapter.ProductDetailAdapter2;
import com.brataren.client.listener.ShareUiListener;
import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.event.CommentPager;
import com.brataren.model.http.response.ResponseCommentList;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseProductDetail;
import com.brataren.net.ApiService;
import com.brataren.net.ImageLoaderManager;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.Logger;
import com.brataren.util.OverlayPanel;
import com.brataren.util.PopupContainer;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ContentDetailActivity extends JsonSwipeBackActivity implements View.OnClickListener {

    /**
     * Request-type tags passed to ApiService calls and switched on in handleData, so each value
     * must differ from the others. They share no space with the activity request codes further
     * down.
     */
    private static final int productDetailType = 112;
    private static final int commentListType = 113;
    private static final int supportCommentType = 114;
    private static final int unSupportCommentType = 115;
    private static final int supportProductType = 117;
    private static final int unSupportProductType = 116;
    private static final int addCommentType = 215;

    /**
     * Built by bindProduct and null until the first successful detail reply. Index 0 always holds
     * the product row, which the support, share and website handlers read.
     */
    ArrayList<DetailItem> items;

    public IWeiboShareAPI weiboShareApi = null;

    private TextView brandText;
    private ImageView backButton;
    private View shareButton;
    private View commentButton;
    private TextView commentCountText;
    private View supportButton;
    private TextView supportCountText;

    private OverlayPanel loadingDialog;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Falls back to 0 when the intent has no "id" extra.
     */
    int productId;

    ResponseProductDetail productDetail;
    private ImageView supportIcon;
    private View errorView;
    /**
     * Counts the comment rows currently in items and serves as the offset for the next page. It is
     * reset on reload, raised by pages and inserts, and lowered on delete.
     */
    private int loadedCommentCount;
    private ProductDetailAdapter2 commentAdapter;

    private View footerView;
    /**
     * Runs before supportRecord is created in onCreate, so that record carries the real product
     * id.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getIntExtra("id", 0);
        }
    }

    private PopupContainer inputPopup;

    private static final int loginRequestCode = 301;
    private static final int reportRequestCode = 302;
    private static final int reportProductRequestCode = 303;

    private static final int deleteCommentType = 213;

    private static final int productShareType = 214;

    private static final int sendCommentRequestCode = 211;
    private static final int sendProductCommentRequestCode = 212;
    /**
     * Starts from the server's comment total and is adjusted locally on add and delete, so the
     * counter changes without a reload.
     */
    private int commentTotal;

    private View shareAnchorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_detail_activity_v2);
        de.greenrobot.event.EventBus.getDefault().register(this);
        loadingDialog = new OverlayPanel(this);
        readIntent();
        initViews();
        initPopup();

        supportRecord = new CommentPager(productId, 0, false, false);
        loadProductDetail();
    }

    public void initPopup() {
        inputPopup = new PopupContainer(this);
    }

    private void initViews() {
        footerView = findViewById(R.id.footer);

        shareAnchorView = findViewById(R.id.root);
        brandText = (TextView) findViewById(R.id.brand_name);
        backButton = (ImageView) findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        commentButton = findViewById(R.id.comment);
        commentCountText = (TextView) findViewById(R.id.comment_count);
        supportButton = findViewById(R.id.support);
        supportCountText = (TextView) findViewById(R.id.support_count);
        supportIcon = (ImageView) findViewById(R.id.thumb);
        errorView = findViewById(R.id.error_view);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottom_sheets);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        supportButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.content);


        recyclerView.addOnScrollListener(new ContentDetailScrollListener(this));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        loadState = LoadState.empty;
    }

    /**
     * Also used to reload after login. It empties the old list only when an adapter exists,
     * because items is still null before the first bind. bindProduct later replaces both the list
     * and the adapter.
     */
    private void loadProductDetail() {

        loadingDialog.show();
        loadedCommentCount = 0;

        if (commentAdapter != null) {
            items.clear();
            commentAdapter.notifyDataSetChanged();
        }


        ApiService.getInstance(this).getProductDetail(messageHandler, productDetailType, productId);
        loadState = LoadState.loading;
    }


    /**
     * Skipped while another load is running. It asks for a single comment at offset 0, tagged
     * addCommentType, which handleData inserts into the list.
     */
    private void refreshComments() {
        if (loadState != LoadState.loading) {
            loadState = LoadState.loading;
            ApiService.getInstance(this).getProductComment(messageHandler, productId, 0, 1, addCommentType);
        }
    }


    /**
     * Handles every successful reply. Any exception, such as a parse error or a bad list index,
     * sets loadingFailed and shows a load-error toast instead of crashing.
     */
    @Override
    public void handleData(Message msg) {

        try {
            super.handleData(msg);
            loadingDialog.hide();
            RequestHolder holder = (RequestHolder) msg.obj;
            int type = holder.requestType;
            Gson gson = new Gson();


            switch (type) {

                case productDetailType:

                    productDetail = gson.fromJson(holder.response, ResponseProductDetail.class);
                    // Status 0 together with a non-null product counts as success. Anything else
                    // shows the error view and the server's message.
                    if (productDetail.getStatus() == 0 && productDetail.getProduct() != null) {
                        bindProduct(productDetail.getProduct(), productDetail.getRecommendList());
                    } else {
                        Logger.error("sp data error:SPID:" + productId);
                        errorView.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(this, productDetail.getMessage());
                        loadState = LoadState.loadingFailed;

                    }

                    // A replyPosition above -1 means a reply, comment or delete is pending. After
                    // the rebuild, the list scrolls to the position findCommentPosition reports
                    // and the flag is reset. If the bind failed, commentAdapter can be null here
                    // and the catch block handles it.
                    if (replyPosition > -1){
                        recyclerView.scrollToPosition(commentAdapter.findCommentPosition());
                        replyPosition = -1;
                    }

                    break;

                case commentListType:
                    ResponseCommentList comments = gson.fromJson(holder.response, ResponseCommentList.class);
                    // A null comment list is treated like an empty page.
                    int commentSize = comments.getComments() == null?0:comments.getComments().size();

                    if (commentSize > 0) {
                        for (int i = 0; i < commentSize; i++) {
                            DetailItem item = DetailItem.ofComment(comments.getComments().get(i));
                            items.add(item);
                        }

                        commentAdapter.notifyDataSetChanged();
                        loadedCommentCount += commentSize;

                        // A short page means the server has nothing more. For example, 12 comments
                        // gives reachEnd, while exactly 20 gives loadingSuccess, so one more page
                        // may be asked for and may come back empty.
                        if (commentSize < 20) {
                            loadState = LoadState.reachEnd;
                        } else {
                            loadState = LoadState.loadingSuccess;
                        }

                    } else {
                        loadState = LoadState.reachEnd;
                    }

                    break;

                // This tag is sent when the comment is already supported, so success clears the
                // flag and lowers the count by one. supportingPosition is reset on both branches
                // so the next tap can send again.
                case supportCommentType:
                    ResponseEmpty data = gson.fromJson(holder.response, ResponseEmpty.class);
                    if (data.getStatus() == 0) {
                        Comment comment = items.get(supportingPosition).getComment();
                        comment.getComment().setIsSupport(0);
                        comment.getComment().setSupportTotal(comment.getComment().getSupportTotal() - 1);
                        commentAdapter.notifyItemChanged(supportingPosition);
                        supportingPosition = -1;
                    } else {
                        ToastUtils.showToast(this, data.getMessage());
                        supportingPosition = -1;
                    }
                    break;

                // The reverse case: sent for an unsupported comment, so success sets the flag and
                // adds one.
                case unSupportCommentType:
                    ResponseEmpty empty = gson.fromJson(holder.response, ResponseEmpty.class);
                    if (empty.getStatus() == 0) {
                        Comment comment = items.get(supportingPosition).getComment();
                        comment.getComment().setIsSupport(1);
                        comment.getComment().setSupportTotal(comment.getComment().getSupportTotal() + 1);
                        commentAdapter.notifyItemChanged(supportingPosition);
                        supportingPosition = -1;
                    } else {
                        ToastUtils.showToast(this, empty.getMessage());
                        supportingPosition = -1;
                    }
                    break;

                // Updates the product row and the bottom-bar counter in place. The server message
                // is shown whether or not the status is 0.
                case unSupportProductType:
                    ResponseEmpty em = gson.fromJson(holder.response, ResponseEmpty.class);
                    if(em.getStatus() == 0){
                        Product p = items.get(0).getProduct();
                        p.setIsSupport(0);
                        p.setSupportTotal(p.getSupportTotal() - 1);
                        supportCountText.setText(AppUtils.formatCount(p.getSupportTotal()));
                        supportIcon.setImageResource(R.drawable.thumb_icon);
                    }
                    ToastUtils.showToast(this, em.getMessage());
                    break;

                case supportProductType:
                    ResponseEmpty em1 = gson.fromJson(holder.response, ResponseEmpty.class);
                    if(em1.getStatus() == 0){

                        // Only this branch marks supportRecord as supported, which lets onDestroy
                        // decide to post it.
                        supportRecord.setSupported(true);

                        Product p = items.get(0).getProduct();
                        p.setIsSupport(1);

                        int supportCount = p.getSupportTotal() + 1;
                        p.setSupportTotal(supportCount);
                        supportCountText.setText(AppUtils.formatCount(supportCount));
                        supportIcon.setImageResource(R.drawable.thumb_support_icon);
                    }
                    ToastUtils.showToast(this, em1.getMessage());
                    break;

                // Parsed as a raw JSONObject. A missing "status" key throws a JSONException, which
                // the outer catch handles. On success, the row recorded by deleteComment is
                // removed and both counters drop by one.
                case deleteCommentType:
                    String resp = holder.response;
                    JSONObject json = new JSONObject(resp);
                    int status =  json.getInt("status");
                    if(status == 0){
                        commentCountText.setText(AppUtils.formatCount(--commentTotal));
                        items.remove(deletePosition);
                        loadedCommentCount--;
                        commentAdapter.notifyDataSetChanged();
                    }
                    break;

                // Inserts the newest comment fetched by refreshComments. It goes at the position
                // findCommentPosition reports, and a result of 0, the product header slot, becomes
                // the end of the list. For example, with 6 rows and a result of 0, the comment is
                // added at index 6.
                case addCommentType:
                    ResponseCommentList commentResponse = gson.fromJson(holder.response, ResponseCommentList.class);

                    if (commentResponse != null && commentResponse.getComments() != null && commentResponse.getComments().size() > 0) {
                        Comment com = commentResponse.getComments().get(0);
                        int insertPosition = commentAdapter.findCommentPosition();

                        DetailItem item = DetailItem.ofComment(com);
                        loadedCommentCount += 1;

                        if (insertPosition == 0) {
                            insertPosition = items.size();
                        }
                        items.add(insertPosition, item);
                        commentAdapter.notifyItemInserted(insertPosition);

                        recyclerView.smoothScrollToPosition(insertPosition);
                    }

                    // Set even when no comment came back, which releases the refreshComments
                    // guard.
                    loadState = LoadState.loadingSuccess;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadState = LoadState.loadingFailed;
            ToastUtils.showToast(this, R.string.load_error);
            Logger.error(e.getMessage());
            loadingDialog.hide();
        }
    }


    /**
     * Fills the bottom bar and then rebuilds items in a fixed order. The order is: product, each
     * picture, exactly one tags row, an optional recommendations row, then the comments embedded
     * in the detail reply.
     */
    private void bindProduct(Product product, ArrayList<RelativeRecommendation> recommendations) {

        // When the brand name is empty, the category name is shown instead.
        if(!TextUtils.isEmpty(product.getBrandName())){
            brandText.setText(product.getBrandName());
        }else{
            brandText.setText(product.getCategoryName());
        }

        supportCountText.setText(AppUtils.formatCount(product.getSupportTotal()));

        commentTotal = product.getCommentTotal();
        commentCountText.setText(AppUtils.formatCount(product.getCommentTotal()));

        if (product.getIsSupport() == 1) {
            supportIcon.setImageResource(R.drawable.thumb_support_icon);
        } else {
            supportIcon.setImageResource(R.drawable.thumb_icon);
        }

        items = new ArrayList<>();
        DetailItem first = DetailItem.ofProduct(product);
        items.add(first);

        int productsize = product.getProductPictureList().size();
        for (int i = 0; i < productsize; i++) {
            DetailItem img = DetailItem.ofPicture(product.getProductPictureList().get(i));
            items.add(img);
        }


        if(!TextUtils.isEmpty(product.getLabel())){
            // Splits on both the full-width and the ASCII comma, so "a，b,c" gives three tags. An
            // empty label still adds a tags row with no entries.
            DetailItem tags = DetailItem.ofTags(product.getLabel().split("[，,]"));
            items.add(tags);
        }else{
            DetailItem tags = DetailItem.ofTags(new String[0]);
            items.add(tags);
        }

        if (recommendations != null && recommendations.size() > 0) {

            DetailItem rr = DetailItem.ofRelatedRecommendations(recommendations);
            items.add(rr);

        }


        // Sets the paging state from the embedded comments. With a total of 45 and 10 embedded,
        // the state is loadingSuccess and the next page starts at offset 10. With a total of 3 and
        // 3 embedded, it is reachEnd.
        if (product.getCommentTotal() > 0) {

            int size = product.getComments().size();
            for (int i = 0; i < size; i++) {
                DetailItem comment = DetailItem.ofComment(product.getComments().get(i));
                items.add(comment);
            }

            loadedCommentCount += size;

            if (size < product.getCommentTotal()) {
                loadState = LoadState.loadingSuccess;
            } else {
                loadState = LoadState.reachEnd;
            }

        } else {
            loadState = LoadState.reachEnd;
        }

         // A new adapter is made on every bind and replaces any earlier one. It gets the input
         // popup and footer view along with this activity.
         commentAdapter = new ProductDetailAdapter2(items, this, inputPopup, footerView);
        commentAdapter.setDetailListener(new ContentDetailActionListener(this));
        recyclerView.setAdapter(commentAdapter);


    }


    /**
     * Opens the URL of the product's first website entry and does nothing when that URL is empty.
     */
    final void openWebsite() {
        WebsiteItemBean site;

        site = items.get(0).getProduct().getWebsites().get(0);
        String weibo = site.getWebSiteUrl();

        if (!TextUtils.isEmpty(weibo)) {
            ToastUtils.openUrl(this, weibo);
        }
    }


    /**
     * Maps recommendation types to screens: 0 opens another product detail ("id"), 1 opens a brand
     * list ("brandId") and 2 opens a subject ("subjectId"), each with the recommendation's source
     * id.
     */
    void openRecommendation(RelativeRecommendation recommendation) {
        Intent intent = null;
        switch (recommendation.getType()) {
            case 0:
                intent = new Intent(this, ContentDetailActivity.class);
                intent.putExtra("id", recommendation.getSourceId());
                break;
            case 1:
                intent = new Intent(this, OctoberBrandListActivity.class);
                intent.putExtra("brandId", recommendation.getSourceId());
                break;
            case 2:
                intent = new Intent(this, SubjectDetailActivity.class);
                intent.putExtra("subjectId", recommendation.getSourceId());
                break;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
    }

    void openBrandList(int brandId) {

        Intent intent = new Intent(this, OctoberBrandListActivity.class);
        intent.putExtra("brandId", brandId);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);

    }

    BottomSheetLayout bottomSheet;

    /**
     * Shows the comment action sheet for the row at position. The delete entry's text is set only
     * when the comment's author id matches the logged-in user id. All five entries share one
     * CommentClickListener, and the view with id support is wired as the report entry.
     */
    void showCommentMenu(int position) {

        final Comment comment = items.get(position).getComment();

        View view = LayoutInflater.from(this).inflate(R.layout.menu_comment, bottomSheet, false);
        TextView copy = (TextView) view.findViewById(R.id.copy);
        TextView reply = (TextView) view.findViewById(R.id.reply);
        TextView delete = (TextView) view.findViewById(R.id.delete);
        TextView report = (TextView) view.findViewById(R.id.support);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        int userId = UserPrefs.getUserId(this);
        boolean isMyComment = comment.getComment().getUserId() == userId;
        if(isMyComment){
            delete.setText("删除");
        }

        CommentClickListener listener = new CommentClickListener(this,position, userId, comment);

        copy.setOnClickListener(listener);
        reply.setOnClickListener(listener);
        report.setOnClickListener(listener);
        delete.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        bottomSheet.showWithSheetView(view);
    }


    void openSearch(String searchWord) {

        Intent searchIntent = new Intent(this, NewSearchResultActivity.class);
        searchIntent.putExtra("keyword", searchWord);
        startActivity(searchIntent);
        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
    }

    /**
     * deletePosition is read by the deleteCommentType reply. A replyPosition of -1 means no scroll
     * is pending after a reload.
     */
    private int deletePosition;
    private int replyPosition = -1;

    /**
     * pendingEvent holds the last ActionEvent and pendingPosition the row index. Both are read
     * when a login started for a report returns.
     */
    ActionEvent pendingEvent;
    int pendingPosition = 0;

    /**
     * Lets only one comment-support request run at a time. While supportingPosition is not -1,
     * further taps are ignored until a reply or failure resets it. Analytics are logged only when
     * a comment becomes supported.
     */
    void supportComment(int position) {

        if (supportingPosition == -1) {
            Comment comment = items.get(position).getComment();
            supportingPosition = position;
            if (comment.getComment().getIsSupport() == 1) {
                ApiService.getInstance(this).addCommentSupport(messageHandler, UserPrefs.getTicket(this), comment.getComment().getCommentId(), supportCommentType);
            } else {
                Map<String,String> hash = new HashMap<String, String>();
                hash.put("title", productDetail.getProduct().getTitle());
                MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentSupport, hash);
                ApiService.getInstance(this).addCommentSupport(messageHandler, UserPrefs.getTicket(this), comment.getComment().getCommentId(), unSupportCommentType);
            }
        }
    }


    CommentPager supportRecord;
    /**
     * Asks for 20 comments starting after those already loaded. Unlike refreshComments, it does
     * not check loadState itself.
     */
    final void loadMoreComments() {
        loadState = LoadState.loading;
        ApiService.getInstance(this).getProductComment(messageHandler, productId, loadedCommentCount, 20, commentListType);
    }

    private int supportingPosition = -1;

    /**
     * Both failure paths reset supportingPosition so comment support is unlocked again. They set
     * different load states: loadingFailed here and networkError below.
     */
    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        loadState = LoadState.loadingFailed;
        supportingPosition = -1;
        loadingDialog.hide();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadState = LoadState.networkError;
        supportingPosition = -1;
        loadingDialog.hide();
    }

    /**
     * Each branch catches and ignores exceptions, so a tap before the detail has loaded, while
     * items is still null, does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                back();
                break;
            case R.id.support:
                try {

                    UserPrefs.getTicket(this);

                    Product product = items.get(0).getProduct();
                    if (product.getIsSupport() == 1) {
                        ApiService.getInstance(this).addProductSupport(messageHandler, UserPrefs.getTicket(this), this.productId, unSupportProductType);
                    } else {
                        Map<String,String> hash = new HashMap<String, String>();
                        hash.put("title", product.getTitle());
                        MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.productDetailSupport, hash);
                        ApiService.getInstance(this).addProductSupport(messageHandler, UserPrefs.getTicket(this), this.productId, supportProductType);
                    }
                    break;
                } catch (Exception e) {

                }
                break;

            case R.id.share:
                try {
                    Product product = items.get(0).getProduct();
                    if (product != null) {

                        String detail = "";
                        if (StringUtils.isNotEmpty(product.getDescribe())) {
                            // Shares at most the first 512 characters of the description, and an
                            // empty string when there is none.
                            detail = product.getDescribe().length() > 512 ? product.getDescribe().substring(0, 512) : product.getDescribe();
                        }

                        AppUtils.showSharePopup(this, shareAnchorView, productId, detail,

                                product.getTitle(),
                                product.getFocusImg(),
                                product.getShareUrl(),
                                messageHandler,
                                productShareType);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.comment:
                try {

                    // With no stored ticket, the login screen opens instead of the comment editor.
                    if(StringUtils.isEmpty(UserPrefs.getTicket(this))){
                        openLogin();
                    }else{
                        openNewComment();
                    }

                } catch (Exception e) {

                }
                break;

        }
    }

    /**
     * Uses 301, the value of loginRequestCode, so a successful login reloads the detail for the
     * logged-in user.
     */
    private void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 301);
        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
    }


    /**
     * Clears the image loader cache before finishing with the close animation.
     */
    private void back() {

        ImageLoaderManager.getInstance(this).clearCache();
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_close_exit_v2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the QQ share
        if (requestCode == 10103) {
            // Request code 10103 is the QQ SDK's share result, passed to Tencent along with a
            // listener that reports back via productShareType.
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener(this, messageHandler, productShareType));
        }

        switch (requestCode) {

            // A successful reply raises supportRecord's comment count and the local total. It
            // takes replyPosition from the "position" extra that openCommentSend placed in the
            // intent, then fetches the new comment. The data intent must be non-null here.
            case sendCommentRequestCode:                // reply comment

                if (resultCode == RESULT_OK) {
                    int count = supportRecord.getCommentCount();
                    supportRecord.setCommentCount(count + 1);
                    commentCountText.setText(AppUtils.formatCount(++commentTotal));
                    replyPosition = data.getIntExtra("position",0);

                    Map<String, String> hash = new HashMap<String, String>();
                    hash.put("title", productDetail.getProduct().getTitle());
                    MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentReplySend, hash);

                    refreshComments();
                }

                break;


            case sendProductCommentRequestCode:         // comment product
                if (resultCode == RESULT_OK) {

                    int count = supportRecord.getCommentCount();
                    supportRecord.setCommentCount(count + 1);
                    commentCountText.setText(AppUtils.formatCount(++commentTotal));
                    // Uses the current row count as replyPosition, so the value is above -1 and
                    // marks a scroll as pending.
                    replyPosition = recyclerView.getAdapter().getItemCount();

                    Map<String, String> hash = new HashMap<String, String>();
                    hash.put("title", productDetail.getProduct().getTitle());
                    MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentSend, hash);

                    refreshComments();
                }
                break;

            // Only a successful login reloads, which rebuilds the support state and rows for the
            // now-known user.
            case loginRequestCode:
                if (resultCode == RESULT_OK) {
                    loadProductDetail();
                }
                break;

            // Runs whatever the login result was, but acts only if the user is now logged in. Rows
            // of type 4 are read as comments and are reported only when the user is not their
            // author. Otherwise a report opens with pendingEvent's id, or 2L when no event was
            // received.
            case reportRequestCode:

                DetailItem itm = items.get(pendingPosition);

                if(itm.getType() == 4){
                    Comment comm = itm.getComment();

                    if (UserPrefs.isLoggedIn(this)) {
                        if (UserPrefs.getUserId(this) != comm.getComment().getUserId()) {
                            reportComment(pendingPosition);
                        }
                    }
                }else{

                    if (UserPrefs.isLoggedIn(this)) {

                        long id = 2L;
                        if(pendingEvent != null){
                            id = pendingEvent.getId();
                        }
                        Intent intent = new Intent(this, ReportActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
                    }
                }

                break;
            // Reports the product itself, with productId widened to long for the "id" extra.
            case reportProductRequestCode:

                if (UserPrefs.isLoggedIn(this)) {

                    long id = productId;
                    Intent intent = new Intent(this, ReportActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
                }
                break;
        }
    }

    /**
     * Opens login without waiting for a result and returns false, so callers should stop when it
     * returns false.
     */
    final boolean checkLogin() {
        if (!UserPrefs.isLoggedIn(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
            return false;
        }
        return true;
    }

    /**
     * Passes the comment and its row index to the editor. The index is read back from the result's
     * "position" extra in onActivityResult.
     */
    final void openCommentSend(int position) {
        Comment comment = items.get(position).getComment();
        Intent intent = new Intent(this, CommentSendActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("type", 1);
        intent.putExtra("position",position);
        this.replyPosition = position;
        startActivityForResult(intent, sendCommentRequestCode);
        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
    }

    /**
     * Type 0 tells the editor this is a new comment on the product identified by "spId".
     */
    private void openNewComment(){
        Intent intent = new Intent(this, CommentSendActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("spId",this.productId);
        recyclerView.getAdapter().getItemCount();
        startActivityForResult(intent, sendProductCommentRequestCode);
        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
    }

    /**
     * Records the row for the reply handler. It sets replyPosition so the next detail reload
     * scrolls to the comment section.
     */
    final void deleteComment(int position) {

        deletePosition = position;
        Comment com = items.get(position).getComment();
        com.getComment().getCommentId();
        ApiService.getInstance(this).deleteComment(messageHandler, UserPrefs.getTicket(this), com.getComment().getCommentId(), deleteCommentType);

        replyPosition = recyclerView.getAdapter().getItemCount();
    }


    /**
     * Logs analytics with the product title and hands the whole comment to the report screen.
     */
    final void reportComment(int position) {

        Comment comment = items.get(position).getComment();
        Map<String,String> hash = new HashMap<String, String>();
        hash.put("title", productDetail.getProduct().getTitle());
        MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentReport, hash);
        Intent intent = new Intent(this, ReportCommentActivity.class);
        intent.putExtra("comment", comment);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
    }

    final void copyComment(int position) {

        Comment comment = items.get(position).getComment();
        AppUtils.copyToClipboard(this, comment.getComment().getContent());
        ToastUtils.showToast(this, "复制成功");

        Map<String,String> hash = new HashMap<String, String>();
        hash.put("title", productDetail.getProduct().getTitle());
        MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.detailCommentCopy, hash);
    }


    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread. Copy puts the
     * text on the clipboard. Report opens the report screen, or login for a result when logged
     * out, in which case pendingEvent lets reportRequestCode resume with the event's id.
     */
    public void onEventMainThread(ActionEvent event){

        pendingEvent = event;
        Logger.debug("spid:"+event.getSpId() + ",type:" + event.getType().toString() + ",text:" + event.getText() +",url:" + event.getUrl());
        ActionType action = event.getType();
        String text = event.getText();
        event.getUrl();
        event.getSpId();

        if(action == ActionType.copy){

            AppUtils.copyToClipboard(getApplicationContext(),text);
            ToastUtils.showToast(getApplicationContext(),"复制成功");
        }

        if(action == ActionType.report){

            if (UserPrefs.isLoggedIn(this)) {
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("id", event.getId());
                intent.putExtra("type", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
            }else{
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, reportRequestCode);
                overridePendingTransition(R.anim.activity_open_enter_v2, android.R.anim.fade_out);
            }
        }
    }


    @Override
    protected void onDestroy() {

        // let other screens know about support or comment changes made here
        if(supportRecord.isSupported() || supportRecord.getCommentCount() > 0){
            de.greenrobot.event.EventBus.getDefault().post(supportRecord);
        }
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
        super.onDestroy();
    }

    /**
     * Set after the first back press that closes the input popup. No line in this class resets it,
     * so later back presses finish the activity.
     */
    private boolean popupHidden = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK){

            // A back press while the popup is open and not yet hidden runs its close animations
            // and disables its controls instead of leaving the screen. The press is consumed
            // either way.
            if(inputPopup.isShowing() && !popupHidden){
                inputPopup.contentView.startAllAnimations();
                inputPopup.contentView.setEnabled(false);
                inputPopup.contentView.closeIcon.setEnabled(false);
                inputPopup.contentView.subtitleText.setVisibility(View.GONE);
                inputPopup.contentView.footerView.setVisibility(View.GONE);

                popupHidden = true;

            }else{
                finish();
                overridePendingTransition(android.R.anim.fade_in, R.anim.activity_close_exit_v2);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
