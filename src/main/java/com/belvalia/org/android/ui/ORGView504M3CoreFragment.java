/*
 * View screen for team records, bound to page View504M3 of function 504M. onCreate resolves the
 * function and page for the getters; queryEntityBG loads the team from its key, and
 * executeOptionTaskBG runs the deactivate option on the shown team.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.org.R;
import com.belvalia.org.android.data.TeamEbo;
import com.belvalia.org.android.data.TeamQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG504MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ORGView504M3CoreFragment
        extends CgViewFragment<TeamEbo, ORG504MRsc, TeamQueryBean> {
    
	private static Logger logger = LoggerFactory.getLogger(ORGView504M3CoreFragment.class);

    protected ORGApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be assigned; cgFunc must be found before the page lookup.
        this.cgFunc = appMeta.getFunction("504M");
        this.viewPage = cgFunc.getPage("View504M3");
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

	public CgPage getCgPage() {
        return viewPage;
    }

	@Override
    protected TeamEbo queryEntityBG(Ids ids) {
		TeamEbo entityKey = getKeyEbo();

		// Both branches make the same call, so every source page loads the team through
		// viewFromList504M2Sync.
		switch(getFromPageId()) {
		case "List504M2":  {
			RestResult<TeamEbo> rr = getRsc().viewFromList504M2Sync(entityKey, ids);

			return rr.getEntity();
		}
		default: {
			RestResult<TeamEbo> rr = getRsc().viewFromList504M2Sync(entityKey, ids);

			return rr.getEntity();
		}
		}
	}

	/**
	 * Receives the menu option id with the current entity; only option_deactivate triggers a call,
	 * and any other id returns null without contacting the resource.
	 */
	@Override
	protected TeamEbo executeOptionTaskBG(int optionTaskId, TeamEbo entity, Ids ids) {
		if (R.id.option_deactivate == optionTaskId) {
			// Returns the entity from the deactivate result.
			RestResult<TeamEbo> rr = getRsc().deactivateFromView504M3Sync(entity, ids);

			return rr.getEntity();
		}

		return null;
	}

}
