/*
 * Supplies the 121M function and its Update121M4 page, resolved by name from appMeta in onCreate,
 * to the base update fragment. Saving goes through saveFromUpdate121M4Sync, and loading is left to
 * the base class.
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
import com.belvalia.ers.android.resource.ERS121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSUpdate121M4CoreFragment extends CgUpdateFragment<ExpenseEbo, ERS121MRsc, ExpenseQueryBean> {
	protected ERSApp appMeta;
	
	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The getters return these fields, so they read null until onCreate has run.
		cgFunc = appMeta.getFunction("121M");
		createPage = cgFunc.getPage("Update121M4");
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
		return getRsc().saveFromUpdate121M4Sync(ebo, ids);
	}
	
	@Override
	public CgPage getCgPage() {
		return createPage;
	}
	
}
