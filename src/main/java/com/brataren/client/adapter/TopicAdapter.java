/*
 * Drives the topic page's RecyclerView. Position 0 is a header built from the topic, positions 1
 * to n show products read at index position minus one, and position n+1 is a footer.
 * getItemViewType maps positions to types 0, 1 and 2, and onCreateViewHolder builds the matching
 * holder. Those holders' click listeners read and write this adapter's package-private state:
 * products, sortByHot, expanded, context and listener. openUserProfile and openPictureGallery are
 * the navigation steps those listeners share.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Picture;
import com.brataren.bean.Topic;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.BlueprintListActivity;
import com.brataren.client.activity.product.ProductGalleryActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.widget.ColumnLayoutManager;
import com.brataren.widget.CornerTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter{
    /**
     * Each holds the holder most recently bound for its row type; they are assigned in
     * onBindViewHolder.
     */
    private TopicHeaderHolder headerHolder;
    private ProductHolder productHolder;
    private FooterHolder footerHolder;

    /**
     * Replaced by the constructor's argument. The product click listeners index it with the same
     * minus-one offset as onBindViewHolder.
     */
    List<TopicProduct> products = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    public Topic topic ;
    /**
     * True selects the order reported as action 1. HeaderLikeClickListener and
     * HeaderDislikeClickListener flip it and repaint the header buttons, and onBindViewHolder
     * reads it whenever the header is rebound.
     */
    boolean sortByHot;
    /**
     * Height of one cell in a product picture grid, read by ProductImageAdapter.
     */
    int imageSize;
    boolean expanded = true;
    private int screenWidth;
    private int pendingIndex = 0;
    TopicActionListener listener;

    /**
     * products is stored by reference, not copied. sortByHot sets the initial state of the header
     * like buttons.
     */
    public TopicAdapter(Context context,Topic topic ,List<TopicProduct> products,boolean sortByHot){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.topic = topic;
        this.sortByHot = sortByHot;
        screenWidth = AppUtils.getScreenWidth(context);
        this.products =products;
        // Three columns separated by four 15dp gaps. With a 1080px screen and dpToPx returning 45,
        // (1080-180)/3 = 300.
        imageSize = (screenWidth - AppUtils.dpToPx(context,15.0F)*4)/3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            View view= inflater.inflate(R.layout.item_topic_header,parent,false);
            return new TopicHeaderHolder(this,view);
        }
        if(viewType==1){
            View view = inflater.inflate(R.layout.item_topic,parent,false);
            return new ProductHolder(this,view);
        }
        View view = inflater.inflate(R.layout.item_footerview,parent,false);
        return new FooterHolder(this,view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(position==0){
            headerHolder = (TopicHeaderHolder)holder;
            // The cover is half the screen width tall, for example 540px on a 1080px screen. It is
            // hidden entirely when the topic has no focus image.
            headerHolder.coverImage.getLayoutParams().height = screenWidth / 2;
            if(StringUtils.isNotEmpty(topic.getFocusImg())){
                headerHolder.coverImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(topic.getFocusImg()).error(R.mipmap.default_blueprint_list).placeholder(R.mipmap.default_blueprint_list).into(headerHolder.coverImage);
            }else{
                headerHolder.coverImage.setVisibility(View.GONE);
            }
            headerHolder.titleText.setText(topic.getTitle());
            headerHolder.likeCountText.setText(AppUtils.formatCount(topic.getCountLike()) + "");
            headerHolder.picCountText.setText(topic.getCountPic()+"");
            // There are three cases. With an end time, the date range is shown and expiredText
            // follows the expired flag. With no end time but the flag set, only expiredText is
            // shown. With neither, the whole expireLayout is hidden.
            if(StringUtils.isNotEmpty(topic.getEndTime())){
                headerHolder.timeText.setText("活动时间："+
                        AppUtils.formatMonthDay(topic.getBeginTime()) + "至"+AppUtils.formatMonthDay(topic.getEndTime()));
                if(topic.isExpiresFlag()){
                    headerHolder.expiredText.setVisibility(View.VISIBLE);
                }else{
                    headerHolder.expiredText.setVisibility(View.GONE);
                }
            }else if(topic.isExpiresFlag()){
                headerHolder.expiredText.setVisibility(View.VISIBLE);
            }else{
                headerHolder.expireLayout.setVisibility(View.GONE);

            }
            // This is the same button pairing the header click listeners apply, so a rebound
            // header matches the current sort order.
            if(sortByHot){
                headerHolder.likeButton.setBackgroundResource(R.drawable.btn_to_like);
                headerHolder.dislikeButton.setBackgroundResource(R.drawable.btn_to_unlike);
            }else{
                headerHolder.likeButton.setBackgroundResource(R.drawable.btn_to_unlike);
                headerHolder.dislikeButton.setBackgroundResource(R.drawable.btn_to_like);
            }
            headerHolder.describeText.setText(topic.getDescribe());

        }else if(position>0&& position < products.size()+1){
            // With 3 products, positions 1 to 3 reach this branch and read indexes 0 to 2, while
            // position 4 falls to the footer branch.
            productHolder = (ProductHolder)holder;
            final TopicProduct product = products.get(position - 1);
            if(StringUtils.isNotEmpty(product.getUser().getNickName())){
                productHolder.nicknameText.setText(product.getUser().getNickName());
            }else{
                productHolder.nicknameText.setText("");
            }
            Glide.with(context).load(product.getUser().getHeadPicture())
                    .error(R.mipmap.ic_default_avatar).placeholder(R.mipmap.ic_default_avatar).dontAnimate().into(productHolder.avatar);
            productHolder.timeText.setText(AppUtils.formatYearMonthDay(product.getCreateTime()));
            // Both picture views are hidden first, so a recycled holder never keeps the previous
            // product's picture layout.
            productHolder.singlePicture.setVisibility(View.GONE);
            productHolder.picGrid.setVisibility(View.GONE);
            if(product.getPicList()!= null){
                // One picture shows as a large single image, and more than one as a three-column
                // grid. An empty or missing list hides both views.
                if(product.getPicList().size() ==1){
                    productHolder.singlePicture.setVisibility(View.VISIBLE);
                    productHolder.picGrid.setVisibility(View.GONE);
                    productHolder.singlePicture.getLayoutParams().height = (screenWidth-AppUtils.dpToPx(context,15.0F)*2)*50/66;
                    Glide.with(context).load( product.getPicList().get(0)).error(R.color.product_default_background).transform(new CornerTransformation(context,7)).dontAnimate().placeholder(R.color.product_default_background).into(productHolder.singlePicture);
                }else if(product.getPicList().size() >1){
                    productHolder.singlePicture.setVisibility(View.GONE);
                    productHolder.picGrid.setVisibility(View.VISIBLE);
                    // Each bind installs a new three-column layout manager and a new
                    // ProductImageAdapter over this product's URLs.
                    ColumnLayoutManager cl = new ColumnLayoutManager(context,3);
                    productHolder.picGrid.setLayoutManager(cl);
                    ProductImageAdapter productImageAdapter = new ProductImageAdapter(this,product.getPicList(),product.getUser().getUserId());
                    productHolder.picGrid.setAdapter(productImageAdapter);
                }
            }
            if(StringUtils.isNotEmpty(product.getDescribe())){
                productHolder.describeText.setVisibility(View.VISIBLE);
                productHolder.describeText.setText(product.getDescribe());
            }else{
                productHolder.describeText.setVisibility(View.GONE);

            }
            // A zero count shows a fixed label in place of the number; the comment count below
            // does the same.
            if(product.getLikeCount() != 0){
                productHolder.likeCountText.setText(AppUtils.formatCount(product.getLikeCount()));
            }else{
                productHolder.likeCountText.setText("点赞");
            }
            if(product.getCommentCount()!=0){
                productHolder.commentCountText.setText(AppUtils.formatCount(product.getCommentCount()));
            }else{
                productHolder.commentCountText.setText("评论");
            }
            // The report view is hidden when the product's user id equals UserPrefs.getUserId for
            // this context.
            if(product.getUser().getUserId() == UserPrefs.getUserId(context)){
                productHolder.reportView.setVisibility(View.GONE);
            }else{
                productHolder.reportView.setVisibility(View.VISIBLE);
            }
        }else{
            footerHolder = (FooterHolder)holder;

        }
    }

    // header + products + footer; only the header when there are no products
    @Override
    public int getItemCount() {
        // A null list is treated like an empty one. The header is dropped too when topic is null,
        // giving 0.
        if(products == null || products.size() ==0){
            if(topic == null){
                return 0;
            }
            return 1;
        }
        return products.size()+2;

    }
    // 0 = header, 1 = product, 2 = footer
    @Override
    public int getItemViewType(int position) {
        // The footer sits at products.size()+1, the last index getItemCount allows. For example, 3
        // products give a count of 5, and position 4 returns 2.
        if(position==0){
            return 0;
        }else if(position == products.size()+1){
            return 2;
        }else{
            return 1;
        }
    }

    /**
     * Must run before any header button or product click that reports to the listener, which is
     * null until then.
     */
    public void setListener(TopicActionListener listener){
        this.listener = listener;
    }


    /**
     * Opens OtherUserActivity for the given user id with style 2. The context is cast to
     * BlueprintListActivity for the slide-in transition, so it must be that activity.
     */
    public void openUserProfile(int id){
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("style", 2);
        context.startActivity(intent);
        ((BlueprintListActivity)context).overridePendingTransition(R.anim.slide_bottom_in, android.R.anim.fade_out);
    }

    /**
     * Wraps each URL in a Picture, so the gallery receives the same "list" extra type that
     * PictureClickListener sends. Unlike that listener, this path starts the gallery without a
     * result request and sets no from extra. ArrayList is Serializable, so the cast holds.
     */
    public void openPictureGallery(List<String> pictures,int position,int id){
        List<Picture> pics = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            Picture picture = new Picture();
            picture.setPicUrl(pictures.get(i));
            pics.add(picture);
        }
        Intent intent = new Intent(context,ProductGalleryActivity.class);
        intent.putExtra("show",true);
        intent.putExtra("list",(Serializable)pics);
        intent.putExtra("position",position);
        intent.putExtra("id",id);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.product_scale_in,R.anim.scale_out);
    }
}
