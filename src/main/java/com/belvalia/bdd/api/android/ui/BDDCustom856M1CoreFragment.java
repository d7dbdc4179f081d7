/*
 * Connects the shared custom-fragment base to the "Custom856M1" page of function "856M", typed for
 * UserEbo records and UserQueryBean queries. onCreate resolves the function from appMeta, then the
 * page from that function. getCgFunction and getCgPage then expose both.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD856MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom856M1CoreFragment extends CgCustomFragment<UserEbo,BDD856MRsc,UserQueryBean>{
	private static Logger logger = LoggerFactory.getLogger(BDDCustom856M1CoreFragment.class);
	protected BDDApp appMeta;

	private com.belvalia.codegen.meta.CgFunction cgFunc;
	private CgPage viewPage;
	public CgPage getCgPage(){
		return viewPage;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so anything the base class does during creation still
        // finds cgFunc null.
        cgFunc = appMeta.getFunction("856M");
        viewPage = cgFunc.getPage("Custom856M1");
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
