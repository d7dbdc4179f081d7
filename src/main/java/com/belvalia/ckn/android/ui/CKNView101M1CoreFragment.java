/*
 * Binds the view page "View101M1" of function "101M" to the generic view fragment and loads its
 * SvcCfgEbo through the 101M resource.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.SvcCfgEbo;
import com.belvalia.ckn.android.data.SvcCfgQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN101MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CKNView101M1CoreFragment extends CgViewFragment<SvcCfgEbo, com.belvalia.ckn.android.resource.CKN101MRsc, SvcCfgQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CKNView101M1CoreFragment.class);

	/**
	 * Must be assigned before onCreate runs, because onCreate reads it immediately.
	 */
	protected CKNApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// cgFunc and viewPage stay null until this runs, so the getters below return null before
		// onCreate.
		this.cgFunc = appMeta.getFunction("101M");
		this.viewPage = this.cgFunc.getPage("View101M1");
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
		return viewPage;
	}

	@Override
	protected SvcCfgEbo queryEntityByCustomQueryBG(Ids ids) {
		// A fresh query bean is sent with the given ids, and the entity is taken from the response
		// of the synchronous call.
		SvcCfgQueryBean queryBean = new SvcCfgQueryBean();
		return ((CKN101MRsc)getRsc()).execute101MFromMenuSync(queryBean, ids).getEntity();
	}
}
