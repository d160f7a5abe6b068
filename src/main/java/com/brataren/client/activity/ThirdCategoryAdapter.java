/*
 * Backs the third-level category list. It follows the second-level adapter: it appends categories,
 * recycles rows through a ThirdCategoryViewHolder tag and attaches a fresh click listener on each
 * bind.
 */
package com.brataren.client.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 *三级分类
 */
public class ThirdCategoryAdapter  extends BaseAdapter {
	final PerReleaseThirdClassificationsActivity activity;
	/**
	 * Grows only through appendItems; nothing here clears or removes entries.
	 */
	List<Category> items=new ArrayList<Category>();
	public ThirdCategoryAdapter(PerReleaseThirdClassificationsActivity activity) {
		this.activity = activity;
	}
	public void appendItems(List<Category> items){
		if(items!=null){
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position rather than the category, so code needing the category must read
		// items.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThirdCategoryViewHolder holder=null;
		if(convertView==null){
			// Reuses the second-level row layout; the arrow view found there is always hidden
			// below.
			convertView=LayoutInflater.from(activity).inflate(R.layout.per_rel_clafi_second_item, null);
			holder = new ThirdCategoryViewHolder(this);
			holder.title=(TextView)convertView.findViewById(R.id.text);
			holder.arrow=(ImageView)convertView.findViewById(R.id.arror);
			convertView.setTag(holder);
		}else{
			holder=(ThirdCategoryViewHolder)convertView.getTag();
		}
		Category category=items.get(position);
		holder.title.setText(category.getName());
		// Third-level rows have no further level, so the arrow is hidden on every bind, including
		// recycled rows.
		holder.arrow.setVisibility(View.GONE);
		// The listener gets the bound Category object and its position, so a tap does not depend
		// on later lookups for the id.
		convertView.setOnClickListener(new ThirdCategoryClickListener(this, category, position));
		return convertView;
	}
}
