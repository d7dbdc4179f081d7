/*
 * Points the shared CgCustomFragment base at page "Custom739M2" of function "739M", the same
 * function the Custom739M1 fragment uses, resolving both in onCreate and returning them through
 * the getters.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserExtEbo;
import com.belvalia.bdd.api.android.data.UserExtQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD739MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom739M2CoreFragment extends CgCustomFragment<UserExtEbo, BDD739MRsc, UserExtQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom739M2CoreFragment.class);

	/**
	 * Required before onCreate, which calls getFunction on it with no null check.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page lookup depends on this function, and until these two lines run getCgFunction
		// and getCgPage return null.
		cgFunc = appMeta.getFunction("739M");
		viewPage = cgFunc.getPage("Custom739M2");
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
