/*
 * Edit page "Update100M5" for FileStorageEbo records in function "100M". queryEntityBG loads the
 * record to edit using the key entity from getKeyEbo, choosing the FMS100MRsc call by the page
 * that opened this one. saveEntityBG sends the edited entity back through saveFromUpdate100M5Sync.
 */
package com.belvalia.fms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.belvalia.fms.android.meta.FMSApp;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FMSUpdate100M5CoreFragment extends CgUpdateFragment<FileStorageEbo, FMS100MRsc, FileStorageQueryBean> {
	protected FMSApp appMeta;
	private CgFunction 	cgFunc;
	/**
	 * Holds the Update100M5 page.
	 */
	private CgPage 			createPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("100M");
		createPage   = cgFunc.getPage("Update100M5");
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
	protected RestResult<FileStorageEbo> saveEntityBG(FileStorageEbo ebo, Ids filterIds) {
		return ((FMS100MRsc) getRsc()).saveFromUpdate100M5Sync(ebo, filterIds);
	}

	@Override
	protected FileStorageEbo queryEntityBG(Ids filterIds) {
		FileStorageEbo _key = getKeyEbo();
		String fromPageId = getFromPageId();
		// Only List100M2 and View100M3 are handled, and any other page id returns null. A null
		// page id makes the switch throw NullPointerException.
		switch (fromPageId) {
			case "List100M2":
				return ((FMS100MRsc)getRsc()).updateFromList100M2Sync(_key, filterIds).getEntity();
			case "View100M3":
				return ((FMS100MRsc)getRsc()).updateFromView100M3Sync(_key, filterIds).getEntity();
			default:
				return null;
		}
	}
}
