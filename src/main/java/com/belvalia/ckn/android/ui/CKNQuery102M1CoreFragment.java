/*
 * Query form for the "102M" function: it resolves that function and its "Query102M1" page after
 * the base query fragment's onCreate, and hands them to the base class through the getters. The
 * check-in query bean is both the edited object and the query type, so the form fills the same
 * bean that the list fragment later passes to its resource query. The getters return null until
 * onCreate has run.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN102MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CKNQuery102M1CoreFragment extends CgQueryFragment<CheckInQueryBean, CKN102MRsc, CheckInQueryBean> {
	
	@Bean
	protected CKNApp appMeta;

	private CgFunction cgFunc;
    private CgPage queryPage;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Resolved after super.onCreate, so anything the base onCreate does sees a null function
        // and page.
        cgFunc = appMeta.getFunction("102M");
		
		queryPage = cgFunc.getPage("Query102M1");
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
		return queryPage;
	}

}
