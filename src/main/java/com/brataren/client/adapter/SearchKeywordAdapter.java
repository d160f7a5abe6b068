/*
 * Builds the search screen list: position 0 is a header holding history tags, positions 1 to
 * keywords.size() are swipeable keyword rows, and one footer follows when there is at least one
 * keyword. Holders and listeners reach back into the package-private keywords, context, listener
 * and headerHolder fields, so a keyword's index is always its position minus 1. Tag taps, row
 * taps, deletes and clears all end in calls on the SearchSuggestionListener.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.client.listener.SearchSuggestionListener;
import com.brataren.widget.SwipeMenuLayout;
import com.brataren.widget.SwipeMenuRecyclerView;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> keywords = new ArrayList<>();
    Context context;
    SearchSuggestionListener listener;
    HeaderViewHolder headerHolder;
    private LayoutInflater inflater;
    private List<String> history = new ArrayList<>();
    private KeywordViewHolder keywordHolder;
    private FooterViewHolder footerHolder;
    private SwipeMenuRecyclerView swipeRecyclerView;

    public SearchKeywordAdapter(Context context, List<String> keywords, SearchSuggestionListener listener,
                                List<String> history, SwipeMenuRecyclerView swipeRecyclerView) {
        this.keywords = keywords;
        this.context = context;
        this.history = history;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.swipeRecyclerView = swipeRecyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {
        RecyclerView.ViewHolder holder = null;

        switch (type) {
            case 1:
                View keywordView = inflater.inflate(R.layout.search_keyword_item, group, false);
                holder = new KeywordViewHolder(this, keywordView);
                break;
            case 2:
                View footerView = inflater.inflate(R.layout.search_keyword_footer, group, false);
                holder = new FooterViewHolder(this, footerView);
                break;
            case 3:
                View headerView = inflater.inflate(R.layout.search_keyword_header, group, false);
                holder = new HeaderViewHolder(this, headerView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // Kept so KeywordDeleteClickListener can reach the header; it stays null until the header
            // has been bound.
            headerHolder = (HeaderViewHolder) holder;
            // Tags are added only while the flow layout is empty, so rebinding the header does not
            // add the history a second time.
            if (headerHolder.tagLayout.getChildCount() <= 0) {
                for (int i = 0; i < history.size(); i++) {
                    addTag(headerHolder.tagLayout, history.get(i));
                }
            }
        } else if (position > 0 && position <= keywords.size()) {
            keywordHolder = (KeywordViewHolder) holder;
            // Keyword rows must be inflated with a SwipeMenuLayout as their root, since the item
            // view is cast to it.
            SwipeMenuLayout menuLayout = (SwipeMenuLayout) holder.itemView;
            keywordHolder.keywordText.setText(keywords.get(position - 1));
            // The delete listener is replaced on every bind so it carries the current position;
            // KeywordDeleteClickListener subtracts 1 from it.
            keywordHolder.deleteIcon.setOnClickListener(new KeywordDeleteClickListener(this, position));
            menuLayout.setSwipeEnable(true);
            // Each row takes its open and close interpolators from the SwipeMenuRecyclerView
            // passed to the constructor.
            menuLayout.setOpenInterpolator(swipeRecyclerView.getOpenInterpolator());
            menuLayout.setCloseInterpolator(swipeRecyclerView.getCloseInterpolator());
        } else {
            footerHolder = (FooterViewHolder) holder;
        }
    }

    // 3: header, 1: keyword row, 2: footer
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 3;
        } else if (position > 0 && position <= keywords.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // With keywords, the count is header plus rows plus footer, so 3 keywords give 5 positions
        // (0 header, 1 to 3 rows, 4 footer); with none, only the header remains and no footer is
        // shown.
        return keywords.size() > 0 ? keywords.size() + 2 : 1;
    }

    private void addTag(FlowLayout layout, String s) {
        // Each tag keeps its keyword as the view tag, which TagClickListener casts back to String
        // on tap.
        TextView textView = (TextView) inflater.inflate(R.layout.tag_text, layout, false);
        textView.setText(s);
        textView.setTag(s);
        textView.setOnClickListener(new TagClickListener(this));
        layout.addView(textView);
    }
}
