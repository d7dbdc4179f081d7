/*
 * Create-page fragment for EventEbo entities, built on CgCreateFragment. It resolves function
 * "501M" and page "Create501M4" from appMeta in onCreate and returns them through the getters.
 * Saving goes through the resource's saveFromCreate501M4Sync.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class EVTCreate501M4CoreFragment extends CgCreateFragment<EventEbo , EVT501MRsc, EventQueryBean> {
	/**
	 * Not assigned in this class, so it must be set before onCreate reads it.
	 */
	protected EVTApp appMeta;
	private CgFunction cgFunc;
	private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the getters return null if the parent's onCreate asks for
		// them.
		this.cgFunc = this.appMeta.getFunction("501M");
		this.createPage = this.cgFunc.getPage("Create501M4");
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
    public CgPage getCgPage() { return this.createPage; }

    @Override
    protected RestResult<EventEbo> saveEntityBG(EventEbo ebo, Ids ids) {
        // Called with the entity and ids and returns the synchronous save result unchanged.
        return this.getRsc().saveFromCreate501M4Sync(ebo, ids);
    }
}
