/*
 * Search form for function "122M", built on the generic query fragment with the "Query122M1" page.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS122MRsc;

public class ERSQuery122M1CoreFragment extends CgQueryFragment<ExpenseQueryBean,ERS122MRsc,ExpenseQueryBean> {
	protected ERSApp appMeta;
	private CgFunction cgFunc;
	private CgPage queryPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base onCreate runs before the lookups, so getCgFunction returns null while it runs;
		// appMeta must already be set or getFunction throws NullPointerException.
		super.onCreate(savedInstanceState);
		
		cgFunc = appMeta.getFunction("122M");
		queryPage = cgFunc.getPage("Query122M1");
	}

	@Override
    protected CgApp getAppMeta() { return appMeta;}

	@Override
	protected CgFunction getCgFunction() { return cgFunc; }

	public CgPage getCgPage() { return queryPage; }
}
