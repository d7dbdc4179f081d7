/*
 * Create screen for a bill under function 580M. onCreate looks up the function and its Create580M1
 * page in the app metadata, and the getters hand them to the generic create fragment. Background
 * saving always goes through the resource's Create580M1 save call. Background loading prefills
 * according to which list page opened the screen.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB580MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDBCreate580M1CoreFragment 
	   extends CgCreateFragment<BillEbo, BDB580MRsc, BillQueryBean> {

	/**
	 * onCreate dereferences this, so it has to be assigned before onCreate runs.
	 */
	protected BDBApp appMeta;

	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc= appMeta.getFunction("580M");
		createPage = cgFunc.getPage("Create580M1");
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
		return getRsc().saveFromCreate580M1Sync(saveEbo, ids);
	}
	
	@Override
	protected BillEbo queryEntityBG(Ids ids) {
		// A bill opened from List581M2, List582M2 or List584M2 is built from the matching 581M,
		// 582M or 584M query result. Any other origin yields a blank entity, and a null page id
		// makes the String switch throw NullPointerException.
		switch(getFromPageId()) {
		case "List581M2":
			return getRsc().createFromQuery581M1Sync(ids).getEntity();
		case "List582M2":
			return getRsc().createFromQuery582M1Sync(ids).getEntity();
		case "List584M2":
			return getRsc().createFromQuery584M1Sync(ids).getEntity();
		}
		return createEboInstance();
	}

}
