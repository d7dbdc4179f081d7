/*
 * Shows one category entity inside the generated view-fragment framework. onCreate looks up
 * function "106M" and its page "View106M3" from appMeta, the getters pass them to CgViewFragment,
 * and the background methods load or delete the entity through the FCK106MRsc resource.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.R;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK106MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FCKView106M3CoreFragment extends CgViewFragment<CategoryEbo, FCK106MRsc, CategoryQueryBean> {

	private static Logger logger = LoggerFactory.getLogger(FCKView106M3CoreFragment.class);

	protected FCKApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appMeta is never assigned in this class and must be set before onCreate runs, or
		// getFunction throws NullPointerException.
		cgFunc = appMeta.getFunction("106M");
		viewPage = cgFunc.getPage("View106M3");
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

	@Override
	protected CategoryEbo queryEntityBG(Ids fetchSet) {
		CategoryEbo queryBean = getKeyEbo();
		String fromPageId = getFromPageId();
		final CategoryEbo entity;
		// With only a default branch, every source page loads through viewFromList106M2Sync;
		// getFromPageId must not return null, since switching on a null String throws.
		switch (fromPageId) {
			default:
				entity = getRsc().viewFromList106M2Sync(queryBean, fetchSet).getEntity();
		}
		return entity;
	}

	@Override
	protected CategoryEbo executeOptionTaskBG(int optionId, CategoryEbo ebo, Ids fetchSet) {
		// Options other than delete are ignored, the entity returned by the delete call is
		// discarded, and null is returned in every case.
		if (R.id.option_delete == optionId) {
			getRsc().deleteFromView106M3Sync(ebo, fetchSet).getEntity();
		}
		return null;
	}
}
