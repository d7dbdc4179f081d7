/*
 * Backs the create page "Create100M4" of function "100M" for FileStorageEbo records. onCreate
 * looks the function and page up from appMeta, and the getters hand them to CgCreateFragment. The
 * two BG hooks load the starting entity and save it through FMS100MRsc.
 */
package com.belvalia.fms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.belvalia.fms.android.meta.FMSApp;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FMSCreate100M4CoreFragment extends CgCreateFragment<FileStorageEbo, FMS100MRsc, FileStorageQueryBean> {
	protected FMSApp appMeta;
	private CgFunction 	cgFunc;
	private CgPage 			createPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("100M");
		createPage   = cgFunc.getPage("Create100M4");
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
		return getRsc().saveFromCreate100M4Sync(ebo, filterIds);
	}

	@Override
	protected FileStorageEbo queryEntityBG(Ids filterIds) {
		String fromPageId = getFromPageId();
		// fromPageId must not be null, since a switch on a null String throws
		// NullPointerException.
		switch (fromPageId) {
			case "List100M2":
				return getRsc().createFromQuery100M1Sync(filterIds).getEntity();
			default:
				return createEboInstance();
		}
	}
}
