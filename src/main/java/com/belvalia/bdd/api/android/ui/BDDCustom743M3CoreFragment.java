/*
 * Points the generic custom fragment at page "Custom743M3" of function "743M", resolving both
 * during onCreate and handing them to the base through the overridden getters, with TenantExtEbo
 * as the entity type.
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

public class BDDCustom743M3CoreFragment extends CgCustomFragment<TenantExtEbo, BDD743MRsc, TenantExtQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom743M3CoreFragment.class);

	/**
	 * Must hold the app metadata before onCreate, which uses it with no null check.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resolved after super.onCreate; the page comes from this function, and both getters
		// return null before this point.
		cgFunc = appMeta.getFunction("743M");
		viewPage = cgFunc.getPage("Custom743M3");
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
