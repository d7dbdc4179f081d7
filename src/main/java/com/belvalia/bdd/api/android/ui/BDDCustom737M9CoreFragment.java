/*
 * Ties the generic custom fragment to one metadata page: onCreate resolves function "737M", then
 * its page "Custom737M9", and the getters return both to the CgCustomFragment base.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD737MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom737M9CoreFragment extends CgCustomFragment<UserEbo, BDD737MRsc, UserQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom737M9CoreFragment.class);

	/**
	 * Must be set before onCreate runs, because onCreate dereferences it without a null check.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page lookup needs this function, so the order is fixed, and getCgFunction and
		// getCgPage return null until these lines run.
		cgFunc = appMeta.getFunction("737M");
		viewPage = cgFunc.getPage("Custom737M9");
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
