/*
 * A list fragment that shows EmployeeEbo rows for function "740M". In onCreate it looks up the
 * function and its "List740M2" and "Query740M1" pages from the injected appMeta, then hands over
 * to CgListFragment, which reads them back through the getters. queryListDataBG runs the
 * HRS740MRsc query for "Query740M1", and each row is drawn by a CgListItemInnerView laid out from
 * the list page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS740MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

/**
 * Desp: For 740M2
 * 
 */
@EFragment
public class HRSList740M2CoreFragment extends CgListFragment<EmployeeEbo, HRS740MRsc, EmployeeQueryBean> {
	/**
	 * CgFunction
	 */
	private CgFunction cgFunc;

	/**
	 * List Page
	 */
	private CgPage listPage;

	@Bean
	protected HRSApp appMeta;

	/**
	 * Query Page
	 */
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		/**
		 * Prepare cg meta.
		 */
		cgFunc = appMeta.getFunction("740M");

		/**
		 * Setup page metadata.
		 */
		listPage = cgFunc.getPage("List740M2");
		// Both pages are looked up before the superclass onCreate, which reaches them through
		// getCgPage and getQueryPage.
		queryPage = cgFunc.getPage("Query740M1");

		// Runs last, so the base class sees the function and pages already in place.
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
	protected Page<EmployeeEbo> queryListDataBG(EmployeeQueryBean queryBean, Ids ids) {
		HRS740MRsc rsc = getRsc();
		// The entity is cast to a raw Page, so its element type is not checked at this point.
		Page<EmployeeEbo> result = (Page) rsc.queryFromQuery740M1Sync(queryBean, ids).getEntity();

		return result;
	}

	@Override
	protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(final Page<EmployeeEbo> entity) {
		// Resource id 0 is never inflated because getView always returns its own view.
		return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, entity
				.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				EmployeeEbo item = getItem(position);

				// A recycled row is only rebound; a new inner view is built only when there is
				// none to recycle.
				CgListItemInnerView innerView = (CgListItemInnerView) convertView;
				if (innerView == null)
					innerView = new CgListItemInnerView(getContext(),
							getCgPage());

				innerView.bindDataToUi(item);
				return innerView;
			}
		};
	}
}
