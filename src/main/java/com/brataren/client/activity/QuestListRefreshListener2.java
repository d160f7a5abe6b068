/*
 * Pull-to-refresh handler for the quest list. With a network it restarts paging at offset 0,
 * empties topics and drops the adapter before asking for the first page again. Without a network
 * it shows a toast and stops the refresh animation. Load-more from the refresh layout does
 * nothing.
 */
package com.brataren.client.activity;

import com.cjj.MaterialRefreshLayout;
import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class QuestListRefreshListener2 extends com.cjj.MaterialRefreshListener
{

    QuestListRefreshListener2(QuestListActivity activity)
    {
        this.activity = activity;
    }

    public void onRefresh(MaterialRefreshLayout materialrefreshlayout)
    {
        if(NetworkUtil.isNetworkAvailable(activity.context))
        {
            activity.offset = 0;
            activity.topics.clear();
            if (activity.adapter != null) {
                // The adapter is notified of the emptied list before the reference is dropped.
                activity.adapter.notifyDataSetChanged();
            }
            activity.adapter = null;
            activity.requestQuestList();
        } else
        {
            ToastUtils.showToast(activity.context, R.string.refresh_no_network);
            // No request is made on this path, so the spinner is stopped here.
            activity.refreshLayout.finishRefresh();
        }
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialrefreshlayout)
    {
    }

    final QuestListActivity activity;
}
