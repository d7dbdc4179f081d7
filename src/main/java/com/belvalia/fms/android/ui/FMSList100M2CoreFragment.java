/*
 * Shows the list page "List100M2" of FileStorageEbo records for function "100M", with "Query100M1"
 * as its query page. onCreate resolves both pages from appMeta, and CgListFragment reads them
 * through the getters. queryListDataBG fetches one Page of results for the query bean and filter
 * ids. onCreateNewAdapter turns that page's list into rows drawn by CgListItemInnerView.
 */
package com.belvalia.fms.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.belvalia.fms.android.meta.FMSApp;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FMSList100M2CoreFragment extends CgListFragment<FileStorageEbo, FMS100MRsc, FileStorageQueryBean> {
	protected FMSApp appMeta;
	private CgFunction 	cgFunc;
	private CgPage 			listPage;
	private	CgPage			queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		cgFunc   = appMeta.getFunction("100M");
		listPage   = cgFunc.getPage("List100M2");
		queryPage  = cgFunc.getPage("Query100M1");
 
		// The pages are resolved before super.onCreate, so the getters already return them while
		// the base class runs its own onCreate.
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
		return listPage;
	}

	@Override
	protected Page<FileStorageEbo> queryListDataBG(FileStorageQueryBean qbean, Ids fullIds) {
		return ((FMS100MRsc)getRsc()).queryFromQuery100M1Sync(qbean, fullIds).getEntity();
	}

	@Override
	protected ArrayAdapter<FileStorageEbo> onCreateNewAdapter(Page<FileStorageEbo> page) {
		// Layout id 0 is never inflated because getView is overridden; the rows show the items of
		// page.getList().
		return new ArrayAdapter<FileStorageEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				FileStorageEbo item = getItem(position);

				CgListItemInnerView view = (CgListItemInnerView) convertView;

				// A recycled row is reused; only when none is offered is a new one built for this
				// page.
				if(null == view)
					view = new CgListItemInnerView(getContext(), getCgPage());

				// Binding runs on every call so that a recycled row never keeps the previous
				// item's data.
				view.bindDataToUi(item);

				return view;
			}
		};
	}
}
