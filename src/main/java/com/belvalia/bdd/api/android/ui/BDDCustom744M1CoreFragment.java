/*
 * Specializes the generic custom fragment for TenantExtEbo records with BDD744MRsc resources,
 * binding it to page "Custom744M1" of function "744M", both resolved in onCreate and returned by
 * the getters.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.TenantExtEbo;
import com.belvalia.bdd.api.android.data.TenantExtQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD744MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom744M1CoreFragment extends CgCustomFragment<TenantExtEbo, BDD744MRsc, TenantExtQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom744M1CoreFragment.class);

	/**
	 * Needs a value before onCreate, which calls getFunction on it without a null check.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Function lookup precedes the page lookup because the page comes from it; both getters
		// return null before this.
		cgFunc = appMeta.getFunction("744M");
		viewPage = cgFunc.getPage("Custom744M1");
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
