/*
 * Edit screen for a single check-in under the "102M" function, backed by the "Update102M3" page.
 * queryEntityBG loads the record to edit according to the page the user came from, and
 * saveEntityBG sends the edited record to the resource's update save. Both are given the same Ids
 * and pass on any RestException.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN102MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CKNUpdate102M3CoreFragment extends CgUpdateFragment<CheckInEbo, CKN102MRsc, CheckInQueryBean> {
	
	@Bean
	protected CKNApp appMeta;
	
	private CgFunction		cgFunc;
	/**
	 * Holds the "Update102M3" page even though it is named createPage.
	 */
	private CgPage			createPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		cgFunc = appMeta.getFunction("102M");
		
		createPage = cgFunc.getPage("Update102M3");
	}
	
	/** @inheritDoc */
	@Override
	protected CgApp getAppMeta() {
		return appMeta;
	}
	
	/** @inheritDoc */
	@Override
	protected CgFunction getCgFunction() {
		return cgFunc;
	}
	
	/** @inheritDoc */
	@Override
	public CgPage getCgPage() {
		return createPage;
	}

	@Override
	protected RestResult<CheckInEbo> saveEntityBG(CheckInEbo ebo, Ids ids) throws RestException {
		// The full RestResult is returned, not just its entity, so the caller can inspect the
		// outcome.
		return getRsc().saveFromUpdate102M3(ebo, ids);
	}

	@Override
	protected CheckInEbo queryEntityBG(Ids ids) throws RestException {
		//the query depends on the page we came from
		CheckInEbo keyEbo = getKeyEbo();
		
		// Only arrival from "View102M4" loads a record, and any other page id gives null. A null
		// id throws NullPointerException, because a String switch needs a non-null value.
		switch(getFromPageId()){
			// The key record supplied by the base class selects which check-in the resource
			// returns.
			case "View102M4" : return getRsc().updateFromView102M4(keyEbo, ids).getEntity();
			default:
				return null;
		}
	}
}
