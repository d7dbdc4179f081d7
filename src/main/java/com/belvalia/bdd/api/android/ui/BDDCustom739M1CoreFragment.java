/*
 * Connects the generic custom fragment to metadata page "Custom739M1": onCreate fetches function
 * "739M" from the app metadata, then the page from that function, and the getters pass them to the
 * base, typed for UserExtEbo entities.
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

public class BDDCustom739M1CoreFragment extends CgCustomFragment<UserExtEbo, BDD739MRsc, UserExtQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom739M1CoreFragment.class);

	/**
	 * Read directly in onCreate, so it must be non-null before the fragment is created.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Function first, page second, since the page comes from the function; both stay null
		// before this.
		cgFunc = appMeta.getFunction("739M");
		viewPage = cgFunc.getPage("Custom739M1");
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
