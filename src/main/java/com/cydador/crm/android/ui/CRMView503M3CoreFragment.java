/*
 * Read-only view page for an activity in function 503M. onCreate resolves the function and the
 * View503M3 page from appMeta, and the getters hand them to the base fragment. queryEntityBG loads
 * the activity through the List503M2 resource call. executeOptionTaskBG runs the complete,
 * incomplete and delete options. appMeta must be non-null before onCreate.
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
import com.cydador.crm.android.resource.CRM503MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CRMView503M3CoreFragment extends CgViewFragment<ActivityEbo, CRM503MRsc, ActivityQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CRMView503M3CoreFragment.class);

    protected CRMApp appMeta;

	private CgFunction cgFunc;

	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cgFunc = appMeta.getFunction("503M");
		viewPage = cgFunc.getPage("View503M3");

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
		// Every source page, an unknown one included, falls to the List503M2 load. A null page id
		// throws NullPointerException in the String switch.
		switch(getFromPageId())
		{
			case "List503M2":
			default:
				return getRsc().viewFromList503M2Sync(key, keys).getEntity();
		}
	}

    @Override
    protected ActivityEbo executeOptionTaskBG(int actionId, ActivityEbo hbo, Ids ids) {
        // Complete and incomplete return the updated entity. Delete discards its result and
        // returns null, as do action ids not matched here.
        if(R.id.option_completetask == actionId)
            return getRsc().completeTaskFromView503M3Sync(hbo,ids).getEntity();
        if(R.id.option_incompletetask == actionId)
            return getRsc().incompleteTaskFromView503M3Sync(hbo,ids).getEntity();
        if(R.id.option_delete == actionId)
            getRsc().deleteFromView503M3Sync(hbo, ids).getEntity();
		return null;
    }
}
