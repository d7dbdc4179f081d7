/*
 * Binds the view page "View102M5" of function "102M" to the generic view fragment for CheckInEbo
 * records, exposing app metadata, function and page to the base class.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN102MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CKNView102M5CoreFragment extends CgViewFragment<CheckInEbo, com.belvalia.ckn.android.resource.CKN102MRsc, CheckInQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CKNView102M5CoreFragment.class);

	/**
	 * Must be set before onCreate, which calls getFunction on it.
	 */
	protected CKNApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Until this runs, getCgFunction and getCgPage return null.
		this.cgFunc = appMeta.getFunction("102M");
		this.viewPage = this.cgFunc.getPage("View102M5");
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
		return viewPage;
	}
}
