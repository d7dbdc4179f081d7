/*
 * Read-only detail screen for one check-in under the "102M" function, using the "View102M4" page.
 * After the base onCreate it resolves the function and page, and queryEntityBG loads the record
 * through the resource's list-to-view call, using the key record from the base class. That record
 * is what the update fragment later reloads when opened from this page.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN102MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.exception.RestException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class CKNView102M4CoreFragment extends CgViewFragment<CheckInEbo, CKN102MRsc, CheckInQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CKNView102M4CoreFragment.class);

	@Bean
	protected CKNApp appMeta;

	private CgFunction cgFunc;
	private CgPage viewPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, so the getters return null during the base onCreate.
		cgFunc = appMeta.getFunction("102M");
		
		viewPage = cgFunc.getPage("View102M4");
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
		return viewPage;
	}


	@Override
	protected CheckInEbo queryEntityBG(Ids ids) throws RestException {
		//the query depends on the page we came from
		CheckInEbo keyEbo = getKeyEbo();
		
		// Both branches make the same call, so every page id loads the record through
		// viewFromList102M2. Only a null id fails, with NullPointerException from the String
		// switch.
		switch(getFromPageId()){
			// Only the entity is returned, and a RestException from the resource reaches the
			// caller.
			case "List102M2" : return getRsc().viewFromList102M2(keyEbo, ids).getEntity();
			default:
				return getRsc().viewFromList102M2(keyEbo, ids).getEntity();
		}
	}
	
}
