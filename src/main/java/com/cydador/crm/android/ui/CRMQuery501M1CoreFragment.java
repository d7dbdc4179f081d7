/*
 * Connects the generic query screen to ContactQueryBean and the 501M resource. onCreate looks up
 * function "501M" in appMeta and that function's page "Query501M1", and the three getters hand
 * appMeta and these two values to CgQueryFragment.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM501MRsc;

public class CRMQuery501M1CoreFragment extends CgQueryFragment<ContactQueryBean, CRM501MRsc, ContactQueryBean> {

	/**
	 * Must be non-null when onCreate runs, because onCreate calls getFunction on it directly.
	 */
	protected CRMApp appMeta;

	private CgPage queryPage;
	private CgFunction cgFunc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page lookup chains on cgFunc, so a missing "501M" function makes getPage throw
		// NullPointerException.
		cgFunc = appMeta.getFunction("501M");
		this.queryPage = cgFunc.getPage("Query501M1");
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
	public CgPage getCgPage() {
		return queryPage;
	}
}
