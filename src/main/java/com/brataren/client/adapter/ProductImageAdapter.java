/*
 * Fills a product row's picture grid with Glide-loaded images, one per URL in the list it was
 * given. TopicAdapter builds a fresh instance on every bind of a multi-picture row, and this
 * adapter uses that owner's inflater, context and imageSize. Each cell's ProductImageHolder opens
 * the gallery with this adapter's list and userId.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.client.R;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter {
    List<String> pictures = new ArrayList<>();
    final TopicAdapter owner;
    int userId;

    public ProductImageAdapter(TopicAdapter topicAdapter, List<String> list, int userId) {
        this.owner = topicAdapter;
        this.pictures = list;
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the item layout's size attributes
        // resolve against the grid, while RecyclerView adds the view itself.
        View view = owner.inflater.inflate(R.layout.item_product_image,parent,false);
        return new ProductImageHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductImageHolder productImageHolder = (ProductImageHolder)holder;
        // Set on every bind so each cell takes the owner's three-column height.
        productImageHolder.image.getLayoutParams().height = owner.imageSize;
        String path = pictures.get(position);
        Glide.with(owner.context).load(path).error(R.color.product_default_background).transform(new CornerTransformation(owner.context,7)).dontAnimate().placeholder(R.color.product_default_background).into(productImageHolder.image);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
