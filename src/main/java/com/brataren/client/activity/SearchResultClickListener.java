/*
 * Chooses where the tap leads. Category searches reopen NewSearchActivity with parentId, searches
 * opened from content detail reopen it with the keyword, and every other case goes back through
 * onBack().
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

class SearchResultClickListener
    implements android.view.View.OnClickListener
{

    SearchResultClickListener(SearchResultActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Category search is checked first, so it takes priority when fromContentDetail is also
        // true.
        if(activity.isCategorySearch)
        {
            Intent intent = new Intent(activity, NewSearchActivity.class);
            intent.putExtra("parentId", activity.parentId);
            activity.startActivity(intent);
        } else
        if(activity.fromContentDetail)
        {
            Intent intent1 = new Intent(activity, NewSearchActivity.class);
            intent1.putExtra("keyword", activity.keyword);
            activity.startActivity(intent1);
        } else
        {
            activity.onBack();
        }
    }

    final SearchResultActivity activity;
}
