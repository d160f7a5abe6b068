/*
 * Backs a list of brands grouped by the upper-cased first character of each brand's firstword,
 * with a check mark on each row whose brand is in a shared selection list. getView shows a group
 * title only on the first row of a group, found by calling getSectionForPosition and then
 * getPositionForSection, and hides the divider where the next row's firstword differs. Selection
 * is matched by brand id through indexOfBrand. Each row's container gets a
 * BrandFilterClickListener that edits the same selectedBrands list the caller passed in and
 * reports it to the listener. A group's title appears only at the first index carrying its
 * character, so the brands list should already be in group order.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.BrandFilter;
import com.brataren.client.R;
import com.brataren.client.listener.BrandFilterListener;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterAdapter2 extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<BrandFilter> brands = null;
    /**
     * Shared with the caller and with BrandFilterClickListener, which adds and removes entries in
     * place; when null or empty, every row shows the unchecked icon.
     */
    ArrayList<BrandFilter> selectedBrands = null;
    /**
     * Receives the whole selectedBrands list after each click.
     */
    BrandFilterListener selectListener;


    public BrandFilterAdapter2(Context context, List<BrandFilter> brands,
                               ArrayList<BrandFilter> selectedBrands,
                               BrandFilterListener listener) {
        this.context = context;
        this.brands = brands;
        this.selectedBrands = selectedBrands;
        this.selectListener = listener;

    }

    public int getCount() {
        return this.brands.size();
    }

    public Object getItem(int position) {
        return brands.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        BrandFilter brand = brands.get(position);
        BrandViewHolder3 holder;
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder stored in its tag, so every visible state below must be set on each call.
        if (view == null) {
            holder = new BrandViewHolder3();
            view = LayoutInflater.from(context).inflate(R.layout.view_brand_selection_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.item_title);
            holder.sectionTitle = (TextView) view.findViewById(R.id.title_layout);
            holder.checkIcon = (ImageView) view.findViewById(R.id.check_icon);
            holder.logoView = (ImageView) view.findViewById(R.id.item_icon);
            holder.divider = view.findViewById(R.id.item_line);
            holder.container = (RelativeLayout) view.findViewById(R.id.item_layout);
            view.setTag(holder);
        } else {
            holder = (BrandViewHolder3) view.getTag();
        }
        // 当前section位置等于该position所在section的首位置时，显示分组标题
        int section = getSectionForPosition(position);
        // Example: with firstwords apple, Avis, bose, rows 0 and 1 map to section 'A', whose first
        // position is 0, so only row 0 shows a title; row 2 maps to 'B', first found at 2, so it
        // shows one too.
        if (position == getPositionForSection(section)) { // 分类首字母的title
            holder.sectionTitle.setVisibility(View.VISIBLE);
            holder.sectionTitle.setText(brand.getFirstword());
        } else {
            holder.sectionTitle.setVisibility(View.GONE);
        }

        BrandFilter current = brands.get(position);

        // Hides the divider under the last row of each firstword group. The final row of the list
        // shows its divider.
        if (position < brands.size() - 1) {
            // Compares whole firstword strings, case-sensitively, so the divider is hidden
            // whenever the next row's firstword text differs at all, for example apple followed by
            // Avis.
            if (!current.getFirstword().equals(brands.get(position + 1).getFirstword())) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.nameView.setText(current.getName());
        // The same colour resource serves as placeholder and error image, and dontAnimate turns
        // off Glide's crossfade when a recycled row gets a new logo.
        Glide.with(context).load(current.getLogo())
            .error(R.color.logo_placeholder)
            .dontAnimate()
            .placeholder(R.color.logo_placeholder)
            .into(holder.logoView);

        // set check icon
        if (selectedBrands != null && selectedBrands.size() > 0) {
            if (indexOfBrand(selectedBrands, current) != -1) {
                holder.checkIcon.setImageResource(R.mipmap.brand_selection_checked);
            } else {
                holder.checkIcon.setImageResource(R.mipmap.brand_selecction_unchecked);
            }
        } else {
            holder.checkIcon.setImageResource(R.mipmap.brand_selecction_unchecked);
        }

        // set listener of whole item view
        holder.container.setOnClickListener(new BrandFilterClickListener(this, current));

        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The section is the upper-cased first char of firstword, so every brand's firstword must be
     * non-empty.
     */
    @Override
    public int getSectionForPosition(int position) {
        return Character.toUpperCase(brands.get(position).getFirstword().charAt(0));
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan, so each getView call costs time proportional to the list length; returns
        // the first index whose upper-cased firstword starts with the char whose code equals
        // section, or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = brands.get(i).getFirstword().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Compares getBrandId() values with == rather than comparing the BrandFilter objects
     * themselves; the loop always runs to the end, so the last matching index wins, and -1 means
     * no match.
     */
    public int indexOfBrand(ArrayList<BrandFilter> selectedBrands, BrandFilter brand) {
        int index = -1;
        for (int j=0; j<selectedBrands.size(); j++) {
            if (selectedBrands.get(j).getBrandId() == brand.getBrandId()) {
                index = j;
            }
        }
        return index;
    }

}
