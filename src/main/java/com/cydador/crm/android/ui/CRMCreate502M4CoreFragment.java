/*
 * Create page for an activity. onCreate looks up function "502M" and its page "Create502M4" from
 * appMeta, and the getters pass these to the base create fragment. The base fragment calls
 * saveEntityBG and queryEntityBG through the resource from getRsc. appMeta must be set before
 * onCreate, since onCreate reads it directly.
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
import com.cydador.crm.android.resource.CRM502MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CRMCreate502M4CoreFragment extends CgCreateFragment<ActivityEbo, CRM502MRsc, ActivityQueryBean> {
    protected CRMApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    /**
     * The function and page are resolved once here. The getters return null if they are called
     * before onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("502M");
        createPage = cgFunc.getPage("Create502M4");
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

    /**
     * Saves the new activity through the resource's synchronous call, passing the ids unchanged.
     */
    @Override
    protected RestResult<ActivityEbo> saveEntityBG(ActivityEbo createEbo, Ids ids) {
        return getRsc().saveFromCreate502M4Sync(createEbo, ids);
    }

    /**
     * Seeds the form from the page that opened this one. "List502M2" and "List504M2" each query
     * with the given ids through their own resource call, and the result is cast to the activity
     * type. Any other page gets a new empty instance.
     */
    @Override
    protected ActivityEbo queryEntityBG(Ids compositeQueryIds) {
        String fromPageId = getFromPageId();
        switch (fromPageId) {
            case "List502M2":
                return ((ActivityEbo) getRsc().createFromQuery502M1Sync(compositeQueryIds).getEntity());
            case "List504M2":
                return ((ActivityEbo) getRsc().createFromQuery504M1Sync(compositeQueryIds).getEntity());
        }
        return createEboInstance();
    }
}
