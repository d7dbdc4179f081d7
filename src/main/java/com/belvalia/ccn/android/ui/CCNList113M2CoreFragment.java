/*
 * Lists personal summary records for function 113M. onCreate resolves the function's query and
 * list pages from appMeta, and queryListDataBG fetches a page through the Query113M1 resource. The
 * adapter shows each record in a CgListItemInnerView built for the list page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN113MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList113M2CoreFragment extends CgListFragment<PersonalSummaryEbo, CCN113MRsc, PersonalSummaryQueryBean> {
	/**
	 * Must be assigned before onCreate, which dereferences it to look up function 113M.
	 */
	protected CCNApp appMeta;

	private CgFunction cgFunc;
	private CgPage queryPage;
	private CgPage listPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		cgFunc = appMeta.getFunction("113M");
		listPage = cgFunc.getPage("List113M2");
		queryPage = cgFunc.getPage("Query113M1");
		// The pages are resolved before super.onCreate, so getCgPage and getQueryPage already
		// return them while the base onCreate runs.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected CgApp getAppMeta() {
		return appMeta;
	}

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
	protected Page<PersonalSummaryEbo> queryListDataBG(PersonalSummaryQueryBean queryBean, Ids ids) {
		return (Page) getRsc().queryFromQuery113M1Sync(queryBean, ids).getEntity();
	}

	@Override
	protected ArrayAdapter<PersonalSummaryEbo> onCreateNewAdapter(Page<PersonalSummaryEbo> page) {
		// Layout resource 0 is passed because getView builds its own row view instead of inflating
		// one.
		return new ArrayAdapter<PersonalSummaryEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				PersonalSummaryEbo dataBean = getItem(position);

				CgListItemInnerView v = (CgListItemInnerView) convertView;
				if(v==null){
					// A new row view is built only when no recycled view is available; it takes
					// the list page from getCgPage, so listPage must already be set by onCreate.
					v = new CgListItemInnerView(getContext(), getCgPage());
				}

				v.bindDataToUi(dataBean);

				return v;
			}
		};
	}
}
