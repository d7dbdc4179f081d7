/*
 * Binds the CgCustomFragment base, typed for UserEbo, BDD738MRsc and UserQueryBean, to page
 * "Custom738M1" of function "738M", both resolved once in onCreate and exposed through the
 * overridden getters.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD738MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom738M1CoreFragment extends CgCustomFragment<UserEbo, BDD738MRsc, UserQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom738M1CoreFragment.class);

	/**
	 * Must already hold the app metadata when onCreate is called, or the lookup below fails.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resolved after super.onCreate, so any earlier call to getCgFunction or getCgPage sees
		// null.
		cgFunc = appMeta.getFunction("738M");
		viewPage = cgFunc.getPage("Custom738M1");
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
		return this.viewPage;
	}
}
