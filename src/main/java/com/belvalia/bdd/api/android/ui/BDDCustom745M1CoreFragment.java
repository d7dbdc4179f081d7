/*
 * Binds the generic custom fragment, typed for TenantExtEbo, BDD745MRsc and TenantExtQueryBean, to
 * page "Custom745M1" of function "745M"; onCreate resolves both and the getters return them to the
 * base.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.TenantExtEbo;
import com.belvalia.bdd.api.android.data.TenantExtQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD745MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom745M1CoreFragment extends CgCustomFragment<TenantExtEbo, BDD745MRsc, TenantExtQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom745M1CoreFragment.class);

	/**
	 * Required to be non-null when onCreate runs, because onCreate reads it with no check.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page is taken from the function found here, fixing the order; before this point
		// getCgFunction and getCgPage return null.
		cgFunc = appMeta.getFunction("745M");
		viewPage = cgFunc.getPage("Custom745M1");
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
