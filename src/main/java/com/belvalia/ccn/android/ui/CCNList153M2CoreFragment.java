/*
 * List fragment for AdminLogEbo rows that reads its function and page metadata from appMeta,
 * fetches pages of data through the resource's queryFromQuery153M1Sync, and shows each row in a
 * CgListItemInnerView built from the list page. The getters hand the base CgListFragment the
 * metadata captured in onCreate.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.AdminLogQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN153MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList153M2CoreFragment extends CgListFragment<AdminLogEbo, CCN153MRsc, AdminLogQueryBean> {


	/**
	 * Must be assigned before onCreate runs, because onCreate calls getFunction on it straight
	 * away.
	 */
	protected CCNApp appMeta;

	private CgFunction cgFunc;

	private CgPage listPage;
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The function and both pages are looked up before super.onCreate, so the base class finds
		// them through the getters below.
		this.cgFunc = appMeta.getFunction("153M");
		this.listPage = cgFunc.getPage("List153M2");
		this.queryPage = cgFunc.getPage("Query153M1");
		super.onCreate(savedInstanceState);

	}



	@Override
	protected CgApp getAppMeta() {

		return appMeta;
	}

	@Override
	protected CgFunction getCgFunction() {

		return cgFunc;
	}

	@Override
	protected CgPage getQueryPage() {

		return queryPage;
	}

	@Override
	public CgPage getCgPage() {

		return this.listPage;
	}

	@Override
	protected Page<AdminLogEbo> queryListDataBG(final AdminLogQueryBean query, final Ids ids) {
		// Calls the synchronous resource method and returns only the page entity of its response.
		Page<AdminLogEbo> result = getRsc().queryFromQuery153M1Sync(query, ids).getEntity();
		return result;
	}

	@Override
	protected ArrayAdapter<AdminLogEbo> onCreateNewAdapter(
			Page<AdminLogEbo> result) {
		return new ArrayAdapter<AdminLogEbo>(getActivity(), 0, result.getList()) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				AdminLogEbo entry = getItem(position);

				// Reuses a recycled row when there is one; otherwise it builds a row for this
				// fragment's list page.
				CgListItemInnerView itemView = (CgListItemInnerView) convertView;
				if (itemView == null) {
					itemView = new CgListItemInnerView(getContext(), CCNList153M2CoreFragment.this.getCgPage());
				}
				itemView.bindDataToUi(entry);
				return itemView;
			}
		};
	}

}
