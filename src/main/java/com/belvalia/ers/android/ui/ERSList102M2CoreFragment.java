/*
 * Shows expense records as a list for the "102M" function of the ERS app metadata, built from the
 * list page "List102M2" and the query page "Query102M1". Function and pages are resolved in
 * onCreate before the base class runs, and the getters return them. queryListDataBG loads one page
 * of results through the resource, and onCreateNewAdapter draws each record with a shared list
 * item view that is filled from the list page's fields.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSList102M2CoreFragment extends CgListFragment<ExpenseEbo, ERS102MRsc, ExpenseQueryBean> {

	@Bean
	protected ERSApp appMeta;

	private CgFunction cgFunc;
	private CgPage listPage;
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These are set before super.onCreate so the parent can read them through the getters
		// during its own onCreate; this relies on appMeta being injected before this method is
		// entered.
		cgFunc = appMeta.getFunction("102M");
		listPage = cgFunc.getPage("List102M2");
		queryPage = cgFunc.getPage("Query102M1");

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
	protected Page<ExpenseEbo> queryListDataBG(ExpenseQueryBean queryBean, Ids jumpId) {
		// Waits for the resource's synchronous query and returns the entity it carries, forwarding
		// queryBean and jumpId as they are.
		return getRsc().queryFromQuery102M1Sync(queryBean, jumpId).getEntity();
	}

	@Override
	protected ArrayAdapter<ExpenseEbo> onCreateNewAdapter(final Page<ExpenseEbo> page) {
		// The adapter never inflates a layout, since getView creates its own rows, so resource id
		// 0 goes unused.
		return new ArrayAdapter<ExpenseEbo>(getActivity(), 0, page.getList()) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ExpenseEbo data = getItem(position);
				// A recycled row arrives in convertView and is reused; a new item view is built
				// only when it is null, and the cast assumes recycled rows were made by this
				// adapter.
				CgEformListItemCommonView taccountItemView = (CgEformListItemCommonView) convertView;

				if(taccountItemView == null) {
					taccountItemView = CgEformListItemCommonView_.build(getActivity());
				}
				taccountItemView.bindData(data);
				// The fields listPage defines decide what each row shows, with values taken from
				// data.
				taccountItemView.setPageFieldValue(listPage.getAllField(), data);
				return taccountItemView;
			}
		};
	}
}
