/*
 * Update screen for member records, bound to page Update501M5 of function 501M: onCreate looks up
 * the function and page from appMeta, and the base class reads them back through the getters.
 * Loading the record to edit and saving it both go through synchronous calls on the resource
 * object.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ORGUpdate501M5CoreFragment
        extends CgUpdateFragment<OrgMemberEbo, ORG501MRsc, OrgMemberQueryBean> {
    protected ORGApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be assigned here; the page lookup depends on the function found
        // first.
        this.cgFunc = appMeta.getFunction("501M");
        this.createPage = cgFunc.getPage("Update501M5");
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
        return createPage;
    }

    @Override
    protected RestResult<OrgMemberEbo> saveEntityBG(OrgMemberEbo entity, Ids ids) {
        return getRsc().saveFromUpdate501M5Sync(entity, ids);
    }

    @Override
    protected OrgMemberEbo queryEntityBG(Ids ids) {
        OrgMemberEbo entityKey = getKeyEbo();
        // Only a screen opened from View501M3 loads a record; from any other source page this
        // returns null.
        switch (getFromPageId()) {
        case "View501M3":
            RestResult<OrgMemberEbo> rr = getRsc().updateFromView501M3Sync(entityKey, ids);
            return rr.getEntity();
        }

        return null;
    }

}
