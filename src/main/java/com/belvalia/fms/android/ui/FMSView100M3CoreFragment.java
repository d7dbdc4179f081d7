/*
 * Read-only view page "View100M3" of a FileStorageEbo record in function "100M". queryEntityBG
 * loads the record for the key from getKeyEbo. executeOptionTaskBG carries out the delete, report
 * and help options through FMS100MRsc, passing the shown entity and filterIds.
 */
package com.belvalia.fms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fms.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.belvalia.fms.android.meta.FMSApp;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FMSView100M3CoreFragment extends CgViewFragment<FileStorageEbo, FMS100MRsc, FileStorageQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(FMSView100M3CoreFragment.class);
	protected FMSApp appMeta;
	private CgFunction 	cgFunc;
	private CgPage 			viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("100M");
		viewPage   = cgFunc.getPage("View100M3");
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
	protected FileStorageEbo queryEntityBG(Ids filterIds) {
		FileStorageEbo _key = getKeyEbo();
		String fromPageId = getFromPageId();
		// List100M2 and every other page id share one branch, so the record always comes from
		// viewFromList100M2Sync. A null id still throws NullPointerException in the switch.
		switch (fromPageId) {
			case "List100M2":
			default:
				return ((FMS100MRsc)getRsc()).viewFromList100M2Sync(_key, filterIds).getEntity();
		}
	}

	@Override
	protected FileStorageEbo executeOptionTaskBG(int optionId, FileStorageEbo ebo, Ids filterIds) {
		// Delete discards its result and falls through to return null, while report and help
		// return the entity from their call. An unknown option id also yields null.
		if (R.id.option_delete == optionId) {
			((FMS100MRsc)getRsc()).deleteFromView100M3Sync(ebo, filterIds).getEntity();
		} else if (R.id.option_report == optionId) {
			return ((FMS100MRsc)getRsc()).reportFromView100M3Sync(ebo, filterIds).getEntity();
		} else if (R.id.option_help == optionId) {
			return ((FMS100MRsc)getRsc()).helpFromView100M3Sync(ebo, filterIds).getEntity();
		}
		return null;
	}
}
