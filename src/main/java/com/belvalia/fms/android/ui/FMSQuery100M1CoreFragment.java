/*
 * Query page "Query100M1" of function "100M". It is built on CgQueryFragment with
 * FileStorageQueryBean as both its edited type and its query type. onCreate resolves the function
 * and page from appMeta after super.onCreate, and the getters return them to the base class.
 */
package com.belvalia.fms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.belvalia.fms.android.meta.FMSApp;
import com.belvalia.fms.android.resource.FMS100MRsc;

public class FMSQuery100M1CoreFragment extends CgQueryFragment<FileStorageQueryBean, FMS100MRsc, FileStorageQueryBean> {
	protected FMSApp appMeta;
	private CgFunction 	cgFunc;
	private CgPage 			queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("100M");
		queryPage   = cgFunc.getPage("Query100M1");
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
		return queryPage;
	}
}
