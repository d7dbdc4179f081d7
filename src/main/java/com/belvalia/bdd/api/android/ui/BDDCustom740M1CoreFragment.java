/*
 * Specializes the generic custom fragment for WallActivityEbo records: onCreate looks up function
 * "740M" in the app metadata and page "Custom740M1" inside it, and the three getters give the base
 * the metadata, function and page.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.WallActivityEbo;
import com.belvalia.bdd.api.android.data.WallActivityQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD740MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom740M1CoreFragment extends CgCustomFragment<WallActivityEbo, BDD740MRsc, WallActivityQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(BDDCustom740M1CoreFragment.class);

	/**
	 * Needs a value before onCreate, since onCreate dereferences it immediately.
	 */
	protected BDDApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Function lookup must come first because the page is fetched from it; getCgFunction and
		// getCgPage return null before this point.
		cgFunc = appMeta.getFunction("740M");
		viewPage = cgFunc.getPage("Custom740M1");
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
