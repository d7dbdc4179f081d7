/*
 * Read-only view page for an activity in function 502M. onCreate resolves the function and page
 * metadata from appMeta for the base fragment's getters. queryEntityBG loads the activity through
 * the resource call that matches the page the user came from. executeOptionTaskBG runs the
 * complete, incomplete and delete options in the background.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.R;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM502MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CRMView502M3CoreFragment extends CgViewFragment<ActivityEbo, CRM502MRsc, ActivityQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CRMView502M3CoreFragment.class);

    protected CRMApp appMeta;

	private CgFunction cgFunc;

	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cgFunc = appMeta.getFunction("502M");
		viewPage = cgFunc.getPage("View502M3");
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
	protected ActivityEbo queryEntityBG(Ids keys)
	{
		ActivityEbo key = getKeyEbo();
		// Only List504M2 has its own load; List502M2 and any other page id use the List502M2 call,
		// and a null id throws in the switch.
		switch(getFromPageId())
		{
            case "List504M2":
                return getRsc().viewFromList504M2Sync(key, keys).getEntity();
			case "List502M2":
			default:
				return getRsc().viewFromList502M2Sync(key, keys).getEntity();
		}
	}

    @Override
    protected ActivityEbo executeOptionTaskBG(int actionId, ActivityEbo hbo, Ids ids) {
        // Complete and incomplete return the updated entity from the resource. Delete returns
        // null, and so does any action id not listed here.
        if(R.id.option_completetask == actionId)
            return getRsc().completeTaskFromView502M3Sync(hbo,ids).getEntity();
        if(R.id.option_incompletetask == actionId)
            return getRsc().incompleteTaskFromView502M3Sync(hbo,ids).getEntity();
        if(R.id.option_delete == actionId)
            getRsc().deleteFromView502M3Sync(hbo, ids).getEntity();
		return null;
    }
}
