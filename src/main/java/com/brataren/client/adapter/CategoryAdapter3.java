/*
 * Feeds a RecyclerView from a list of CategorySearchResult items, with one view_category cover
 * card per item. The constructor computes the card sizes once from the screen width. Each
 * CategoryViewHolder2 copies itemHeight when it is created, so the sizes must exist before any
 * holder is made. Binding loads the focus image with Glide, picks the title text by the item's
 * type and stores the bound item as the click view's tag.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.CategorySearchResult;
import com.brataren.client.R;
import com.brataren.util.AppUtils;

import java.util.ArrayList;

public class CategoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/*
	 * globals
	 */
	Context context;
	/**
	 * Card width in pixels: half the screen width minus the cell padding on both sides. It is set
	 * only in computeSizes.
	 */
	private int itemWidth;
    /**
     * Two thirds of itemWidth. It is package-visible because CategoryViewHolder2 sizes its cover
     * image from it.
     */
    int itemHeight;

    /*
     * LayoutInflater
     */
	private LayoutInflater inflater;

	/*
	 * global category list
	 */
	private ArrayList<CategorySearchResult> items ;
    
    /**
     * 构造函数
     */
    public CategoryAdapter3(Context ctx, ArrayList<CategorySearchResult> cats) {

    	this.context = ctx;
    	this.items = cats;
    	this.inflater = LayoutInflater.from(ctx);

		// Must run here, before any holder is created, because holders read itemHeight in their
		// constructor.
		this.computeSizes();
    }

    /**
     * 项目尺寸
     */
    private void computeSizes() {

        // Example: a 1080 px wide screen gives width 540. With 20 px padding, itemWidth = 540 - 40
        // = 500, and itemHeight = 500 * 2 / 3 = 333 after integer division. The context is cast to
        // Activity here, so it must be one.
        int width = AppUtils.getScreenRect((Activity)this.context).right / 2;
        int padding = this.context.getResources().getDimensionPixelSize(R.dimen.blueprint_cell_h_padding);
        this.itemWidth = width - (padding * 2);
        this.itemHeight = this.itemWidth * 2 / 3;
    }
    
    @Override
    public int getItemCount() {
    	// A null list reports zero items, so the RecyclerView binds nothing.
    	return (this.items == null) ? 0 : this.items.size();
    }

    /**
     * view based adapter implement
     */
    CategoryViewHolder2 holder = null;
    View footerView = null;
	/**
	 * Scratch field overwritten on every bind; it holds the last item bound, not the item of any
	 * particular row.
	 */
	CategorySearchResult current = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// 数据项目
		this.current = this.items.get(position);
		
		// The cast holds because onCreateViewHolder only ever creates CategoryViewHolder2.
		this.holder = (CategoryViewHolder2) holder;

		//图片
		Glide.with(this.context)
    				.load(this.current.getFocusImg())
    				.crossFade()
    				.placeholder(R.drawable.bg_default)
    				.into(this.holder.imageView);

    	// 标题
    	if (this.current.getType() == 0) {
    		// Type 0 shows the title field; every other type shows the name field.
    		this.holder.titleText.setText(this.current.getTitle());
    	}else{
    		this.holder.titleText.setText(this.current.getName());
    	}
		
		// 计数
		this.holder.countText.setVisibility(View.GONE);

		// tag
		this.holder.clickView.setTag(this.current);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    	View view = inflater.inflate(R.layout.view_category, parent, false);
		RecyclerView.ViewHolder holder = new CategoryViewHolder2(this, view);
		return holder;
	}
}
