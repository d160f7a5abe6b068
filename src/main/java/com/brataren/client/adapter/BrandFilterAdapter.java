/*
 * Shows brand filters in a RecyclerView, one name per row, capped at six rows. The adapter keeps
 * the caller's list by reference. BrandFilterHolder wires each row's remove icon to
 * BrandRemoveClickListener, which removes the entry from that same list and passes the list to the
 * BrandFilterListener.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brataren.bean.BrandFilter;
import com.brataren.client.R;
import com.brataren.client.listener.BrandFilterListener;

import java.util.ArrayList;

public class BrandFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so BrandRemoveClickListener can remove entries through the holder's owner
     * reference.
     */
    ArrayList<BrandFilter> brands ;
    private Context context;
    BrandFilterListener listener;

    public BrandFilterAdapter(Context context,ArrayList<BrandFilter> brands,BrandFilterListener listener) {
        this.context = context;
        this.brands = brands;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_filter, null);
        return new BrandFilterHolder(this,view );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandFilter brand = brands.get(position);
        ((BrandFilterHolder)holder).nameText.setText(brand.getName());
    }

    // shows at most six brands
    @Override
    public int getItemCount() {
        // A null list counts as zero rows. With eight brands the ternary returns 6, so indexes 6
        // and 7 are never bound.
        if(brands != null) {
            return brands.size() > 6 ? 6 : brands.size();

        }
        return 0;

    }
}
