/*
 * Binds a generic grid fragment to one page of the expense-item metadata. onCreate runs the
 * parent's setup first, then looks up the function and page by name from appMeta, which must
 * already be non-null. The getters hand these objects back to the parent class.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.belvalia.ers.android.data.ExpenseItemQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERSExpenseItem4ERS101MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSGrid101M11CoreFragment extends CgGridFragment<ExpenseItemEbo, ERSExpenseItem4ERS101MRsc, ExpenseItemQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(ERSGrid101M11CoreFragment.class);

	protected ERSApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.cgFunc = appMeta.getFunction("ExpenseItem4ERS101M");
		this.viewPage = this.cgFunc.getPage("Grid101M11");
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
