/*
 * Connects the shared custom-fragment base to the "Custom858M1" page of function "858M", typed for
 * CommentEbo records and CommentQueryBean queries. onCreate resolves the function from appMeta and
 * then its named page. getCgFunction and getCgPage return those two results.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.CommentEbo;
import com.belvalia.bdd.api.android.data.CommentQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD858MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom858M1CoreFragment extends CgCustomFragment<CommentEbo,BDD858MRsc,CommentQueryBean>{
	private static Logger logger = LoggerFactory.getLogger(BDDCustom858M1CoreFragment.class);
	protected BDDApp appMeta;

	private com.belvalia.codegen.meta.CgFunction cgFunc;
	private CgPage viewPage;
	public CgPage getCgPage(){
		return viewPage;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a getCgFunction call made while the base class is still
        // creating returns null.
        cgFunc = appMeta.getFunction("858M");
        viewPage = cgFunc.getPage("Custom858M1");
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
