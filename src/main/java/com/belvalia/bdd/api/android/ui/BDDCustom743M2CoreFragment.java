/*
 * Connects the CgCustomFragment base to page "Custom743M2" of function "743M": onCreate resolves
 * the function from the app metadata, then the page from it, and the getters return both.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.TenantExtEbo;
import com.belvalia.bdd.api.android.data.TenantExtQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD743MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom743M2CoreFragment extends CgCustomFragment<TenantExtEbo, BDD743MRsc, TenantExtQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom743M2CoreFragment.class);

	/**
	 * Required before onCreate, where it is dereferenced at once.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page lookup needs this function, so the order cannot be swapped; until then
		// getCgFunction and getCgPage return null.
		cgFunc = appMeta.getFunction("743M");
		viewPage = cgFunc.getPage("Custom743M2");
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
