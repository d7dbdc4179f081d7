package com.cydador.bdt.android.ui;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.data.GroupMemberData;
import com.ralvovo.ama.ui.AmaFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Completion status of a group task: the assignees who completed it, with a check mark, followed
 * by those still working on it.
 */
public class BDT652M1CompletedStatusFragment extends AmaFragment {

    /**
     * Progress state value of an assignee who completed the task; 1 means in progress.
     */
    private static final int STATE_COMPLETED = 2;

    protected String tid;
    protected ArrayList<PrgsStateClcData> mPrgsStateClcList;

    protected ListView memberListView;

    private final List<String> uidList = new ArrayList<String>();
    private final Set<String> completedUids = new HashSet<String>();

    /**
     * Expects memberListView, tid and mPrgsStateClcList to be set before it runs.
     */
    protected void afterViews() {
        collectAssignees();

        final ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            // For example "Completed (3/5)".
            actionBar.setTitle(getString(R.string.bdt_650m_2_filterMenu_completed)
                    + " (" + completedUids.size() + "/" + uidList.size() + ")");
        }

        memberListView.setAdapter(new MemberListAdapter());
    }

    /**
     * Completed assignees come first; each uid is listed once even if it appears in two states.
     */
    private void collectAssignees() {
        uidList.clear();
        completedUids.clear();
        if (mPrgsStateClcList == null) {
            return;
        }
        List<String> others = new ArrayList<String>();
        for (PrgsStateClcData clcData : mPrgsStateClcList) {
            if (clcData == null || clcData.assigneeList == null) {
                continue;
            }
            boolean completed = clcData.stateValue != null && clcData.stateValue == STATE_COMPLETED;
            for (String uid : clcData.assigneeList) {
                if (uid == null || uidList.contains(uid) || (!completed && others.contains(uid))) {
                    continue;
                }
                if (completed) {
                    uidList.add(uid);
                    completedUids.add(uid);
                    others.remove(uid);
                } else {
                    others.add(uid);
                }
            }
        }
        uidList.addAll(others);
    }

    private class MemberListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return uidList.size();
        }

        @Override
        public Object getItem(int position) {
            return uidList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled rows are always TaskMemberItemView, as this adapter creates no other row
            // type.
            TaskMemberItemView convertView = (TaskMemberItemView) view;
            if (convertView == null) {
                convertView = TaskMemberItemView_.build(getActivity());
            }

            String uid = uidList.get(position);
            GroupMemberData member = new GroupMemberData();
            member.uid = uid;
            convertView.update(member, tid);
            convertView.setChecked(completedUids.contains(uid));
            return convertView;
        }
    }
}
