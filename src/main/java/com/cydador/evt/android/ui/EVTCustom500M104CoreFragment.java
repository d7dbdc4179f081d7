/*
 * Custom page fragment for EventInviteeEbo entities, built on CgCustomFragment. In onCreate it
 * looks up function "500M" and page "Custom500M104" in appMeta, and the three getters return
 * appMeta and these two lookups.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT500MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EVTCustom500M104CoreFragment extends CgCustomFragment<EventInviteeEbo , EVT500MRsc, EventInviteeQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(EVTCustom500M104CoreFragment.class);

	/**
	 * Not assigned in this class, so it must be set before onCreate runs.
	 */
	protected EVTApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups happen after super.onCreate, so getCgFunction and getCgPage return null if
        // the parent's onCreate calls them.
        super.onCreate(savedInstanceState);
		this.cgFunc = this.appMeta.getFunction("500M");
		this.viewPage = this.cgFunc.getPage("Custom500M104");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage() { return this.viewPage; }



}
