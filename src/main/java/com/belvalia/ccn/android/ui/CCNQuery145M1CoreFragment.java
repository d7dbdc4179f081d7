/*
 * Binds the generic query fragment to function 145M and its Query145M1 page, with
 * ClockPunchReqQueryBean as the query type. appMeta, the function and the page reach the parent
 * through its abstract getters. appMeta must be set before onCreate, which dereferences it.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN145MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery145M1CoreFragment
		extends
		CgQueryFragment<ClockPunchReqQueryBean, CCN145MRsc, ClockPunchReqQueryBean> {

	// ------------------- Members ------------------- //
	//
	protected CCNApp appMeta;

	private CgFunction cgFunc;

	private CgPage queryPage;

	// ------------------- Lifecycle methods ------------------- //
	//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The lookups come after the parent's setup, so the function and page fields are unset
		// while super.onCreate runs.
		super.onCreate(savedInstanceState);
		// Get the Func from App
		this.cgFunc = appMeta.getFunction("145M");
		// Get the Query page
		this.queryPage = cgFunc.getPage("Query145M1");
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
