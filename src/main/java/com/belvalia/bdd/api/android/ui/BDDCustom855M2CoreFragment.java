/*
 * Binds the shared custom-fragment base to the "Custom855M2" page of function "855M", typed for
 * BuddyInformationEbo records and BuddyInformationQueryBean queries. It shares function "855M"
 * with the "Custom855M1" page. onCreate resolves the function and then the page, and the getters
 * return them.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.BuddyInformationEbo;
import com.belvalia.bdd.api.android.data.BuddyInformationQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD855MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom855M2CoreFragment extends CgCustomFragment<BuddyInformationEbo,BDD855MRsc,BuddyInformationQueryBean>{
	private static Logger logger = LoggerFactory.getLogger(BDDCustom855M2CoreFragment.class);
	protected BDDApp appMeta;

	private com.belvalia.codegen.meta.CgFunction cgFunc;
	private CgPage viewPage;
	public CgPage getCgPage(){
		return viewPage;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("855M");
        // The page is read from cgFunc, so it depends on the function lookup just before it.
        viewPage = cgFunc.getPage("Custom855M2");
    }

	@Override
	protected CgApp getAppMeta() {
		return appMeta;
	}

	@Override
	protected com.belvalia.codegen.meta.CgFunction getCgFunction() {
		return cgFunc;
	}
}
