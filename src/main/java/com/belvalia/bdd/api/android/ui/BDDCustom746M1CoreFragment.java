/*
 * Attaches the CgCustomFragment base, typed for UserExtEbo and UserExtQueryBean, to page
 * "Custom746M1" of function "746M": onCreate resolves both, and the getters return them, with the
 * page held in cgPage.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserExtEbo;
import com.belvalia.bdd.api.android.data.UserExtQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD746MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom746M1CoreFragment extends CgCustomFragment<UserExtEbo, BDD746MRsc, UserExtQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom746M1CoreFragment.class);

	/**
	 * Must be assigned before onCreate, which dereferences it without a null check.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage cgPage;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The page lookup needs this function, so the order is fixed, and getCgFunction and
        // getCgPage return null until these lines run.
        cgFunc = appMeta.getFunction("746M");
        cgPage = cgFunc.getPage("Custom746M1");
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
