/*
 * Configures a generic grid fragment to list ExpenseFlowLogEbo records for the function
 * "ExpenseFlowLog4ERS141M" and its page "Grid141M21" in the ERS app metadata. onCreate looks up
 * the function and then the page from that function, and the getters expose both, plus the
 * metadata, to the base class.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseFlowLogEbo;
import com.belvalia.ers.android.data.ExpenseFlowLogQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERSExpenseFlowLog4ERS141MRsc;

import org.androidannotations.annotations.Bean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSGrid141M21CoreFragment extends CgGridFragment<ExpenseFlowLogEbo, ERSExpenseFlowLog4ERS141MRsc, ExpenseFlowLogQueryBean> {

	private static Logger logger = LoggerFactory.getLogger(ERSGrid141M21CoreFragment.class);

	@Bean
	protected ERSApp appMeta;

	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This happens after super.onCreate, so getCgFunction and getCgPage return null if they
		// are called before this method finishes.
		cgFunc = appMeta.getFunction("ExpenseFlowLog4ERS141M");
		viewPage = cgFunc.getPage("Grid141M21");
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
