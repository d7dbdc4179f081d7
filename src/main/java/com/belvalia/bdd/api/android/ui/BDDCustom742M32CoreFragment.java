/*
 * Attaches the generic custom fragment to page "Custom742M32" of function "742M": onCreate
 * resolves the function from the app metadata, then the page, and the getters hand them to the
 * base.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD742MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom742M32CoreFragment extends CgCustomFragment<UserEbo, BDD742MRsc, UserQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom742M32CoreFragment.class);

	/**
	 * Dereferenced in onCreate, so it has to be assigned before the fragment is created.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page is looked up on this function, fixing the order; getCgFunction and getCgPage
		// yield null until both lines run.
		cgFunc = appMeta.getFunction("742M");
		viewPage = cgFunc.getPage("Custom742M32");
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
