/*
 * Shows a paged list of tenant members. updateData takes one page result from a REST call and
 * decides whether the list view may load more. It then replaces or extends the held member list
 * and ends the list view's refresh and load-more states.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.widget.PDRListView;

import java.util.ArrayList;
import java.util.List;

public class BDDCustomDomainBindingDetailFragment extends Fragment {

	protected PDRListView mPDRListView;
	protected String      gTid;
	protected String      gName;
	protected CoreApplication mApp;
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	private List<TenantMember> mDataList = new ArrayList<TenantMember>();
	private int currentPage = 0;
	private boolean isClean = true;
	private int mTotalPage = 0;

	protected void initViews() {
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.setTitle(R.string.bdd_755m_4_header_detail);
		actionBar.setSubtitle(gName);
	}

	/**
	 * Load-more stays on only while pages remain after currentPage. With 3 total pages and
	 * currentPage 2 it turns off, and a result of 0 pages turns it off too, since 0 >= -1.
	 */
	protected void updateData(RestResult<Page<TenantMember>> result) {
		mTotalPage = result.getEntity().getTotalPages();
		if (currentPage >= mTotalPage-1) {
			mPDRListView.setEnableLoadMore(false);
		} else {
			mPDRListView.setEnableLoadMore(true);
		}
		if (isClean) {
			mDataList.clear();
			mDataList.addAll(result.getEntity().getList());
		} else {
			mDataList.addAll(result.getEntity().getList());
		}
		mPDRListView.stopRefresh();
		mPDRListView.stopLoadMore();
	}

}
