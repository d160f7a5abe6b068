/*
 * Pull-to-refresh handler. It zeroes the fragment's offset, then calls initData, so the rebuilt
 * list is fetched from the first subject.
 */
package com.brataren.client.fragment;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class SubjectRefreshListener extends MaterialRefreshListener {
    final SubjectListFragment fragment;

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.offset = 0;
        fragment.initData();
    }

    SubjectRefreshListener(SubjectListFragment subjectListFragment) {
        super();
        fragment = subjectListFragment;
    }
}
