/*
 * Binds the generic query fragment to function 144M and its Query144M1 page, with
 * GroupSummaryQueryBean as the query type. appMeta, the function and the page reach the parent
 * through its abstract getters. appMeta must be assigned before onCreate, which dereferences it.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN144MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery144M1CoreFragment
		extends
		CgQueryFragment<GroupSummaryQueryBean, CCN144MRsc, GroupSummaryQueryBean> {

	// ------------------- Members ------------------- //
	//
	protected CCNApp appMeta;

	private CgFunction cgFunc;

	private CgPage queryPage;

	// ------------------- Lifecycle methods ------------------- //
	//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent's setup runs first, so the function and page fields are still unset during
		// super.onCreate.
		super.onCreate(savedInstanceState);
		// Get the Func from App
		this.cgFunc = appMeta.getFunction("144M");
		// Get the Query page
		this.queryPage = cgFunc.getPage("Query144M1");
	}

	// ------------------- Abstract Implementation ------------------- //
	//
	@Override
	protected CgApp getAppMeta() {
		return this.appMeta;
	}

	@Override
	protected CgFunction getCgFunction() {
		// Null until onCreate has run, and the same holds for getCgPage.
		return this.cgFunc;
	}

	@Override
	public CgPage getCgPage() {
		return this.queryPage;
	}

}
