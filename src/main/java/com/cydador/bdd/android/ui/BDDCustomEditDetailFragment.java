/*
 * Shows when a group was created and last edited. AfterViews sets the action bar title, with the
 * tenant name for tid from groupDao as subtitle, then formats both dates with TIME_FORMAT_2.
 * groupDao, tid, both dates and both text views must be set before it runs.
 */
package com.cydador.bdd.android.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.ralvovo.ama.util.DateUtil;

import java.util.Date;

public class BDDCustomEditDetailFragment extends Fragment {
	Date mCreateDate;
	Date mUpdateDate;

	String tid;

	GroupDao groupDao;

	protected TextView createTime;
	protected TextView mLastUpdateTime;

	protected void AfterViews() {
		getActivity().getActionBar().setTitle(R.string.bdd_736m_1_header_editedOn);
		getActivity().getActionBar().setSubtitle(groupDao.getTenantName(tid));

		createTime.setText(DateUtil.getFormatedTime(getActivity(), mCreateDate, DateUtil.TIME_FORMAT_2));
		mLastUpdateTime.setText(DateUtil.getFormatedTime(getActivity(), mUpdateDate, DateUtil.TIME_FORMAT_2));

	}
}
