/*
 * Lists clock punch request records for function 111M. onCreate looks up the function and its
 * query and list pages in the app metadata. The base list fragment runs queries through
 * queryListDataBG, and onCreateNewAdapter turns each returned page into list rows. appMeta has to
 * be assigned before onCreate runs, and CCNList111M2CoreFragment_ does that in its init_.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN111MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList111M2CoreFragment extends CgListFragment<ClockPunchReqEbo, CCN111MRsc, ClockPunchReqQueryBean> {
	/**
	 * Set by CCNList111M2CoreFragment_.init_ before this class's onCreate runs; if it is still
	 * null, onCreate throws when it looks up function 111M.
	 */
	protected CCNApp appMeta;

	private CgFunction cgFunc;
	private CgPage queryPage;
	private CgPage listPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		cgFunc = appMeta.getFunction("111M");
		listPage = cgFunc.getPage("List111M2");
		queryPage = cgFunc.getPage("Query111M1");
		// The pages are resolved before super.onCreate, so the overridden getters already return
		// them while the base onCreate runs.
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
	protected Page<ClockPunchReqEbo> queryListDataBG(ClockPunchReqQueryBean queryBean, Ids ids) {
		return (Page) getRsc().queryFromQuery111M1Sync(queryBean, ids).getEntity();
	}

	@Override
	protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> page) {
		// Layout resource 0 is passed because getView builds its own row view instead of inflating
		// one; a recycled convertView is reused and only rebound to the new record.
		return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ClockPunchReqEbo dataBean = getItem(position);

				CgEformListItemCommonView v = (CgEformListItemCommonView) convertView;
				if(v==null){
					v = CgEformListItemCommonView_.build(getActivity());
				}

				v.bindData(dataBean);

				v.setPageFieldValue(listPage.getAllField(), dataBean);

				return v;
			}
		};
	}

}
