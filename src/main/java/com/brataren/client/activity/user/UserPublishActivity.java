/*
 * Shows the signed-in user's own posts in a paged RecyclerView, with an empty-state panel, a
 * per-item option sheet for editing or deleting, and a way into PerReleaseClassificationsActivity
 * to publish. Pages are requested with start equal to offset and size equal to pageSize under
 * request type 101; handleData appends each page, advances offset, and marks reachEnd when a page
 * comes back short. Delete replies arrive as type 103 and remove the item at selectedPosition,
 * which must index the chosen item before showOptionDialog runs or a delete reply is handled.
 * CommentPager events from EventBus either reset and reload the list or patch the counts on a
 * matching item.
 */
package com.brataren.client.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brataren.bean.PublishItem;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.client.activity.PerReleaseClassificationsActivity;
import com.brataren.client.adapter.PublishAdapter;
import com.brataren.client.listener.PositionListener;
import com.brataren.event.CommentPager;
import com.brataren.model.http.request.RequestSizeQuery;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseUserPublish;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserPublishActivity extends JsonSwipeBackActivity implements View.OnClickListener {


    /**
     * Index into publishItems of the item the option sheet and the delete reply act on.
     */
    int selectedPosition;

    Dialog optionDialog;
    Context context;
    PublishAdapter adapter;
    PositionListener adapterListener;
    /**
     * Backing list for the adapter; every change to it is followed by an adapter notify call so
     * the view stays in step.
     */
    List<PublishItem> publishItems;
    private ToolbarHolder titleBar;
    /*
    * 标记是投稿还是修改 1投稿 2修改
    * */
    int editMode;
    /**
     * Used for both publish launches; onActivityResult closes this screen when that request
     * returns RESULT_OK.
     */
    public final int requestCode = 110;

    private OverlayPanel loadingDialog;
    private ConfirmDialog confirmDialog;

    @Bind(R.id.rl_main)
    RelativeLayout layout;
    @Bind(R.id.main_list)
    RecyclerView list;
    @Bind(R.id.ll_no_pub)
    LinearLayout ll_nopub;
    @Bind(R.id.bt_goto_publish)
    Button bt_publish;
    /**
     * Count of items loaded so far, and the start index of the next page request.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * getStringExtra returns null when the intent has no "from" extra, which replaces this empty
     * default; the value is only forwarded to the publish screen.
     */
    private String fromSource="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userpublish);
        // Registered here and unregistered in onDestroy, so CommentPager events reach
        // onEventMainThread only while the screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        context = this;
        // The toolbar gets this activity as its click listener, so left_image and right_image
        // clicks reach onClick.
        titleBar = new ToolbarHolder(this,this);
        titleBar.setTitle("我的发布");
        titleBar.getRightImage().setImageResource(R.mipmap.md);
        titleBar.getRightImage().setVisibility(View.VISIBLE);
        readIntentExtras();
        initViews();
        // Runs after initViews because the reply handler uses loadingDialog, publishItems and
        // adapter.
        loadPublishList();
    }

    public void readIntentExtras(){
        fromSource=getIntent().getStringExtra("from");
    }

    /**
     * Also re-run on a refresh event, which replaces the overlay, the confirm dialog, the item
     * list and the adapter with fresh instances.
     */
    private void initViews() {
        loadingDialog = new OverlayPanel(this);
        // Stays visible until a reply, failure or network-error handler hides it.
        loadingDialog.show();
        hideEmptyView();
        confirmDialog = new ConfirmDialog(context);
        adapterListener = new UserPublishItemListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new PublishScrollListener(this, layoutManager));
        publishItems = new ArrayList<PublishItem>();
        adapter = new PublishAdapter(this, publishItems, adapterListener);
        list.setAdapter(adapter);
        bt_publish.setOnClickListener(this);
    }


    /**
     * Sends the same page request as loadPublishList but skips the loading guard, so callers must
     * check loadState themselves to avoid two requests at once.
     */
    final void fetchPublishPage(){
        RequestSizeQuery q=new RequestSizeQuery();
        q.setTicket(UserPrefs.getTicket(this));
        q.setUserId(UserPrefs.getUserId(this));
        q.setStart(offset);
        q.setSize(pageSize);
        q.setOwnerUserId(UserPrefs.getUserId(this));
        ApiService.getInstance(this).getMyPublish(messageHandler, q, 101);
        loadState=LoadState.loading;
    }

    private void loadPublishList() {
        // An outstanding request blocks a second one; reachEnd does not block here.
        if(loadState==LoadState.loading){
            return;
        }
        RequestSizeQuery q=new RequestSizeQuery();
        q.setTicket(UserPrefs.getTicket(this));
        q.setUserId(UserPrefs.getUserId(this));
        q.setOwnerUserId(UserPrefs.getUserId(this));
        q.setStart(offset);
        q.setSize(pageSize);
        ApiService.getInstance(this).getMyPublish(messageHandler, q, 101);
        loadState=LoadState.loading;
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        // The overlay is hidden for every reply type.
        loadingDialog.hide();
        RequestHolder h = (RequestHolder) msg.obj;
        int requestType = h.requestType;
        Gson gson = new Gson();
        List<PublishItem> grp = new ArrayList<>();
        if (requestType == 101) {
            ResponseUserPublish resp = gson.fromJson(h.response, ResponseUserPublish.class);
            if (resp.getStatus() == 0) {
                // 获取成功
                grp = resp.getPublishList();
                // Items are appended before notifying, and offset is advanced only afterwards, so
                // the inserted range begins at the old end; for example, offset 10 and a page of
                // 10 notify positions 10 to 19, then offset becomes 20.
                publishItems.addAll(grp);
                if (publishItems.size() > 0) {
                    // 有内容
                    hideEmptyView();
                } else {
                    // 无投稿
                    showEmptyView();
                }
                adapter.notifyItemRangeInserted(offset,grp.size());
                offset+=grp.size();
                // With pageSize 10, a page of 4 sets reachEnd and returns early, skipping the
                // loadingSuccess assignment below, so the end state is kept.
                if(grp.size()<pageSize){
                    // 返回不足一页，视为已加载到最后一页
                    loadState=LoadState.reachEnd;
                    return;
                }
            } else {
                // 请求错误
                ToastUtils.showToast(this, resp.getMessage());
            }
        }

        if (requestType == 103) {
            // 删除
            ResponseEmpty response = gson.fromJson(h.response, ResponseEmpty.class);
            if (response.getStatus() == 0) {
                // Removing one item shifts the remaining items down, so offset drops by one to
                // keep the next page's start equal to the number of items held.
                publishItems.remove(selectedPosition);
                offset--;
                adapter.notifyDataSetChanged();
                if (publishItems == null || publishItems.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            } else {
                // 删除失败
                ToastUtils.showToast(this, response.getMessage());
            }
        }
        // Reached after deletes, error replies and full pages; a full page leaves loadState at
        // loadingSuccess so the next page may load.
        loadState=LoadState.loadingSuccess;

    }

    /**
     * loadState is not reassigned here, and the empty view is hidden rather than shown.
     */
    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        loadingDialog.hide();
        hideEmptyView();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadingDialog.hide();
        hideEmptyView();
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. A refresh
     * resets offset to 0, rebuilds an empty list and reloads; otherwise the item with the event's
     * spId gets one more support when supported is set, plus the event's positive comment count (3
     * existing and 2 new give 5).
     */
    public void onEventMainThread(CommentPager event) {
        if(event.isRefresh()){
            offset=0;
            initViews();
            loadPublishList();
        }else{
            int spId =event.getSpId();
            for(PublishItem item:publishItems){
                if(item.getSpId()==spId){
                    int commentConut=item.getCommentCount();
                    int supCount= item.getSupportCount();
                    if(event.supported){
                        supCount+=1;
                        item.setSupportCount(supCount);
                    }
                    if(event.getCommentCount()>0){
                        commentConut += event.getCommentCount();
                        item.setCommentCount(commentConut);
                    }
                    // Called for each match inside the loop, which redraws the whole list.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.back_hold);
    }

    public void hideEmptyView(){
        ll_nopub.setVisibility(View.GONE);
    }

    public void showEmptyView(){
        ll_nopub.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){


        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 110:
                    finish();
                    break;
            }
        }
    }
    /**
     * 功能列表
     */
    public void showOptionDialog(){//底部选项框
        // The sheet is built fresh on every call and sized to the full screen width.
        optionDialog=new Dialog(context,R.style.option_dialog_float_style);
        RelativeLayout dialogView=(RelativeLayout)LayoutInflater.from(context).inflate(R.layout.mine_publish_dialog,null);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.width=AppUtils.getScreenWidth(context);
        optionDialog.setContentView(dialogView, lp);
        optionDialog.show();
        dialogView.findViewById(R.id.iv_cancel_converter).setOnClickListener(new PublishDismissListener(this));
        TextView delete=(TextView)dialogView.findViewById(R.id.cancel_btn);
        delete.setText("删除信息");
        delete.setOnClickListener(new PublishConfirmDismissListener(this));
        // Sets the background to full opacity.
        dialogView.findViewById(R.id.cancel_btn).getBackground().setAlpha(255);
        TextView btnUpdate = (TextView) dialogView.findViewById(R.id.confirm_btn);
        // selectedPosition must be a valid index here, or get throws.
        int status = publishItems.get(selectedPosition).getStatus();
        if (status == 7 || status == 8) {
            editMode = 2;
            btnUpdate.setText("修改信息");
        } else {
            editMode = 1;
            btnUpdate.setText("编辑信息");

        }

        // The update button's listener reads editMode, which is set just above.
        btnUpdate.setOnClickListener(new PublishHomeClickListener(this));
        dialogView.findViewById(R.id.confirm_btn).getBackground().setAlpha(255);

        dialogView.findViewById(R.id.dismiss_btn).setOnClickListener(new PublishCancelListener(this));
        dialogView.findViewById(R.id.dismiss_btn).getBackground().setAlpha(255);
    }
    /**
     * The listener is attached after show(), so it is in place before the user can press a button.
     */
    public void showDeleteConfirm(){
        confirmDialog.setContent("提示", "删除后无法恢复，您确定要删除吗？", "确定",
                "取消");
        confirmDialog.show();
        confirmDialog.setListener(new PublishDeleteConfirmCallback(this));
    }

    @Override
    public void onClick(View v) {
        // All three click targets share this guard, and nothing happens when isClickAllowed is
        // false.
        if(!AppUtils.isClickAllowed()){
            return;
        }
        switch (v.getId()){
            case R.id.left_image:
                finishWithAnimation();
                break;
            case  R.id.right_image:
                Intent intent=new Intent(this, PerReleaseClassificationsActivity.class);
                intent.putExtra("from",fromSource);
                // Launching with requestCode lets onActivityResult close this screen when
                // publishing returns RESULT_OK.
                startActivityForResult(intent, requestCode);
                overridePendingTransition(R.anim.forward_show, android.R.anim.fade_out);
                break;
            case R.id.bt_goto_publish:
                // Same launch as right_image, reached from the empty-state button.
                Intent intent1=new Intent(this, PerReleaseClassificationsActivity.class);
                intent1.putExtra("from",fromSource);
                startActivityForResult(intent1, requestCode);
                overridePendingTransition(R.anim.forward_show, android.R.anim.fade_out);
                break;
        }
    }


}
