/*
 * Binds a generic grid fragment to the named flow-log page for expense flow-log entries. onCreate
 * calls the parent first, then resolves the function and page through appMeta, which must be
 * non-null at that point. The three getters give these values to the parent class.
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
import com.belvalia.ers.android.resource.ERSExpenseFlowLog4ERS121MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSGrid121M15CoreFragment extends CgGridFragment<ExpenseFlowLogEbo, ERSExpenseFlowLog4ERS121MRsc, ExpenseFlowLogQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(ERSGrid121M15CoreFragment.class);

	protected ERSApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.cgFunc = appMeta.getFunction("ExpenseFlowLog4ERS121M");
		this.viewPage = this.cgFunc.getPage("Grid121M15");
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
