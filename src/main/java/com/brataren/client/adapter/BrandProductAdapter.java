/*
 * Backs a ListView whose row 0 is a brand header built from items.get(0).getBrand() and whose
 * later rows show products from each item's getProduct(). getView inflates one of two layouts per
 * view type, keeps the matching holder in the row's tag, and reuses that holder when the list
 * hands back a recycled view. The followed flag and the listener are package fields shared with
 * the click listener classes. Those classes read or flip the fields when the header or a product
 * row is tapped.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Brand;
import com.brataren.bean.Product;
import com.brataren.client.BrandProductItem;
import com.brataren.client.R;
import com.brataren.client.listener.BrandProductActionListener;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandProductAdapter extends BaseAdapter {
	private Context context;	
	/**
	 * Row 0 must carry a brand and each later row a product; getView reads only the part that
	 * matches the row's type.
	 */
	List<BrandProductItem> items = new ArrayList<BrandProductItem>();
	BrandProductActionListener listener;
	/**
	 * Picks the header style: 0 shows the name with a suffix plus the official area, 2 shows the
	 * plain name with no official area or divider, and any other value hides the header layout.
	 */
	private int displayMode;
	/**
	 * Set once in the constructor and only formatted into the header's support text.
	 */
	private int followerCount;
	/**
	 * Read when the follow icon is bound, and toggled by BrandFollowClickListener.
	 */
	boolean followed;

	
	public BrandProductAdapter(Context context, List<BrandProductItem> items, int mode, int followerCount, boolean followed, BrandProductActionListener listener) {
		this.items = items;
		this.context = context;
		this.listener = listener;
		this.displayMode = mode;
		this.followerCount = followerCount;
		this.followed = followed;
	}
	
	// the first row is the brand header, all others are products
	@Override
	public int getItemViewType(int position) {
		if(position == 0) {
			return 0;
		} else {
			return 1;
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
	    // Must match the two values getItemViewType returns, so the list keeps separate recycle
	    // pools and never hands a header view to a product row.
	    return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder brandViewHolder = null;
		ProductViewHolder2 productViewHolder = null;
		// Computed before the recycle check so that inflation, tag lookup and binding all use the
		// same type.
		int type = getItemViewType(position);
		
		// A null convertView means there is nothing to reuse, so the layout for this type is
		// inflated and each child view is looked up once into a new holder.
		if(convertView == null) {
            switch(type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_brand, parent, false);
                    brandViewHolder = new BrandViewHolder(this); 
                    brandViewHolder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.header_layout);
                    brandViewHolder.brandNameText = (TextView) convertView.findViewById(R.id.brand_name_text);
                    brandViewHolder.describeText = (TextView) convertView.findViewById(R.id.describe_text);
    				brandViewHolder.followLayout = (RelativeLayout) convertView.findViewById(R.id.follow_layout);
    				brandViewHolder.officialLayout = (RelativeLayout) convertView.findViewById(R.id.official_layout);
    				brandViewHolder.divider = convertView.findViewById(R.id.divider);
    				brandViewHolder.supportText = (TextView) convertView.findViewById(R.id.support_text);
    				brandViewHolder.followText = (TextView) convertView.findViewById(R.id.follow_text);
    				brandViewHolder.followIcon = (ImageView) convertView.findViewById(R.id.follow_icon);
    				
                    // The tag is how a recycled view gets its holder back in the else branch
                    // below.
                    convertView.setTag(brandViewHolder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_product, parent, false);
                    productViewHolder = new ProductViewHolder2(this); 
                    productViewHolder.cover = (ImageView) convertView.findViewById(R.id.cover_image);
                    productViewHolder.commentText = (TextView) convertView.findViewById(R.id.comment_text);
                    productViewHolder.supportText = (TextView) convertView.findViewById(R.id.product_support_text);
                    productViewHolder.tagText = (TextView) convertView.findViewById(R.id.tag_text);
                    productViewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
                    productViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
                    convertView.setTag(productViewHolder);
                    break;
            }
        } else {
            switch(type) {
                case 0:
                    // The cast relies on getViewTypeCount keeping header and product views in
                    // separate pools.
                    brandViewHolder = (BrandViewHolder)convertView.getTag();
                    break;
                case 1:
                    productViewHolder = (ProductViewHolder2)convertView.getTag();
                    break;
            }
        }
		
		switch(type) {
            case 0:
                Brand brand = items.get(position).getBrand();
                // Example: mode 0 shows the brand name plus a fixed suffix with the official area
                // visible; mode 2 shows only the name and hides both the official area and the
                // divider.
                if(displayMode == 0) {
                    brandViewHolder.brandNameText.setText(brand.getName() + "官方品牌");
                    brandViewHolder.officialLayout.setVisibility(View.VISIBLE);
                } else if(displayMode == 2) {
                    brandViewHolder.brandNameText.setText(brand.getName());
                    brandViewHolder.officialLayout.setVisibility(View.GONE);
                    brandViewHolder.divider.setVisibility(View.GONE);
                } else{
                    brandViewHolder.headerLayout.setVisibility(View.GONE);
                    brandViewHolder.officialLayout.setVisibility(View.GONE);
                    brandViewHolder.divider.setVisibility(View.GONE);
                }
                brandViewHolder.describeText.setText(brand.getDescribe());
                // New listener objects are attached on every bind. Each one holds only the adapter
                // and reads listener or followed when it is clicked.
                brandViewHolder.describeText.setOnClickListener(new BrandTextClickListener(this));
                brandViewHolder.officialLayout.setOnClickListener(new BrandCountClickListener(this));
                // followerCount never changes after construction, so this text stays the same for
                // the life of the adapter.
                brandViewHolder.supportText.setText("共" + followerCount + "个广贴");
                // The icon reflects followed at bind time. After BrandFollowClickListener flips
                // the flag, the icon updates only when this row is bound again.
                if(followed) {
                    brandViewHolder.followIcon.setImageResource(R.drawable.ic_followed);
                } else {
                    brandViewHolder.followIcon.setImageResource(R.drawable.ic_follow_brand);
                }
                brandViewHolder.followText.setOnClickListener(new BrandFollowClickListener(this));
                break;
            case 1:
                Product product = items.get(position).getProduct();
                productViewHolder.titleText.setText(product.getTitle());
                // Both totals pass through AppUtils.formatCount before they are shown.
                productViewHolder.supportText.setText(AppUtils.formatCount(product.getSupportTotal()));
                productViewHolder.commentText.setText(AppUtils.formatCount(product.getCommentTotal()));
                // Glide loads the focus image asynchronously and shows ic_default until it
                // arrives. Targeting the holder's cover view replaces any earlier load into the
                // same recycled view.
                Glide.with(context).load(product.getFocusImg()).crossFade().placeholder(R.drawable.ic_default).into(productViewHolder.cover);
                // The position is captured per bind, so the listener reports the index this view
                // held when it was last bound. Product rows start at 1 because index 0 is the
                // header.
                productViewHolder.itemLayout.setOnClickListener(new ProductClickListener(this, position));
                break;
                
        }
		
		return convertView;
	}		
}
