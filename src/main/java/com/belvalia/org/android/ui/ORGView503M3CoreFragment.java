/*
 * View screen for member records, bound to page View503M3 of function 503M. onCreate resolves the
 * function and page for the getters, and queryEntityBG loads the record using the key entity
 * supplied by the base class.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG503MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ORGView503M3CoreFragment
        extends CgViewFragment<OrgMemberEbo, ORG503MRsc, OrgMemberQueryBean> {
    
	private static Logger logger = LoggerFactory.getLogger(ORGView503M3CoreFragment.class);

    protected ORGApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must be set before this runs; the page lookup depends on cgFunc.
        this.cgFunc = appMeta.getFunction("503M");
        this.viewPage = cgFunc.getPage("View503M3");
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
    protected OrgMemberEbo queryEntityBG(Ids ids) {
		OrgMemberEbo entityKey = getKeyEbo();

		// Both branches make the same call, so every source page, List503M2 or any other, loads
		// the record through viewFromList503M2Sync.
		switch(getFromPageId()) {
		case "List503M2":  {
			RestResult<OrgMemberEbo> rr = getRsc().viewFromList503M2Sync(entityKey, ids);

			return rr.getEntity();
		}
		default: {
			RestResult<OrgMemberEbo> rr = getRsc().viewFromList503M2Sync(entityKey, ids);

			return rr.getEntity();
		}
		}
	}

}
