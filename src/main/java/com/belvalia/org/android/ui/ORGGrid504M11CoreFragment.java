/*
 * Grid fragment for organization members. After the base onCreate it looks up function
 * "OrgMember4ORG504M" and its page "Grid504M11" from appMeta, and the three getters hand them to
 * the base grid. appMeta is not assigned in this class and must be set before onCreate.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORGOrgMember4ORG504MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ORGGrid504M11CoreFragment extends CgGridFragment<OrgMemberEbo, ORGOrgMember4ORG504MRsc, OrgMemberQueryBean>
{
    protected ORGApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    private static Logger logger = LoggerFactory.getLogger(ORGGrid504M11CoreFragment.class);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getCgFunction and getCgPage return null while super.onCreate runs, because the lookups
        // come after it.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("OrgMember4ORG504M");
        viewPage = cgFunc.getPage("Grid504M11");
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
}
