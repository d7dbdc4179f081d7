/*
 * Ties the CgCustomFragment base to page "Custom742M4" of function "742M", typed for UserEbo and
 * UserQueryBean; onCreate resolves both and the getters return them, with the page kept in cgPage.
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

public class BDDCustom742M4CoreFragment extends CgCustomFragment<UserEbo, BDD742MRsc, UserQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom742M4CoreFragment.class);

	/**
	 * Must be non-null when onCreate runs, because the function lookup calls it directly.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage cgPage;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The page depends on the function found here, and both remain null, as do their getters,
        // until onCreate runs.
        cgFunc = appMeta.getFunction("742M");
        cgPage = cgFunc.getPage("Custom742M4");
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
       return  cgPage;
    }
}
