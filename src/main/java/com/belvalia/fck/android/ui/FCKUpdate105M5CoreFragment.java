/*
 * Backs the Update105M5 page of function 105M for a FlowAccountEbo. onCreate resolves the function
 * and page metadata that the getters hand to the CgUpdateFragment base. queryEntityBG loads the
 * entity to edit, and saveEntityBG sends it back through the 105M resource.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK105MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FCKUpdate105M5CoreFragment extends CgUpdateFragment<FlowAccountEbo, FCK105MRsc, FlowAccountQueryBean> {
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first. appMeta must already be set here, and getCgFunction and getCgPage
        // return null until these lookups finish.
        super.onCreate(savedInstanceState);

        // Function and update page
        cgFunc = appMeta.getFunction("105M");
        createPage = cgFunc.getPage("Update105M5");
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
    protected RestResult<FlowAccountEbo> saveEntityBG(FlowAccountEbo store, Ids ids) {
        return getRsc().saveFromUpdate105M5Sync(store, ids);
    }

    @Override
    protected FlowAccountEbo queryEntityBG(final Ids ids) {
        FlowAccountEbo criteria = getKeyEbo();
        // Only arrival from View105M3 loads data, keyed by getKeyEbo plus ids, and the returned
        // entity replaces the key. Any other page gives null, and a null page id throws in this
        // string switch.
        switch(getFromPageId()) {
            case "View105M3":
                criteria = getRsc().updateFromView105M3Sync(criteria, ids).getEntity();
                break;
            default:
                criteria = null;
        }
        return criteria;
    }

}
