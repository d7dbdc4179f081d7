/*
 * Create screen for a bill under function 500M. onCreate looks up the function and its Create500M4
 * page in the app metadata, and the getters hand them to the generic create fragment. Background
 * saving always uses the resource's Create500M4 save call. Background loading prefills from a
 * query only when the screen is opened from List500M2 and otherwise starts from a new entity.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB500MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDBCreate500M4CoreFragment 
	   extends CgCreateFragment<BillEbo, BDB500MRsc, BillQueryBean> {

	/**
	 * onCreate dereferences this, so it has to be assigned before onCreate runs.
	 */
	protected BDBApp appMeta;

	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc= appMeta.getFunction("500M");
		createPage = cgFunc.getPage("Create500M4");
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
		return createPage;
	}
	
	@Override
	protected RestResult<BillEbo> saveEntityBG(BillEbo saveEbo, Ids ids) {
		return getRsc().saveFromCreate500M4Sync(saveEbo, ids);
	}
	
	@Override
	protected BillEbo queryEntityBG(Ids ids) {
		// A String switch throws NullPointerException if getFromPageId returns null; any id other
		// than List500M2 falls through to a blank entity.
		switch(getFromPageId()) {
		case "List500M2":
			return getRsc().createFromQuery500M1Sync(ids).getEntity();
		}
		return createEboInstance();
	}

}
