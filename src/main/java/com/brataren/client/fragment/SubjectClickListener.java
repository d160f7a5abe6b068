/*
 * Turns a row tap into SubjectListFragment.openSubject for the subject at that position in the
 * fragment's current list, which must cover the position.
 */
package com.brataren.client.fragment;

import com.brataren.bean.Subject;
import com.brataren.client.adapter.OnSubjectItemListener;

class SubjectClickListener implements OnSubjectItemListener {
    final SubjectListFragment fragment;

    @Override
    public void onItemClick(int position) {
        Subject subject=fragment.subjects.get(position);
        fragment.openSubject(subject);
    }

    SubjectClickListener(SubjectListFragment subjectListFragment) {
        super();
        fragment = subjectListFragment;
    }
}
