/*
 * Backs the leave-request create page of function 012M. onCreate resolves the function and its
 * Create012M1 page from appMeta after the base setup, and the getters hand them to the
 * CgCreateFragment base. saveEntityBG stores the entity through the 012M resource, and appMeta
 * must be set before onCreate.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS012MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVSCreate012M1CoreFragment extends CgCreateFragment<LeaveRequestEbo, LVS012MRsc, LeaveRequestQueryBean> {
	protected LVSApp appMeta;

	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		cgFunc = appMeta.getFunction("012M");
		createPage = cgFunc.getPage("Create012M1");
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
		return createPage;
	}

	@Override
	protected RestResult<LeaveRequestEbo> saveEntityBG(LeaveRequestEbo ebo, Ids ids) {
		// Synchronous save; the RestResult is returned to the base class without being inspected.
		return getRsc().saveFromCreate012M1Sync(ebo, ids);
	}
}
