/*
 * Read-only view page for a contact in function 501M. onCreate looks up the function and page
 * metadata from appMeta, and the base fragment reads them back through the getters. queryEntityBG
 * loads the contact in the background, and executeOptionTaskBG runs the delete option. appMeta
 * must be non-null by the time onCreate runs.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.R;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM501MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CRMView501M3CoreFragment extends CgViewFragment<ContactEbo, CRM501MRsc, ContactQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CRMView501M3CoreFragment.class);

    protected CRMApp appMeta;

	private CgFunction cgFunc;

	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cgFunc = appMeta.getFunction("501M");
		viewPage = cgFunc.getPage("View501M3");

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
	protected ContactEbo queryEntityBG(Ids keys)
	{
		ContactEbo key = getKeyEbo();
		// Every source page, an unknown one included, falls through to the List501M2 load. A null
		// page id makes the String switch throw NullPointerException.
		switch(getFromPageId())
		{
			case "List501M2":
			default:
				return getRsc().viewFromList501M2Sync(key, keys).getEntity();
		}
	}

    @Override
    protected ContactEbo executeOptionTaskBG(int actionId, ContactEbo hbo, Ids ids) {
        // Delete is the only action handled; its result is discarded, and null is returned for
        // every action id.
        if(R.id.option_delete == actionId)
            getRsc().deleteFromView501M3Sync(hbo, ids).getEntity();
		return null;
    }
}
