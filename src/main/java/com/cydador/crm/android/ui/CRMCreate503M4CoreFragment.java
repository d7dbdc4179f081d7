/*
 * Base create page for an activity record under function 503M and page Create503M4. onCreate
 * resolves both from appMeta, and the getters hand them to CgCreateFragment. Saving goes through
 * the resource's saveFromCreate503M4Sync, and queryEntityBG picks the starting entity.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM503MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CRMCreate503M4CoreFragment extends CgCreateFragment<ActivityEbo, CRM503MRsc, ActivityQueryBean> {
    private CgFunction cgFunc;
    private CgPage createPage;

    protected CRMApp appMeta;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must be set before onCreate, because it is dereferenced here without a check.
        cgFunc = appMeta.getFunction("503M");
        createPage = cgFunc.getPage("Create503M4");
    }

    @Override
    protected CgApp getAppMeta(){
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
    protected RestResult<ActivityEbo> saveEntityBG(final ActivityEbo data, final Ids refIds) {
        return getRsc().saveFromCreate503M4Sync(data, refIds);
    }

    @Override
    protected ActivityEbo queryEntityBG(final Ids refIds) {

        // Chooses the starting entity by the page the user came from. From List503M2, the resource
        // builds a pre-filled entity from refIds. From any other page, a fresh instance is
        // returned. A null page id makes the String switch throw NullPointerException.
        final String fromPageId = getFromPageId();
        switch (fromPageId) {
        case "List503M2":
        {
            RestResult<ActivityEbo> restResult = getRsc().createFromQuery503M1Sync(refIds);
            return restResult.getEntity();
        }
        default:
            return createEboInstance();
        }

    }
}
