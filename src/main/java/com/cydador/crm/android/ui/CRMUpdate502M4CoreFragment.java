/*
 * Connects the generic update screen for activities to function "502M" and its page "Update502M4".
 * Saving goes through the resource's saveFromUpdate502M4Sync. Loading depends on which page opened
 * this one: only "View502M3" fetches the activity, using the key entity and the document ids.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM502MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CRMUpdate502M4CoreFragment extends CgUpdateFragment<ActivityEbo, CRM502MRsc, ActivityQueryBean> {

	protected CRMApp appMeta;

	/**
	 * Holds the update page even though the field is named createPage; getCgPage returns it.
	 */
	private CgPage createPage;
	private CgFunction cgFunc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cgFunc = appMeta.getFunction("502M");
		this.createPage = cgFunc.getPage("Update502M4");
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
	protected RestResult<ActivityEbo> saveEntityBG(ActivityEbo ebo, Ids tmpdocumentids) {
		// Named with BG, and it calls the synchronous resource method directly, so it blocks its
		// thread until the save returns.
		return getRsc().saveFromUpdate502M4Sync(ebo, tmpdocumentids);
	}

	@Override
	protected ActivityEbo queryEntityBG(Ids documentIds) {
		ActivityEbo keyEbo = getKeyEbo();

		// A switch on a String throws NullPointerException when fromPageId is null, so the opening
		// page must always set it.
		String fromPageId = getFromPageId();
		switch(fromPageId) {
			case "View502M3":
				RestResult<ActivityEbo> queryResult = getRsc().updateFromView502M3Sync(keyEbo,documentIds);
				// The entity is unwrapped from the RestResult; any other origin page falls to
				// default and yields a null activity.
				return queryResult.getEntity();
			default:
				return null;
		}
	}
}
