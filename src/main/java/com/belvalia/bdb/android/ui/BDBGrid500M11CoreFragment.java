/*
 * Grid fragment for bill items under function BillItem4BDB500M. After the base onCreate, onCreate
 * looks up that function and its Grid500M11 page in appMeta. The three getters return appMeta, the
 * function and the page to the generic grid fragment.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDBBillItem4BDB500MRsc;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBGrid500M11CoreFragment extends
		CgGridFragment<BillItemEbo, BDBBillItem4BDB500MRsc, BillItemQueryBean> {

	private static Logger logger = LoggerFactory
			.getLogger(BDBGrid500M11CoreFragment.class);
	
	/**
	 * onCreate dereferences this, so it has to be assigned before onCreate runs.
	 */
	protected BDBApp appMeta;

	private CgPage viewPage;
	private CgFunction cgFunc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base runs before the lookups, so cgFunc and viewPage are still null while the base
		// onCreate executes.
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("BillItem4BDB500M");
		viewPage = cgFunc.getPage("Grid500M11");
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
		return viewPage;
	}
}
