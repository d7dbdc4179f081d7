/*
 * Runs the Update102M5 page of function 102M for an ExpenseEbo. onCreate resolves the function and
 * page by name from appMeta, and the two getters return them. queryEntityBG picks the resource
 * load call by the page the user arrived from, and saveEntityBG writes edits through
 * saveFromUpdate102M5Sync.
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

public class ERSUpdate102M5CoreFragment extends CgUpdateFragment<ExpenseEbo, ERS102MRsc, ExpenseQueryBean> {
	protected ERSApp appMeta;
	
	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getCgFunction and getCgPage return these fields, so calling either before onCreate gives
		// null.
		cgFunc = appMeta.getFunction("102M");
		createPage = cgFunc.getPage("Update102M5");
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
		return getRsc().saveFromUpdate102M5Sync(ebo, ids);
	}
	
	@Override
	protected ExpenseEbo queryEntityBG(Ids ids) {
		ExpenseEbo keyEbo = getKeyEbo();
		
		String fromPageId = getFromPageId();
		// From List102M2 or View102M3, the matching update call's entity is returned. Any other
		// page id gives null, and a null page id throws NullPointerException at this string
		// switch.
		switch (fromPageId) {
			case "List102M2":
				keyEbo = getRsc().updateFromList102M2Sync(keyEbo, ids).getEntity();
				break;
			case "View102M3":
				keyEbo = getRsc().updateFromView102M3Sync(keyEbo, ids).getEntity();
				break;
			default:
				keyEbo = null;
				break;
		}
		
		return keyEbo;
	}
	
	@Override
	public CgPage getCgPage() {
		return createPage;
	}
	
}
