/*
 * Holds the metadata for one custom page of function "101M". onCreate looks up the function and
 * its "Custom101M4" page from appMeta and keeps both, and the three getters hand them to the
 * CgCustomFragment base class. cgFunc and viewPage are set only after the superclass onCreate
 * returns, so getCgFunction and getCgPage return null while that superclass code runs.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.meta.SFTApp;

import org.androidannotations.annotations.Bean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFTCustom101M4CoreFragment extends com.belvalia.codegen.fragment.CgCustomFragment<com.belvalia.sft.android.data.DayEntryEbo,com.belvalia.sft.android.resource.SFT101MRsc,com.belvalia.sft.android.data.DayEntryQueryBean>{
	private static Logger logger = LoggerFactory.getLogger(SFTCustom101M4CoreFragment.class);
	@Bean
	protected SFTApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("101M");
		viewPage = cgFunc.getPage("Custom101M4");
	}
	@Override
	protected CgApp getAppMeta(){
		return appMeta;
	}
	@Override
	protected CgFunction getCgFunction(){
		return cgFunc;
	}
	
	@Override
	public CgPage getCgPage(){
		return viewPage;
	}
	
	
}
