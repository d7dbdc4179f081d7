/*
 * Binds a list screen to the app metadata's function "114M", using page "List114M2" for the list
 * and "Query114M1" for the query form, and fills it from a synchronous resource query. Each result
 * page is shown through an adapter that reuses CgListItemInnerView rows and binds one
 * PersonalSummaryEbo per row.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN114MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList114M2CoreFragment extends CgListFragment<PersonalSummaryEbo, CCN114MRsc, PersonalSummaryQueryBean> {

	protected CCNApp appMeta;
	private CgFunction cgFunc;
	private CgPage listPage, queryPage;

	/**
	 * appMeta must already be set when this runs, since it is read first. The three lookups happen
	 * before super.onCreate, so the getters below already return them while the base class sets
	 * itself up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		cgFunc = appMeta.getFunction("114M");
		listPage = cgFunc.getPage("List114M2");
		queryPage = cgFunc.getPage("Query114M1");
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

	/**
	 * Blocks on the resource call and returns only the entity of its response, which is the page
	 * of rows.
	 */
	@Override
	protected Page<PersonalSummaryEbo> queryListDataBG(PersonalSummaryQueryBean queryBean, Ids rtnOpts) {
		return getRsc().queryFromQuery114M1Sync(queryBean, rtnOpts).getEntity();
	}

	@Override
	protected ArrayAdapter<PersonalSummaryEbo> onCreateNewAdapter(final Page<PersonalSummaryEbo> page) {
		// Layout id 0 is never inflated because getView builds its own rows. A recycled
		// convertView is reused and rebound, and a new row is made only when none is passed.
		return new ArrayAdapter<PersonalSummaryEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				PersonalSummaryEbo ebo = getItem(position);
				CgListItemInnerView listItemView = (CgListItemInnerView) convertView;
				if (listItemView == null)
					listItemView = new CgListItemInnerView(getContext(), getCgPage());
				listItemView.bindDataToUi(ebo);
				return listItemView;
			}
		};
	}

}
