/*
 * Binds the CgCustomFragment base to page "Custom742M31" of function "742M", both resolved once in
 * onCreate from the app metadata and returned to the base by the overridden getters.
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

public class BDDCustom742M31CoreFragment extends CgCustomFragment<UserEbo, BDD742MRsc, UserQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom742M31CoreFragment.class);

	/**
	 * Must be set before onCreate, which uses it without checking for null.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Ordered so the page is taken from the function just found; before these lines the
		// function and page getters return null.
		cgFunc = appMeta.getFunction("742M");
		viewPage = cgFunc.getPage("Custom742M31");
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
