/*
 * Shows the member uids of a tenant id as a list, one SFT102M11ListItemView row per uid, or an
 * empty-state text when there are none. afterViews sets the action bar title to the given title,
 * or to a default label when the title is empty. It then fills the list and hides the top hint
 * when the title equals the unscheduled-worker label.
 */
package com.belvalia.sft.android.ui;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;

public class SFTMemberListFragment extends AmaFragment {

	protected ListView listView;
	protected TextView emptyText;
	protected String tid;
	protected String title;
	protected ArrayList<String> uidList;
	TextView topHint;
	private MemberListAdapter adapter;

	protected void afterViews()
	{
		final ActionBar actionBar = getActivity().getActionBar();
		if (actionBar != null) {
			actionBar.setTitle(StringUtil.isNonEmpty(title) ? title : getString(R.string.sft_view104m3_label_memberUidList));
			DoBarHelper.setDefaultSubtitle(this);
		}

		initListView();
		
		if (getString(R.string.sft_system_listItem_unscheduledWorker).equals(title)) {
			topHint.setVisibility(View.GONE);
		}
	}

	private void initListView() {
		// A null list and an empty list both take the empty branch, so the adapter is only created
		// with a non-null, non-empty uidList.
		if (uidList == null || uidList.size() == 0) {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			return;
		}
		listView.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
		adapter = new MemberListAdapter();
		listView.setAdapter(adapter);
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
			// A recycled row is reused by casting it, which holds only while every row this
			// adapter returns is an SFT102M11ListItemView.
			SFT102M11ListItemView convertView = (SFT102M11ListItemView) view;

			if (convertView == null) {
				convertView = SFT102M11ListItemView_.build(getActivity());
			}

			convertView.bindDataToUI((String) getItem(position), tid);
			return convertView;
		}

	}

}
