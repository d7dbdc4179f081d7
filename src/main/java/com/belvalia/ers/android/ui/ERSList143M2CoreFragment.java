/*
 * Shows expense records from function "143M" as a list, using the "List143M2" page layout and the
 * "Query143M1" page for the search form. In onCreate the function and both pages are looked up
 * from appMeta before the base list fragment starts. The base class then calls queryListDataBG
 * with a query bean and ids to fetch a page of results, and onCreateNewAdapter to build the
 * adapter that draws each row.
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
import com.belvalia.ers.android.resource.ERS143MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class ERSList143M2CoreFragment extends CgListFragment<ExpenseEbo,ERS143MRsc,ExpenseQueryBean> {
	protected ERSApp appMeta;
	private CgFunction cgFunc;
	private CgPage listPage;
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The lookups run before super.onCreate, so the getters return the pages if the base class
        // calls them during its own onCreate; appMeta must already be set here.
        cgFunc = appMeta.getFunction("143M");
        listPage = cgFunc.getPage("List143M2");
        queryPage = cgFunc.getPage("Query143M1");
		super.onCreate(savedInstanceState);
    }

	@Override
    protected CgApp getAppMeta() { return appMeta;}

	@Override
	protected CgFunction getCgFunction() { return cgFunc; }

	@Override
	protected CgPage getQueryPage() {return queryPage;}

	public CgPage getCgPage() { return listPage; }
	
	@Override
	protected Page<ExpenseEbo> queryListDataBG(ExpenseQueryBean queryBean, Ids ids) {
		// Calls the resource's synchronous query and unwraps the response entity into a page of
		// results.
		return getRsc().queryFromQuery143M1Sync(queryBean, ids).getEntity();
	}

	@Override
	protected ArrayAdapter<ExpenseEbo> onCreateNewAdapter(
			Page<ExpenseEbo> pageResult) {
		// The layout id is 0 because getView is overridden and builds every row view itself.
		return new ArrayAdapter<ExpenseEbo>(getActivity(), 0, pageResult.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ExpenseEbo data = getItem(position);
				// A recycled convertView is reused as a row view; a new one is built only when
				// there is none to recycle.
				CgEformListItemCommonView ret = (CgEformListItemCommonView)convertView;
				if (ret == null) ret = CgEformListItemCommonView_.build(getActivity());
				ret.bindData(data);
				// The values to show come from the list page's fields read off the same record.
				ret.setPageFieldValue(listPage.getAllField(), data);
				return ret;
			}
		};
	}
}
