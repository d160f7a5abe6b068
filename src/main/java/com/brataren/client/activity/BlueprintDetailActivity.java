/*
 * Shows one product's detail with its comments, a bottom bar for supporting the product or writing
 * a comment, and an owner or report menu. onCreate reads the product id, builds the views, then
 * requests the detail. Every server reply comes back through handleData, which picks its branch by
 * the request code the matching ApiService call was given. The inherited loadState field keeps
 * detail, edit-status and newest-comment loads from overlapping and records whether more comment
 * pages exist, while commentOffset counts the comments already held so the next page starts after
 * them. Comment rows are addressed by adapter position, which is one more than the index into
 * comments.
 */
package com.brataren.client.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.bean.Comment;
import com.brataren.bean.Product;
import com.brataren.bean.Topic;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.product.ReportActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.adapter.ProductDetailAdapter;
import com.brataren.event.CommentPager;
import com.brataren.model.http.response.ResponseCommentList;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseIsEdit;
import com.brataren.model.http.response.ResponseProductDetail;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.OverlayPanel;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BlueprintDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private RecyclerView recyclerView;
	private TextView supportCountText;
	/**
	 * Last parsed detail reply; the copy, report and comment-support analytics read the product
	 * title from it, so they rely on a 112 reply having been parsed.
	 */
	private ResponseProductDetail productDet;
	LinearLayoutManager layoutManager;
	Product product;
	Topic topic;
	private ImageView supportIcon;
	private TextView commentButton;
	/**
	 * Comments in display order, where index i is shown at adapter position i + 1; bindProduct
	 * hands this list to the adapter when it first builds it.
	 */
	private ArrayList<Comment> comments = new ArrayList<>();
	private ProductDetailAdapter adapter;
	/**
	 * Adapter position of the comment whose support or unsupport request is in flight, or -1 when
	 * none is; supportComment ignores taps while it is set, and the 114 and 115 replies reset it.
	 */
	private int supportingPosition = -1;
	private RelativeLayout loadingMask;
	
	private int scrollPosition = -1;
	private TextView titleText;
	public BottomSheetLayout bottomSheet;
	/**
	 * Adapter position of the comment sent for deletion, read when the 213 reply arrives.
	 */
	private int deletePosition;

	/**
	 * Adapter position of the comment to report once a 302 login result returns; it is
	 * package-visible, so other classes in the package can set it.
	 */
	int reportPosition = 0;

	/**
	 * Number of comments already loaded, used as the start offset of the next page request. It
	 * grows by each page size, by one for an inserted new comment and shrinks by one on delete;
	 * e.g. 5 comments from the detail plus a 20-comment page gives 25.
	 */
	int commentOffset = 0;

	/**
	 * A page that returns fewer comments than this marks the end of the list.
	 */
	private int pageSize = 20;
	int productId;
	private ImageView backButton;
	private ImageView moreButton;
	public final int REQUEST_EDIT = 1006;
	public final int REQUEST_REPORT = 1007;
	/**
	 * Built from the product id; its comment count is raised after each sent comment and its
	 * supported flag set after a product support succeeds.
	 */
	CommentPager pager;
	Context context;
	private OverlayPanel loadingDialog;
	private ConfirmDialog confirmDialog;
	private int page = 1;
	private RelativeLayout contentLayout;
	Dialog dialog;
	/**
	 * Set from the 303 reply; decides whether the owner dialog shows its edit row.
	 */
	private boolean isEditable = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blueprint_detail_activity);

		// The order matters: loadDetail needs productId from the intent and the context field that
		// initViews sets.
		readIntentExtras();
		initViews();
		loadDetail();
	}

	public void readIntentExtras() {
		// A missing extra yields product id 0.
		productId = getIntent().getIntExtra("id", 0);

		pager = new CommentPager(productId, 0, false, false);
	}

	public void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.layout_content);
		context = this;
		// The overlay stays up until the first reply, since handleData and both failure handlers
		// dismiss it.
		loadingDialog = new OverlayPanel(this);
		loadingDialog.show();
		confirmDialog = new ConfirmDialog(this);
		loadingMask = (RelativeLayout) findViewById(R.id.loading_mask); 
		// Content stays hidden until a successful 112 reply reveals it.
		contentLayout.setVisibility(View.INVISIBLE);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("详情");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new BlueprintDetailBackClickListener(this));
		moreButton = (ImageView) findViewById(R.id.more);
		moreButton.setImageResource(R.drawable.ic_edit);
		// Hidden until a successful detail reply, because the click handler reads product fields.
		moreButton.setVisibility(View.GONE);
		moreButton.setOnClickListener(this);
		bottomSheet = (BottomSheetLayout) findViewById(R.id.bottom_sheet);

		supportCountText = (TextView) findViewById(R.id.bottom_bar_support_count);
		supportIcon = (ImageView) findViewById(R.id.bottom_bar_support_icon);
		commentButton = (TextView) findViewById(R.id.bottom_bar_comment_button);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(new BlueprintDetailScrollListener(this));
		supportIcon.setOnClickListener(this);
		commentButton.setOnClickListener(this);
	}

	/**
	 * Skipped while any guarded load is running; the reply returns under code 112.
	 */
	protected void loadDetail() {
		if (loadState != LoadState.loading) {
			ApiService.getInstance(context).getProductDetail(messageHandler, 112, productId);

			loadState = LoadState.loading;
		}
	}

	/**
	 * Requests the next page starting after the comments already held; the 113 reply appends it
	 * and sets loadState from its size.
	 */
	final void loadMoreComments() {
		loadState = LoadState.loading;
		ApiService.getInstance(context).getProductComment(messageHandler, productId,
				commentOffset, pageSize, 113);
	}

	/**
	 * Asks the server whether the owner may still edit this product; the 303 reply hides the mask
	 * and opens the owner dialog.
	 */
	private void requestEditStatus() {
		if (loadState != LoadState.loading) {
			loadState = LoadState.loading;
			ApiService.getInstance(context).isEdit(messageHandler, productId,
					303);
			showLoading();
		}
	}

	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		// Every reply, whatever its code, closes the initial loading overlay.
		loadingDialog.dismiss();
		// The message carries a RequestHolder holding the request code passed to the ApiService
		// call and the raw JSON reply.
		RequestHolder result = (RequestHolder) msg.obj;
		int requestId = result.requestType;
		Gson gson = new Gson();
		ResponseCommentList commentList;
		switch (requestId) {
		case 112:
			productDet = gson.fromJson(result.response,
					ResponseProductDetail.class);
			// Success needs both status 0 and a product; then the content and the more button are
			// shown, an analytics event is logged and the product is bound.
			if(productDet.getStatus() == 0 && productDet.getProduct() != null){
				contentLayout.setVisibility(View.VISIBLE); 
				moreButton.setVisibility(View.VISIBLE);
				product = productDet.getProduct();
				topic = productDet.getTopic();
				HashMap map = new HashMap();
				map.put("picture_click", product.getSpId());
				map.put("pictureDescribe", product.getDescribe());
				map.put("pictureTopic", topic.getTitle());
				MobclickAgent.onEvent(context,
						AnalyticsEvents.pictureDetailButton,
						map);
				bindProduct(productDet.getProduct());
			
			} else {
				// On failure the server's message is toasted and the content hidden, leaving
				// loadState failed so loadDetail can run again.
				ToastUtils.showToast(context, productDet.getMessage());
				loadState = LoadState.loadingFailed;
				contentLayout.setVisibility(View.GONE); 
			}
			break;
		case 113:
			ResponseCommentList responseCommentList = gson.fromJson(
					result.response, ResponseCommentList.class);
			// With pageSize 20, a page of 20 keeps loadingSuccess so more can load, a page of 7
			// sets reachEnd, and an empty or null list also sets reachEnd without touching the
			// adapter.
			int count = 0;
			if(responseCommentList.getComments() != null){
				count = responseCommentList.getComments().size();
			}
			if (count > 0) {

				comments.addAll(responseCommentList.getComments());
				adapter.notifyDataSetChanged();
				commentOffset += responseCommentList.getComments()
						.size();
				
				if (count < pageSize) {

					loadState = LoadState.reachEnd;
					

				} else {
					loadState = LoadState.loadingSuccess;
					
				}
			} else {
				loadState = LoadState.reachEnd;
			}
			break;
		// Reply to taking back a comment support: on success the row at supportingPosition
		// (comment index one less) loses its flag and one from its total, then only that row is
		// redrawn.
		case 114:
			ResponseEmpty responseEmpty = gson.fromJson(result.response,
					ResponseEmpty.class);
			if(responseEmpty.getStatus() == 0){
				Comment discourageComment = comments.get(supportingPosition - 1);
				discourageComment.getComment().setIsSupport(0);
				discourageComment.getComment().setSupportTotal(discourageComment.getComment().getSupportTotal() - 1);
				adapter.notifyItemChanged(supportingPosition);
				supportingPosition = -1;
			} else {
				ToastUtils.showToast(context, responseEmpty.getMessage());
				// Reset on both outcomes so the next support tap is accepted.
				supportingPosition = -1;
			}
			break;
		// Mirror of 114: on success the row gains the flag and one to its total.
		case 115:
			// support comment result
			responseEmpty = gson.fromJson(result.response,
					ResponseEmpty.class);
			if(responseEmpty.getStatus() == 0){
				Comment supportComment = comments.get(supportingPosition - 1);
				supportComment.getComment().setIsSupport(1);
				supportComment.getComment().setSupportTotal(supportComment.getComment().getSupportTotal() + 1);
				adapter.notifyItemChanged(supportingPosition);
				supportingPosition = -1;
			} else {
				ToastUtils.showToast(context, responseEmpty.getMessage());
				supportingPosition = -1;
			}
			
			break;

		case 116:
			// Reply to taking back the product support: on success the count and icon are
			// reverted; the server message is toasted whether or not it succeeded.
			responseEmpty = gson.fromJson(result.response,
					ResponseEmpty.class);
			if(responseEmpty.getStatus() == 0){
				product.setIsSupport(0);
				product.setSupportTotal(product.getSupportTotal() - 1);
				supportCountText.setText(AppUtils.formatCount(product.getSupportTotal()));
				supportIcon.setImageResource(R.drawable.btn_support_s);
			}
			ToastUtils.showToast(context, responseEmpty.getMessage());
			break;

		case 117:
			// support result
			responseEmpty = gson.fromJson(result.response,
					ResponseEmpty.class);
			// On success the pager is also marked supported, besides updating the product, count
			// and icon.
			if(responseEmpty.getStatus() == 0){
				pager.setSupported(true);
				product.setIsSupport(1);
				int supportTotal = product.getSupportTotal() + 1;
				product.setSupportTotal(supportTotal);
				supportCountText.setText(AppUtils.formatCount(supportTotal));
				supportIcon.setImageResource(R.drawable.btn_support_s_c);
			}
			ToastUtils.showToast(context, responseEmpty.getMessage());
			break;

		case 213:
			// delete comment result
			try {
				String response = result.response;
				// The status is read straight from the JSON; on 0 the comment is removed and
				// commentOffset lowered, so with 20 loaded the next page starts at 19 and the
				// comment that shifted up is not skipped.
				if(new JSONObject(response).getInt("status") ==0){
					comments.remove(deletePosition - 1);
					commentOffset--;
					 adapter.updateCurrentPage();
					adapter.notifyDataSetChanged();
					
				}
			} catch (Exception e) {
				// Any parse failure marks the load failed, asks the user to retry and returns
				// without the break.
				loadState = LoadState.loadingFailed;
				ToastUtils.showToast(context, R.string.failed_retry);
				loadingDialog.dismiss();
				return;
			}

			break;
		case 215:

			// Reply to loadLatestComment: the one comment returned is put first in the list,
			// commentOffset grows by one so paging does not fetch it again, and the list scrolls
			// to the first comment row, which sits after the adapter's headers.
			commentList = gson.fromJson(result.response,
					ResponseCommentList.class);
			if (commentList != null && commentList.getComments() != null
					&& commentList.getComments().size() > 0) {
				Comment comment = commentList.getComments().get(0);
				int offset = adapter.getHeaderCount();
				commentOffset++;
				comments.add(0, comment);
				adapter.updateCurrentPage();
				adapter.notifyDataSetChanged();
				recyclerView.smoothScrollToPosition(offset);
				
			}
			// Set even when no comment came back, which ends the loading state loadLatestComment
			// started.
			loadState = LoadState.loadingSuccess;

			break;
		case 217:
			hideLoading();
			ResponseEmpty addResult = gson.fromJson(result.response,
					ResponseEmpty.class);
			// On success the activity returns result 22 and closes; on failure it stays open with
			// a toast.
			if (addResult.getStatus() == 0) {
				loadState = LoadState.loadingSuccess;
				ToastUtils.showToast(context, R.string.favorite_add_success);
				setResult(22);
			} else {
				loadState = LoadState.loadingFailed;
				ToastUtils.showToast(context, R.string.favorite_add_fail);
				return;
			}

			finishWithAnimation();
			break;
		case 303:
			// 请求是否可编辑
			hideLoading();
			ResponseIsEdit isEdit = gson.fromJson(result.response,
					ResponseIsEdit.class);
			if (isEdit.getStatus() == 0) {
				loadState = LoadState.loadingSuccess;
				// An isEdit value of 0 means the owner may edit; any other value hides the edit
				// row.
				if (isEdit.getIsEdit() == 0) {
					isEditable = true;
				} else {
					isEditable = false;
				}
				showOwnerDialog();
			} else {
				// A failed status clears editability and returns without opening the owner dialog.
				isEditable = false;
				ToastUtils.showToast(context, isEdit.getMessage());
				loadState = LoadState.loadingFailed;
				return;
			}
			break;
		}

	}

	/**
	 * Fills the bottom bar and the comment list from a detail reply. If the product has comments,
	 * its embedded list becomes comments and counts toward commentOffset; e.g. commentTotal 30
	 * with 20 embedded keeps loadingSuccess so the scroll listener can page, while 3 of 3 sets
	 * reachEnd. The adapter is built only when none exists, which after refresh or a 301 login
	 * result is always the case.
	 */
	private void bindProduct(final Product product) {
		supportCountText
				.setText(AppUtils.formatCount(product.getSupportTotal()));
		if (product.getIsSupport() == 1) {
			supportIcon.setImageResource(R.drawable.btn_support_s_c);
		} else {
			supportIcon.setImageResource(R.drawable.btn_support_s);
		}
		if (product.getCommentTotal() > 0) {
			int count = product.getComments().size();
			comments = product.getComments();
			commentOffset += count;
			if (count < product.getCommentTotal()) {
				loadState = LoadState.loadingSuccess;
			} else {
				loadState = LoadState.reachEnd;
			}
		} else {
			loadState = LoadState.reachEnd;
		}
		if (adapter == null) {
			adapter = new ProductDetailAdapter (context,
					product, comments, topic,page);
		} else {
			adapter.notifyDataSetChanged();
		}
		adapter
		.setOnItemClickListener(new BlueprintDetailCommentActionListener(this));
		recyclerView
		.setAdapter(adapter);
	}

	/**
	 * Taps are ignored while another comment support request is in flight; a supported comment is
	 * sent as 114 and any other as 115, and both use addCommentSupport.
	 */
	void supportComment(int position) {
		if (supportingPosition == -1) {
			Comment discourageComment;
			discourageComment = comments.get(position - 1);
			if (discourageComment.getComment().getIsSupport() == 1) {
				// A second tap takes the support back, which the 114 reply undoes in the row.
				supportingPosition = position;
				ApiService.getInstance(context).addCommentSupport(messageHandler,
						UserPrefs.getTicket(context),
						discourageComment.getComment().getCommentId(), 114);
			} else {
				// Only a new support is logged to analytics, with the product title from the last
				// detail reply.
				supportingPosition = position;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", productDet.getProduct().getTitle());
				MobclickAgent.onEvent(context,
						AnalyticsEvents.detailCommentSupport,
						map);
				ApiService.getInstance(context).addCommentSupport(messageHandler,
						UserPrefs.getTicket(context),
						discourageComment.getComment().getCommentId(), 115);
			}
		}
	}

	/**
	 * Builds the comment action sheet; the delete button's text is set only when the signed-in
	 * user wrote the comment. One listener serves all five buttons and is given the adapter
	 * position, user id and comment.
	 */
	void showCommentMenu(int position) {
		Comment comment = comments.get(position - 1);
		View menuSheetView = LayoutInflater.from(context).inflate(R.layout.share_menu2,
				bottomSheet, false);
		TextView replyButton = (TextView) menuSheetView.findViewById(R.id.reply);
		TextView supportButton = (TextView) menuSheetView.findViewById(R.id.support);
		TextView deleteButton = (TextView) menuSheetView.findViewById(R.id.delete);
		TextView copyButton = (TextView) menuSheetView.findViewById(R.id.copy);
		TextView reportButton = (TextView) menuSheetView.findViewById(R.id.report);

		int userId = UserPrefs.getUserId(context);
		boolean self = (userId == comment.getComment().getUserId());
		if (self) {
			deleteButton.setText("删除");
		}
		BlueprintDetailCommentClickListener listener = new BlueprintDetailCommentClickListener(this,
				position, userId, comment);
		replyButton.setOnClickListener(listener);
		supportButton.setOnClickListener(listener);
		copyButton.setOnClickListener(listener);
		deleteButton.setOnClickListener(listener);
		reportButton.setOnClickListener(listener);
		bottomSheet.showWithSheetView(menuSheetView);
	}

	void deleteComment(int position) {
		// Kept for the 213 reply, which removes the row only after the server confirms.
		deletePosition = position;
		Comment comment = comments.get(position - 1);
		int commentId = comment.getComment().getCommentId();
		ApiService.getInstance(context).deleteComment(messageHandler,
				UserPrefs.getTicket(context), comment.getComment().getCommentId(),
				213);
		scrollPosition = recyclerView.getAdapter().getItemCount();

	}

	/**
	 * Copies the comment text, confirms with a toast and logs the copy with the product title.
	 */
	final void copyComment(int position) {
		String text = comments.get(position - 1).getComment().getContent();
		AppUtils.copyToClipboard(context, text);
		ToastUtils.showToast(context, "复制成功");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("title", productDet.getProduct().getTitle());
		MobclickAgent.onEvent(context,
				AnalyticsEvents.detailCommentCopy,
				map);
	}

	/**
	 * Logs the report and opens the comment report screen with the comment as an extra; no result
	 * is awaited.
	 */
	final void reportComment(int position) {
		Comment commentReport =  comments.get(position - 1);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("title", productDet.getProduct().getTitle());
		MobclickAgent.onEvent(context,
				AnalyticsEvents.detailCommentReport,
				map);
		Intent intent = new Intent(context,
				ReportCommentActivity.class);
		intent.putExtra("comment", commentReport);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
	}

	/**
	 * When not logged in, opens the login screen and returns false so the caller can stop; that
	 * login is not started for a result, so no reload follows it.
	 */
	final boolean checkLogin() {
		if (!UserPrefs.isLoggedIn(context)) {
			Intent loginIntent = new Intent(context, LoginActivity.class);
			startActivity(loginIntent);
			overridePendingTransition(R.anim.push_left_in,
					android.R.anim.fade_out);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Opens the send screen in type 1 for this comment with its position; RESULT_OK comes back as
	 * request 211.
	 */
	final void editComment(int position) {
		Comment commentReply = comments.get(position - 1);
		Intent intent = new Intent(context, CommentSendActivity.class);
		intent.putExtra("comment", commentReply);
		intent.putExtra("type", 1);
		intent.putExtra("position", position);
		scrollPosition = position;
		startActivityForResult(intent, 211);
		overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Comment comment;
		switch (requestCode) {
		case 211:
			// 回复评论
			if (resultCode == RESULT_OK) {
				int position_reply = data.getIntExtra("position", 0);
				int count = pager.getCommentCount();
				pager.setCommentCount(count + 1);
					scrollPosition = position_reply;
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("title", productDet.getProduct().getTitle());
					MobclickAgent.onEvent(context,
							AnalyticsEvents.detailCommentReplySend,
							map);
					loadLatestComment();
			}
			break;
		case 212:
			// 发送新评论
			if (resultCode == RESULT_OK) {
				int count = pager.getCommentCount();
				pager.setCommentCount(count + 1);
					scrollPosition = recyclerView.getAdapter().getItemCount();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("title", topic.getTitle());
					MobclickAgent.onEvent(context,
							AnalyticsEvents.detailCommentSend,
							map);
					loadLatestComment();
			}
			break;
		case 216:
			// Restores the comment page reported back by the finished screen, defaulting to page
			// 1.
			int currentPage = data.getIntExtra("currentpage", 1);
			adapter.setCurrentPage(currentPage);
			adapter.notifyDataSetChanged();
			break;
		case 301:
			// Runs after the login started by goLogin, whatever its result: list, offset and
			// adapter are cleared so the detail reloads and bindProduct builds a new adapter.
			commentOffset = 0;
			comments = new ArrayList<Comment>();
			adapter = null;
			loadDetail();
			break;
		case 302:
			// After a login, the pending comment is reported only if someone other than its author
			// is signed in.
			if (UserPrefs.isLoggedIn(context)) {
				comment = comments.get(reportPosition - 1);
				int userId = UserPrefs.getUserId(context);
				if (userId != comment.getComment().getUserId()) {
					reportComment(reportPosition);
				}
			}
			break;
		case REQUEST_EDIT:
			if (resultCode == RESULT_OK) {
				// After a successful edit, result 11 is passed on to the caller and the detail
				// reloaded.
				setResult(11);
				refresh();
			}
			break;
		}
	}
	
	/**
	 * Reloads the detail from scratch: the offset, page and editability are reset and the adapter
	 * dropped so bindProduct rebuilds it, with the overlay shown until the reply.
	 */
	public void refresh(){
		commentOffset = 0;
		page = 1;
		adapter = null;
		isEditable = false;
		loadingDialog.show();
		loadDetail();
	}

	/**
	 * Asks for one comment from offset 0, which the 215 reply puts at the top of the list; skipped
	 * while another guarded load runs.
	 */
	private void loadLatestComment() {
		if (loadState != LoadState.loading) {
			loadState = LoadState.loading;
			ApiService.getInstance(context).getProductComment(messageHandler, productId,
					0, 1, 215);
		}
	}
	
	@Override
	public void handleFailure(Message message) {
		super.handleFailure(message);
		// Both failure handlers clear the overlay and the mask and record a non-loading state, so
		// the guarded loads accept the next request.
		loadState = LoadState.loadingFailed;
		loadingDialog.dismiss();
		hideLoading();
	}

	@Override
	public void handleNetworkError(Message message) {
		super.handleNetworkError(message);
		loadState = LoadState.networkError;
		loadingDialog.dismiss();
		hideLoading();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more:
			// A logged-in owner triggers the edit-status request unless a dialog is already
			// showing; anyone else, or a guest, gets the report dialog. Nothing happens while the
			// product is still unloaded for a logged-in user.
			if (UserPrefs.isLoggedIn(context)) {
				if (product != null) {
					if (product.getUser().getUserId() == UserPrefs.getUserId(context)) {
						if(dialog == null || (dialog != null && !dialog.isShowing())){
						requestEditStatus();
						}
					} else {
						showReportDialog();
					}
				}
			} else {
				showReportDialog();
			}
			break;
		case R.id.bottom_bar_comment_button:
			// An empty ticket sends the user to login, whose 301 result reloads the detail.
			if (StringUtils.isEmpty(UserPrefs.getTicket(context))) {
				goLogin();
			} else {
				openCommentSend();
			}
			break;
		case R.id.bottom_bar_support_icon:
			// A supported product is unsupported (116), any other supported (117). Analytics is
			// logged only when the product is not yet supported.
			if (product.getIsSupport() == 1) {
				ApiService.getInstance(context).addProductSupport(messageHandler,
						UserPrefs.getTicket(context),
						productId, 116);
			} else {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", product.getTitle());
				MobclickAgent.onEvent(context,
						AnalyticsEvents.productDetailSupport,
						map);
				ApiService.getInstance(context).addProductSupport(messageHandler,
						UserPrefs.getTicket(context),
						productId, 117);
			}
			break;
		
		default:
			break;
		}
	}
	
	/**
	 * Started for result 301, so returning from login always reloads the detail.
	 */
	private void goLogin() {
		Intent intent = new Intent(context, LoginActivity.class);
		startActivityForResult(intent, 301);
	}
	
	/**
	 * Opens the send screen in type 0 for a new comment on this product; RESULT_OK comes back as
	 * request 212.
	 */
	private void openCommentSend() {
		Intent intent = new Intent(context,
				CommentSendActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("spId", productId);
		recyclerView.getAdapter().getItemCount();
		startActivityForResult(intent, 212);
		overridePendingTransition(R.anim.push_left_in,
				android.R.anim.fade_out);
	}

	
	/**
	 * Reuses the shared dialog layout: the delete row is hidden and the publish row relabelled for
	 * reporting. The dialog is stored in dialog so the more button and finishWithAnimation can see
	 * it.
	 */
	public void showReportDialog() {
		dialog = new Dialog(this, R.style.Transparent);
		RelativeLayout m_View = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.custem_dialog, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.width = AppUtils.getScreenWidth(this);
		dialog.setContentView(m_View, lp);
		dialog.show();
        
		m_View.findViewById(R.id.button_close).setOnClickListener(new BlueprintDetailCloseClickListener(this));
		LinearLayout ll = (LinearLayout)m_View.findViewById(R.id.ll_del);
		ll.setVisibility(View.GONE);
		m_View.findViewById(R.id.file_del).getBackground().setAlpha(255);
		
		TextView pub = (TextView) m_View.findViewById(R.id.file_pub);
		pub.setText("举报");
		pub.setOnClickListener(new BlueprintDetailReportClickListener(this));
		m_View.findViewById(R.id.file_pub).getBackground().setAlpha(255);
		m_View.findViewById(R.id.file_cancel).setOnClickListener(new BlueprintDetailCancelClickListener(this));
		m_View.findViewById(R.id.file_cancel).getBackground().setAlpha(255);

	}


	/**
	 * 举报创意
	 */

	public void reportProduct(int id, int type) {
		// Guests are sent to login instead of the report screen.
		if (UserPrefs.isLoggedIn(context)) {
			Intent intent = new Intent(context,
					ReportActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("type", type);
			startActivityForResult(intent, REQUEST_REPORT);

		}
		else {
			goLogin();
		}

	}

	/**
	 * Opened from the 303 reply: the delete row is always shown, the edit row only when
	 * isEditable. The isFinishing check keeps an async reply from showing a dialog on an activity
	 * already closing.
	 */
	public void showOwnerDialog() {
		dialog = new Dialog(this, R.style.Transparent);
		RelativeLayout m_View = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.custem_dialog, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.width = AppUtils.getScreenWidth(this);
		dialog.setContentView(m_View, lp);
		if(!isFinishing()){
		dialog.show();
		}
        
		m_View.findViewById(R.id.button_close).setOnClickListener(new BlueprintDetailConfirmClickListener(this));
		
		TextView del = (TextView) m_View.findViewById(R.id.file_del);
		del.setText("删除");
		del.setOnClickListener(new BlueprintDetailDeleteClickListener(this));
		m_View.findViewById(R.id.file_del).getBackground().setAlpha(255);
		
		LinearLayout ll = (LinearLayout)m_View.findViewById(R.id.ll_public);
		TextView pub = (TextView) m_View.findViewById(R.id.file_pub);
		pub.setText("编辑");
		if(isEditable){
			ll.setVisibility(View.VISIBLE);
		} else {
			ll.setVisibility(View.GONE);
		}
		pub.setOnClickListener(new BlueprintDetailPublishClickListener(this));
		m_View.findViewById(R.id.file_pub).getBackground().setAlpha(255);
		m_View.findViewById(R.id.file_cancel).setOnClickListener(new BlueprintDetailDismissClickListener(this));
		m_View.findViewById(R.id.file_cancel).getBackground().setAlpha(255);

	}

	/**
	 * Asks for confirmation before deleting; the callback receives this activity.
	 */
	public void confirmDelete(){
		confirmDialog.setContent("提示", "确定要删除吗？", "确定", "取消");
		confirmDialog.show();
		confirmDialog.setListener(new BlueprintDeleteConfirmCallback(this));
	}
	
	/**
	 * Shows the mask over the content with its own touch listener; hideLoading or a failure
	 * handler removes it.
	 */
	public void showLoading() {
		loadingMask.setOnTouchListener(new BlueprintDetailNoTouchListener(this));
		loadingMask.setVisibility(View.VISIBLE);

	}

	public void hideLoading() {
		loadingMask.setVisibility(View.GONE);

	}
	
	@Override
	public void onBackPressed() {
		
		finishWithAnimation();

	}

	public void finishWithAnimation() {
		// The dialog is dismissed before finishing so its window does not outlive the activity.
		if(dialog != null){
			dialog.dismiss();
		}
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				R.anim.push_right_out);
	}

	
}
