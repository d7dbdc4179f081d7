/*
 * Connects the generic update screen for contacts to function "501M" and its page "Update501M5".
 * Saving goes through the resource's saveFromUpdate501M5Sync. Loading depends on which page opened
 * this one: only "View501M3" fetches the contact, using the key entity and the document ids.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CRMUpdate501M5CoreFragment extends CgUpdateFragment<ContactEbo, CRM501MRsc, ContactQueryBean> {

	protected CRMApp appMeta;

	/**
	 * Holds the update page even though the field is named createPage; getCgPage returns it.
	 */
	private CgPage createPage;
	private CgFunction cgFunc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cgFunc = appMeta.getFunction("501M");
		this.createPage = cgFunc.getPage("Update501M5");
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
	protected RestResult<ContactEbo> saveEntityBG(ContactEbo ebo, Ids tmpdocumentids) {
		// Named with BG, and it calls the synchronous resource method directly, so it blocks its
		// thread until the save returns.
		return getRsc().saveFromUpdate501M5Sync(ebo, tmpdocumentids);
	}

	@Override
	protected ContactEbo queryEntityBG(Ids documentIds) {
		ContactEbo keyEbo = getKeyEbo();

		// A switch on a String throws NullPointerException when fromPageId is null, so the opening
		// page must always set it.
		String fromPageId = getFromPageId();
		switch(fromPageId) {
			case "View501M3":
				RestResult<ContactEbo> queryResult = getRsc().updateFromView501M3Sync(keyEbo,documentIds);
				// The entity is unwrapped from the RestResult; any other origin page falls to
				// default and yields a null contact.
				return queryResult.getEntity();
			default:
				return null;
		}
	}
}
