/*
 * View screen for member records: onCreate resolves function 501M and page View501M3 from appMeta,
 * which the base class reads through the getters, and the record is fetched by a custom query.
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
import com.belvalia.org.android.resource.ORG501MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Read-only view screen for page View501M3 of function 501M. Opened from the menu with no source
 * page, it loads the caller's own member record through the menu call.
 */
public class ORGView501M3CoreFragment
        extends CgViewFragment<OrgMemberEbo, ORG501MRsc, OrgMemberQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(ORGView501M3CoreFragment.class);
    
    protected ORGApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be assigned when onCreate runs.
        this.cgFunc = appMeta.getFunction("501M");
        this.viewPage = cgFunc.getPage("View501M3");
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
    protected OrgMemberEbo queryEntityByCustomQueryBG(Ids ids) {
        // A new empty query bean is sent rather than a key from getKeyEbo, so the record returned
        // is decided by the resource call and ids alone.
        return getRsc().execute501MFromMenuSync(new OrgMemberQueryBean(), ids).getEntity();
    }

}
