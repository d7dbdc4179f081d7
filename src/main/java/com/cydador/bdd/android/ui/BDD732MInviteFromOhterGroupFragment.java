package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.common.android.widget.PageGuideUtil;

/**
 * Group-list tab of the invite screen. Choosing a group opens the member-pick activity.
 */
public class BDD732MInviteFromOhterGroupFragment extends InviteFromOtherGroupFragment {

	@Override
	public void startInviteFromOtherGroupPickPage(Context from, String did, String tid, String groupTname) {
		Starter.startInviteFromOtherGroupMemeberPickActivity(this.getActivity(), did, tid, groupTname);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Opened on its own (Add buddy from groups) it has the title it was started with; as the invite screen's tab it has none.
		if (getArguments().getString("title") != null) {
			getActivity().getActionBar().setTitle(getArguments().getString("title"));
		}

		// The page guide is keyed by this string. onDestroy dismisses the same key, so both must
		// stay identical.
		PageGuideUtil.with(this.getActivity(), "KEY_BDD737M_ADD_BUDDIES_GROUP_LIST",
				R.string.bdd_732m_3_info_addByGroup, R.id.pageGuideWrapper).showWhenCondition();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		PageGuideUtil.dismiss("KEY_BDD737M_ADD_BUDDIES_GROUP_LIST");
	}
}
