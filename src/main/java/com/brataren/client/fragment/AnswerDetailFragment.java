/*
 * Shows one answer and its comment thread inside AnswerDetailActivity, driven by asynchronous
 * ApiService requests whose replies come back through handleMessage, each tagged with the integer
 * passed to its call. initData asks for the answer detail (112), and showAnswer builds the adapter
 * from the answer and its embedded first comments. Later replies patch the shared comments list
 * and loadedCount before notifying the adapter: comment pages (113), the newest comment (215),
 * deletions (213) and support toggles (114, 115, 117). Results from the comment editor, login and
 * report screens trigger refreshes or reloads. Adapter positions sit one above list indices, so
 * every comment lookup uses position minus one.
 */
package com.brataren.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.brataren.bean.Answer;
import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.AnswerDetailActivity;
import com.brataren.client.activity.CommentSendActivity;
import com.brataren.client.activity.ReportCommentActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.adapter.AnswerDetailAdapter;
import com.brataren.event.CommentPager;
import com.brataren.model.http.response.ResponseAnswerDetail;
import com.brataren.model.http.response.ResponseCommentList;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.OverlayPanel;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnswerDetailFragment extends BaseFragment implements View.OnClickListener {

    private int prevProductId;
    private int nextProductId;
    /**
     * Starts as the fragment argument and is overwritten with the loaded answer's own spId, so
     * later comment, support and editor requests use the server's value.
     */
    public int spId;
    private String topicTitle;
    private Answer answer;
    ResponseAnswerDetail response;
    private RecyclerView commentList;
    private TextView commentButton;
    private TextView supportCountView;
    private ImageView supportIcon;
    private View answerBar;
    private AnswerDetailAdapter commentAdapter;
    private OverlayPanel loadingHelper;
    public BottomSheetLayout bottomSheet;
    public LinearLayout container;
    CommentPager pager;
    LinearLayoutManager layoutManager;
    /**
     * Number of comments held, used as the offset of the next page request; it grows with each
     * page and with the top insert from 215 and shrinks on delete, so the offset stays in step
     * with the server's list.
     */
    int loadedCount = 0;
    private int pageSize = 20;
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * Adapter position of the comment whose support request is in flight, or -1 when none;
     * supportComment ignores taps while it is set.
     */
    private int pendingSupportPosition = -1;
    private int replyPosition = -1;
    int reportPosition = 0;
    /**
     * Adapter position of the comment being deleted, read when the 213 reply arrives; a second
     * delete before that reply overwrites it.
     */
    private int deletePosition;
    private int isDelete = 0;

    /**
     * onCreate reads spId back from these arguments; without arguments spId stays at its default
     * of 0.
     */
    public static AnswerDetailFragment newInstance(int spId) {
        AnswerDetailFragment fragment = new AnswerDetailFragment();
        Bundle args = new Bundle();
        args.putInt("spId", spId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.spId = getArguments().getInt("spId");
        }
        // The pager is built from the argument spId and is not rebuilt when a loaded answer later
        // replaces spId.
        this.pager = new CommentPager(this.spId, 0, false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_detail, container, false);
        initViews(view);
        initData();
        return view;
    }

    @Override
    protected void initViews(View view) {
        ((AnswerDetailActivity) activity).moreButton.setVisibility(View.GONE);
        loadingHelper = new OverlayPanel(view);
        // The overlay stays up until the first reply reaches handleMessage or an error handler,
        // and onClick ignores the support and comment buttons while it shows.
        loadingHelper.show();

        container = (LinearLayout) activity.findViewById(R.id.container);
        bottomSheet = ((AnswerDetailActivity) activity).bottomSheet;
        answerBar = view.findViewById(R.id.answer_bar);
        // The answer bar stays hidden until a non-deleted answer has loaded.
        answerBar.setVisibility(View.INVISIBLE);
        supportCountView = (TextView) view.findViewById(R.id.support_count);
        supportIcon = (ImageView) view.findViewById(R.id.support_icon);
        commentButton = (TextView) view.findViewById(R.id.btn_make_comment);
        commentList = (RecyclerView) view.findViewById(R.id.comment_list);
        layoutManager = new LinearLayoutManager(activity);
        commentList.setLayoutManager(layoutManager);
        commentList.addOnScrollListener(new LoadMoreScrollListener(this));

        supportIcon.setOnClickListener(this);
        commentButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Skipped while a load is running; loadState is inherited from BaseFragment. The reset
        // drops the old comments and adapter, so showAnswer builds a fresh adapter, and the
        // activity's direction is sent with the request.
        if (loadState != LoadState.loading) {
            loadedCount = 0;
            comments.clear();
            commentAdapter = null;
            ApiService.getInstance(activity).getAnswerDetail(handler, spId, ((AnswerDetailActivity) activity).direction, 112);
            loadState = LoadState.loading;
        }
    }

    /**
     * Requests ten comments starting at loadedCount, e.g. with 15 held it asks for items 15 to 24;
     * it does not check loadState itself.
     */
    final void loadMoreComments() {
        loadState = LoadState.loading;
        ApiService.getInstance(activity).getProductComment(handler, spId, loadedCount, 10, 113);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every reply, whatever its tag, hides the loading overlay first.
        loadingHelper.hide();
        RequestHolder holder = (RequestHolder) msg.obj;
        int type = holder.requestType;
        Gson gson = new Gson();
        switch (type) {
            case 112:
                response = gson.fromJson(holder.response, ResponseAnswerDetail.class);
                // Status 0 is success: the neighbour ids and topic id are stored for the adapter
                // and the activity. A deleted answer (isDelete nonzero) hides the bar, marks the
                // list ended so no pages load, and still goes through showAnswer with a null
                // answer, so an adapter is built that receives isDelete.
                if (response.getStatus() == 0) {
                    isDelete = response.getIsDelete();
                    topicTitle = response.getTopicTitle();
                    prevProductId = response.getPrevProductId();
                    nextProductId = response.getNextProductId();
                    ((AnswerDetailActivity) activity).answerTopicId = response.getTopicId();
                    if (isDelete == 0) {
                        answerBar.setVisibility(View.VISIBLE);
                        answer = response.getAnswer();
                        spId = answer.getSpId();
                        ((AnswerDetailActivity) activity).topicId = spId;
                    } else {
                        answerBar.setVisibility(View.INVISIBLE);
                        loadState = LoadState.reachEnd;
                        answer = null;
                    }
                    showAnswer(answer);
                } else {
                    // A failed status shows the server message and hides the activity's container.
                    ToastUtils.showToast(activity, response.getMessage());
                    loadState = LoadState.loadingFailed;
                    container.setVisibility(View.GONE);
                }
                break;
            case 113:
                ResponseCommentList responseCommentList = gson.fromJson(holder.response, ResponseCommentList.class);
                // A null comment list counts as zero and ends paging, and so does a page shorter
                // than ten: with 25 held and 7 returned, loadedCount becomes 32 and loadState
                // becomes reachEnd. commentAdapter must already exist, which the 112 reply
                // ensures.
                int size = (responseCommentList.getComments() != null) ? responseCommentList.getComments().size() : 0;
                if (size > 0) {
                    comments.addAll(responseCommentList.getComments());
                    commentAdapter.notifyDataSetChanged();
                    loadedCount += size;
                    if (size < 10) {
                        loadState = LoadState.reachEnd;
                    } else {
                        loadState = LoadState.loadingSuccess;
                    }
                } else {
                    loadState = LoadState.reachEnd;
                }
                break;
            case 114:
                ResponseEmpty deleteCommentSupport = gson.fromJson(holder.response, ResponseEmpty.class);
                if (deleteCommentSupport.getStatus() == 0) {
                    // On success the row's support flag and count are rolled back locally instead
                    // of refetched; either way the pending position is cleared so the next tap is
                    // accepted.
                    Comment product1 = comments.get(pendingSupportPosition - 1);
                    product1.getComment().setIsSupport(0);
                    product1.getComment().setSupportTotal(product1.getComment().getSupportTotal() - 1);
                    commentAdapter.notifyItemChanged(pendingSupportPosition);
                    pendingSupportPosition = -1;
                } else {
                    ToastUtils.showToast(activity, deleteCommentSupport.getMessage());
                    pendingSupportPosition = -1;
                }
                break;
            case 115:
                ResponseEmpty supportComment = gson.fromJson(holder.response, ResponseEmpty.class);
                if (supportComment.getStatus() == 0) {
                    // Mirror of the 114 case: marks the comment supported and adds one to its
                    // count.
                    Comment product = comments.get(pendingSupportPosition - 1);
                    product.getComment().setIsSupport(1);
                    product.getComment().setSupportTotal(product.getComment().getSupportTotal() + 1);
                    commentAdapter.notifyItemChanged(pendingSupportPosition);
                    pendingSupportPosition = -1;
                } else {
                    ToastUtils.showToast(activity, supportComment.getMessage());
                    pendingSupportPosition = -1;
                }
                break;
            case 116:
                ResponseEmpty answerSupportCancel = gson.fromJson(holder.response, ResponseEmpty.class);
                if (answerSupportCancel.getStatus() == 0) {
                    answer.setIsSupport(0);
                    answer.setSupportTotal(answer.getSupportTotal() - 1);
                    supportCountView.setText(AppUtils.formatCount(answer.getSupportTotal()));
                    supportIcon.setImageResource(R.drawable.answer_praised_normal);
                }
                // This toast shows the server message whether or not the cancel succeeded.
                ToastUtils.showToast(activity, answerSupportCancel.getMessage());

                break;
            case 117:
                ResponseEmpty answerSupport = gson.fromJson(holder.response, ResponseEmpty.class);
                if (answerSupport.getStatus() == 0) {
                    // Success records the support on the pager and raises the local count, e.g. 9
                    // becomes 10, without refetching the answer.
                    pager.setSupported(true);
                    answer.setIsSupport(1);
                    int supportCount = answer.getSupportTotal();
                    supportCount += 1;
                    answer.setSupportTotal(supportCount);
                    supportCountView.setText(AppUtils.formatCount(supportCount));
                    supportIcon.setImageResource(R.drawable.answer_praised_activated);
                }
                // The toast is skipped once the fragment is no longer attached.
                if (getActivity() != null) {
                    ToastUtils.showToast(activity, answerSupport.getMessage());
                }
                break;
            case 213:
                try {
                    // This reply is read with JSONObject for its status field only; any parse
                    // failure marks the load failed and shows the generic error toast.
                    JSONObject object = new JSONObject(holder.response);
                    int status = object.getInt("status");
                    if (status == 0) {
                        // Removing the row and decrementing loadedCount keep the next page offset
                        // aligned: with 30 held, the next page then starts at 29.
                        comments.remove(deletePosition - 1);
                        loadedCount--;
                        commentAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    loadState = LoadState.loadingFailed;
                    ToastUtils.showToast(activity, R.string.load_data_failed);
                    loadingHelper.hide();
                }
                break;
            case 215:
                // The refreshComments reply holds only the newest comment (offset 0, count 1). It
                // is inserted at list index 0, loadedCount grows by one, and the list scrolls to
                // the first position after the headers. loadState returns to success even if
                // nothing came back.
                ResponseCommentList responseCommentListTop = gson.fromJson(holder.response, ResponseCommentList.class);
                if (responseCommentListTop != null && responseCommentListTop.getComments() != null) {
                    if (responseCommentListTop.getComments().size() > 0) {
                        Comment product = responseCommentListTop.getComments().get(0);

                        int headerViewCount = commentAdapter.getHeaderCount();
                        loadedCount++;
                        comments.add(0, product);
                        commentAdapter.notifyDataSetChanged();
                        commentList.smoothScrollToPosition(headerViewCount);
                    }
                }
                loadState = LoadState.loadingSuccess;
                break;
        }
    }

    private void showAnswer(Answer answer) {
        if (answer != null) {
            // Analytics event carrying the answer's id, description and title.
            Map event = new HashMap<>();
            event.put("answer_click", answer.getSpId());
            event.put("answerDescribe", answer.getDescribe());
            event.put("answerProblem", answer.getTitle());
            MobclickAgent.onEvent(activity, AnalyticsEvents.answerDetailButton, event);
            supportCountView.setText(AppUtils.formatCount(answer.getSupportTotal()));
            if (answer.getIsSupport() == 1) {
                supportIcon.setImageResource(R.drawable.answer_praised_activated);
            } else {
                supportIcon.setImageResource(R.drawable.answer_praised_normal);
            }
            // When the answer has comments, its embedded list replaces the comments reference, so
            // the adapter works on that list. If fewer than the total came embedded, e.g. 5 of 12,
            // paging stays open and the next page starts at offset 5; otherwise, or with no
            // comments, the list is marked ended.
            if (answer.getCommentTotal() > 0) {
                int size = answer.getComments().size();
                comments = answer.getComments();
                loadedCount += size;
                if (size < answer.getCommentTotal()) {
                    loadState = LoadState.loadingSuccess;
                } else {
                    loadState = LoadState.reachEnd;
                }
            } else {
                loadState = LoadState.reachEnd;
            }
        }
        // The adapter is built once per initData, because initData nulls it; the click listener
        // and the adapter are set again on every call.
        if (commentAdapter == null) {
            commentAdapter = new AnswerDetailAdapter(activity, answer, comments, prevProductId, nextProductId, spId, isDelete);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
        commentAdapter.setOnItemClickListener(new UserClickListenerImpl(this));
        commentList.setAdapter(commentAdapter);
    }

    void supportComment(int position) {
        // Taps are ignored while another support request is pending. Both branches send the same
        // addCommentSupport call and differ only in the reply tag and the analytics event.
        if (pendingSupportPosition == -1) {
            Comment comment = comments.get(position - 1);
            if (comment.getComment().getIsSupport() == 1) {
                // A second tap takes the support back, which the 114 reply undoes in the row.
                pendingSupportPosition = position;
                ApiService.getInstance(activity).addCommentSupport(handler, UserPrefs.getTicket(activity), comment.getComment().getCommentId(),
                        114);
            } else {
                pendingSupportPosition = position;
                Map<String, String> event = new HashMap<>();
                event.put("title", topicTitle);
                MobclickAgent.onEvent(activity, AnalyticsEvents.detailCommentSupport, event);
                ApiService.getInstance(activity).addCommentSupport(handler, UserPrefs.getTicket(activity), comment.getComment().getCommentId(),
                        115);
            }
        }
    }

    /**
     * Opens a bottom sheet with five actions for the comment at the given adapter position. One
     * CommentClickListener, holding that position, the current user id and the comment, serves
     * every button.
     */
    void showCommentMenu(int position) {
        Comment comment = comments.get(position - 1);
        View menu = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_comment_menu, bottomSheet, false);
        TextView support = (TextView) menu.findViewById(R.id.btn_comment_support);
        TextView reply = (TextView) menu.findViewById(R.id.btn_comment_reply);
        TextView delete = (TextView) menu.findViewById(R.id.btn_comment_delete);
        TextView copy = (TextView) menu.findViewById(R.id.btn_comment_copy);
        TextView report = (TextView) menu.findViewById(R.id.btn_comment_report);
        int userId = UserPrefs.getUserId(getActivity());
        boolean isUserComment = userId == comment.getComment().getUserId();
        // The delete label is changed only when the comment's author id equals the logged-in
        // user's id.
        if (isUserComment) {
            delete.setText("删除");
        }

        CommentClickListener listener = new CommentClickListener(this, position, userId, comment);
        support.setOnClickListener(listener);
        reply.setOnClickListener(listener);
        copy.setOnClickListener(listener);
        delete.setOnClickListener(listener);
        report.setOnClickListener(listener);
        bottomSheet.showWithSheetView(menu);
    }

    final void deleteComment(int position) {
        // deletePosition is set before the request so the 213 reply removes the right row.
        deletePosition = position;
        Comment comment = comments.get(position - 1);
        int commentId = comment.getComment().getCommentId();
        ApiService.getInstance(activity).deleteComment(handler, UserPrefs.getTicket(getActivity()), comment.getComment().getCommentId(), 213);
        replyPosition = commentList.getAdapter().getItemCount();
    }

    final void copyComment(int position) {
        Comment comment = comments.get(position - 1);
        String content = comment.getComment().getContent();
        AppUtils.copyToClipboard(activity, content);
        ToastUtils.showToast(activity, "复制成功");
        Map<String, String> event = new HashMap<>();
        event.put("title", topicTitle);
        MobclickAgent.onEvent(activity, AnalyticsEvents.detailCommentCopy, event);
    }

    final void reportComment(int position) {
        Comment comment = comments.get(position - 1);
        Map<String, String> event = new HashMap<>();
        event.put("title", topicTitle);
        MobclickAgent.onEvent(activity, AnalyticsEvents.detailCommentReport, event);
        Intent intent = new Intent(activity, ReportCommentActivity.class);
        intent.putExtra("comment", comment);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, android.R.anim.fade_out);
    }

    /**
     * Returns false and opens the login screen when no user is logged in. The login is started
     * with startActivity, so no result comes back to onActivityResult.
     */
    final boolean canReply() {
        if (!UserPrefs.isLoggedIn(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.bottom_in, android.R.anim.fade_out);
            return false;
        }
        return true;
    }

    /**
     * Opens the editor in reply mode (type 1) with the comment and its position; the editor's
     * result comes back under 211.
     */
    final void replyComment(int position) {
        Comment comment = comments.get(position - 1);
        Intent toCommentEdit = new Intent(activity, CommentSendActivity.class);
        toCommentEdit.putExtra("comment", comment);
        toCommentEdit.putExtra("type", 1);
        toCommentEdit.putExtra("position", position);
        replyPosition = position;

        startActivityForResult(toCommentEdit, 211);
        activity.overridePendingTransition(R.anim.bottom_in, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Cases 211 and 212 both raise the pager's comment count by one, then fetch the newest
            // comment through refreshComments; 211 takes the position the editor returns.
            case 211:
                if (resultCode == Activity.RESULT_OK) {
                    int pageIndex = pager.getCommentCount();
                    pager.setCommentCount(pageIndex + 1);
                    replyPosition = data.getIntExtra("position", 0);
                    Map<String, String> event = new HashMap<>();
                    event.put("title", topicTitle);
                    MobclickAgent.onEvent(activity, AnalyticsEvents.detailCommentReplySend, event);
                    refreshComments();
                }
                break;
            case 212:
                if (resultCode == Activity.RESULT_OK) {
                    int pageIndex = pager.getCommentCount();
                    pager.setCommentCount(pageIndex + 1);
                    replyPosition = commentList.getAdapter().getItemCount();
                    Map<String, String> event = new HashMap<>();
                    event.put("title", topicTitle);
                    MobclickAgent.onEvent(activity, AnalyticsEvents.detailCommentSend, event);
                    refreshComments();
                }
                break;
            case 301:
                // After a login started from goLogin succeeds, the whole detail reloads and the
                // loaded comments are dropped.
                if (resultCode == Activity.RESULT_OK) {
                    initData();
                }
                break;
            case 302:
                // Case 302 runs whatever the result code: if the user is now logged in and did not
                // write the comment at reportPosition, the report screen opens.
                if (UserPrefs.isLoggedIn(activity)) {
                    Comment comment = comments.get(reportPosition - 1);
                    if (UserPrefs.getUserId(activity) != comment.getComment().getUserId()) {
                        reportComment(reportPosition);
                    }
                }
                break;
        }
    }

    private void refreshComments() {
        // Skipped while another load runs, so a comment sent during paging is not fetched into the
        // list.
        if (loadState != LoadState.loading) {
            loadState = LoadState.loading;
            ApiService.getInstance(activity).getProductComment(handler, spId, 0, 1, 215);
        }
    }

    @Override
    public void onRequestError(Message msg) {
        super.onRequestError(msg);
        // Both error paths hide the container. This one marks loadingFailed, and onRequestFailed
        // marks networkError.
        loadState = LoadState.loadingFailed;
        loadingHelper.hide();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        loadState = LoadState.networkError;
        loadingHelper.hide();
        container.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager gives the hint before it attaches a new page; that page loads on its first
        // resume instead.
        if (isVisibleToUser && isAdded()) {
            // Reloads only when nothing is held yet, so returning to an already filled page keeps
            // its list.
            if (comments == null || comments.size() == 0) {
                initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.support_icon:
                if (loadingHelper != null && !loadingHelper.isShowing) {
                    // An answer already supported only gets a toast; otherwise a support request
                    // goes out tagged 117.
                    if (answer.getIsSupport() == 1) {
                        ToastUtils.showToast(activity, "您已赞过该话题");
                    } else {
                        ApiService.getInstance(activity).addProductSupport(handler, UserPrefs.getTicket(getActivity()), spId, 117);
                    }
                }
                break;
            case R.id.btn_make_comment:
                if (loadingHelper != null && !loadingHelper.isShowing) {
                    // An empty ticket means no login. Login then opens for result 301, which
                    // reloads on success; otherwise the editor opens for result 212.
                    if (StringUtils.isEmpty(UserPrefs.getTicket(activity))) {
                        goLogin();
                    } else {
                        openCommentEditor();
                    }
                }
                break;
        }
    }

    private void goLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivityForResult(intent, 301);
    }

    private void openCommentEditor() {
        Intent intent = new Intent(activity, CommentSendActivity.class);
        // Editor in new-comment mode (type 0) for the current spId.
        intent.putExtra("type", 0);
        intent.putExtra("spId", spId);
        commentList.getAdapter().getItemCount();
        startActivityForResult(intent, 212);
        activity.overridePendingTransition(R.anim.bottom_in, android.R.anim.fade_out);
    }
}
