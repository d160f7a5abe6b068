/*
 * Lists search suggestions, each a logo and a title, followed by one footer row. Positions below
 * the suggestion count use type 1 and SearchSuggestionHolder. The position equal to the count is
 * the footer, type 2. Binding stores each suggestion as its row view's tag, which
 * SearchSuggestionClickListener reads on tap to report onSuggestionSelected.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.SearchSuggestion;
import com.brataren.client.R;
import com.brataren.client.listener.SearchSuggestionListener;

import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SearchSuggestionListener listener;
    SearchSuggestionHolder itemHolder;
    LayoutInflater inflater;
    /**
     * suggestion and itemHolder are overwritten on every bind and hold only the last bound row.
     */
    SearchSuggestion suggestion;
    Context context;
    List<SearchSuggestion> suggestions;
    private SearchFooterHolder footerHolder;

    public SearchSuggestionAdapter(Context context, List<SearchSuggestion> suggestions, SearchSuggestionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.suggestions = suggestions;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        switch (viewType) {
            case 1:
                View itemView = inflater.inflate(R.layout.item_search, parent, false);
                result = new SearchSuggestionHolder(this, itemView);
                break;
            case 2:
                View item= inflater.inflate(R.layout.item_search_footer, parent, false);
                result = new SearchFooterHolder(this, item);
                break;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 3 suggestions, positions 0 to 2 bind suggestions and position 3 binds the footer.
        if (position<suggestions.size()){
            suggestion = suggestions.get(position);
            itemHolder = (SearchSuggestionHolder) holder;
            // An empty logo shows the placeholder logo instead of a remote image.
            if (!TextUtils.isEmpty(suggestion.getLogo())) {
                // The placeholder logo is used while loading and on error.
                Glide.with(context).load(suggestion.getLogo()).error(R.drawable.ic_discover_placehoder_logo).placeholder(R.drawable.ic_discover_placehoder_logo).into(itemHolder.logo);
            } else {
                Glide.with(context).load(R.drawable.ic_discover_placehoder_logo).into(itemHolder.logo);
            }
            itemHolder.title.setText(suggestion.getTitle());
            // Set on every bind, so a recycled row reports the suggestion it now shows.
            itemHolder.itemView.setTag(suggestion);

        }else {
            footerHolder = (SearchFooterHolder) holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position<suggestions.size()?1:2;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, not even the footer. Otherwise the count plus one footer row,
        // so an empty list shows only the footer.
        return suggestions == null ? 0 : suggestions.size() + 1;
    }


}
