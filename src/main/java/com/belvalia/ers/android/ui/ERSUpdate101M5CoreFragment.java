/*
 * Runs the update page of function 101M for an ExpenseEbo. onCreate looks up the function and its
 * Update101M5 page by name from appMeta, and getCgFunction and getCgPage return them.
 * queryEntityBG loads the entity to edit through the resource call that matches the page the user
 * came from. saveEntityBG sends the edited entity back through saveFromUpdate101M5Sync.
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
import com.belvalia.ers.android.resource.ERS101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSUpdate101M5CoreFragment extends CgUpdateFragment<ExpenseEbo, ERS101MRsc, ExpenseQueryBean> {
	protected ERSApp appMeta;
	
	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both lookups must run before getCgFunction or getCgPage is used, because those getters
		// return these fields, which are null until now.
		cgFunc = appMeta.getFunction("101M");
		createPage = cgFunc.getPage("Update101M5");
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
		return getRsc().saveFromUpdate101M5Sync(ebo, ids);
	}
	
	@Override
	protected ExpenseEbo queryEntityBG(Ids ids) {
		ExpenseEbo keyEbo = getKeyEbo();
		
		String fromPageId = getFromPageId();
		// A null page id makes this string switch throw NullPointerException. Any page id other
		// than the two listed makes the method return null instead of an entity.
		switch (fromPageId) {
			case "List101M2":
				keyEbo = getRsc().updateFromList101M2Sync(keyEbo, ids).getEntity();
				break;
			case "View101M3":
				keyEbo = getRsc().updateFromView101M3Sync(keyEbo, ids).getEntity();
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
