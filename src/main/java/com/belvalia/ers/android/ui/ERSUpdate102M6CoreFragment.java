/*
 * Gives the base update fragment the 102M function and its Update102M6 page, both looked up by
 * name from appMeta in onCreate. Edits are saved through saveFromUpdate102M6Sync. No queryEntityBG
 * is declared here, so loading the entity is whatever the base class provides.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSUpdate102M6CoreFragment extends CgUpdateFragment<ExpenseEbo, ERS102MRsc, ExpenseQueryBean> {
	protected ERSApp appMeta;
	
	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both fields stay null until onCreate runs, and the getters below return them unchanged.
		cgFunc = appMeta.getFunction("102M");
		createPage = cgFunc.getPage("Update102M6");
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
	protected RestResult<ExpenseEbo> saveEntityBG(ExpenseEbo ebo, Ids ids) {
		return getRsc().saveFromUpdate102M6Sync(ebo, ids);
	}
	
	@Override
	public CgPage getCgPage() {
		return createPage;
	}
	
}
