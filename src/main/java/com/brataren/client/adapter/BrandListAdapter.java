/*
 * Backs a ListView of brands sorted so that entries with the same first letter sit together.
 * getView reuses a BrandListHolder stored as the row's tag. It shows the letter header only on the
 * first row of each letter group and hides the divider on the last row of a group. Sections are
 * the char codes of each firstword's upper-cased first letter, and getPositionForSection scans the
 * list for the first match, so header placement depends on the list being grouped by letter.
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
import com.brataren.bean.BrandHomeContent;
import com.brataren.client.R;

import java.util.List;

/**
 * 按首字母分组的品牌列表适配器
 */
public class BrandListAdapter extends BaseAdapter implements SectionIndexer {

    private List<BrandHomeContent> brands = null;
    Context context;

    public BrandListAdapter(Context context, List<BrandHomeContent> list) {
        this.context = context;
        this.brands = list;
    }

    @Override
    public int getCount() {
        return this.brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        BrandListHolder holder = null;
        final BrandHomeContent brand = brands.get(position);

        if (view == null) {
            holder = new BrandListHolder();
            // With a null parent, the layout root's own layout attributes are not applied to the
            // inflated row.
            view = LayoutInflater.from(context).inflate(R.layout.item_brand_list, null);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.firstWordView = (TextView) view.findViewById(R.id.firstword);
            holder.badgeView = (ImageView) view.findViewById(R.id.brand_list_badge);
            holder.logoView = (ImageView) view.findViewById(R.id.logo);
            holder.dividerView = view.findViewById(R.id.divider);
            holder.contentLayout = (RelativeLayout) view.findViewById(R.id.content);

            view.setTag(holder);
        } else {
            holder = (BrandListHolder) view.getTag();
        }

        // The badge is hidden on every bind, recycled rows included.
        holder.badgeView.setVisibility(View.GONE);
        // The section is the char code of firstword's upper-cased first character, so firstword
        // must be non-empty.
        int section = getSectionForPosition(position);

        // 每组第一项显示首字母
        if (position == getPositionForSection(section)) {
            holder.firstWordView.setVisibility(View.VISIBLE);
            holder.firstWordView.setText(brand.getFirstword());
        } else {
            holder.firstWordView.setVisibility(View.GONE);
        }

        // Whole firstword strings are compared here, not only their first letters. Example: if
        // rows 3 and 4 both have firstword "B", row 3 keeps its divider, but if row 4 has "C", row
        // 3's divider is hidden. The last row always shows it.
        if (position < brands.size() - 1) {
            String current = brand.getFirstword();
            String next = brands.get(position + 1).getFirstword();
            if (!current.equals(next)) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(brand.getTitle());

        Glide.with(context).load(brand.getLogo())
                .error(R.color.white_background).dontAnimate()
                .placeholder(R.color.white_background)
                .into(holder.logoView);

        // A new listener is made on every bind, so it carries the brand this row now shows, not
        // one from an earlier bind.
        holder.contentLayout.setOnClickListener(new BrandSortClickListener(this, brand));

        return view;

    }


    @Override
    public int getSectionForPosition(int position) {
        // Example: a firstword of "b" upper-cases to 'B', so the section is 66. No range check is
        // done on the result.
        char first = brands.get(position).getFirstword().toUpperCase().charAt(0);
        return first;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = brands.get(i).getFirstword();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 means no brand starts with that letter.
        return -1;
    }


    @Override
    public Object[] getSections() {
        return null;
    }
}
