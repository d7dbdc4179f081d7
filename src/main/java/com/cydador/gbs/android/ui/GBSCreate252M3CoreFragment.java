/*
 * Supplies the create screen for function 252M with its metadata, its save call and its starting
 * entity. onCreate looks up function "252M" and its page "Create252M3" from appMeta, which must
 * already be set at that point. The three getters then hand those cached objects to the
 * CgCreateFragment base. Saving goes to the resource's saveFromCreate252M3Sync, and the initial
 * entity depends on which page opened this one.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBS252MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class GBSCreate252M3CoreFragment extends CgCreateFragment<EventEbo, GBS252MRsc, EventQueryBean> {

    protected GBSApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lookups run after super.onCreate, so the getters still return null if the base class
        // calls them during its own onCreate.
        cgFunc = appMeta.getFunction("252M");

        createPage = cgFunc.getPage("Create252M3");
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
    protected RestResult<EventEbo> saveEntityBG(EventEbo ebo, Ids selectedIds) {
        return getRsc().saveFromCreate252M3Sync(ebo, selectedIds);
    }
    
    /**
     * Picks the seed entity by the originating page id. From List252M2 or List402M2 it takes the
     * entity that the matching resource query builds from the selected ids; from any other page it
     * starts from a blank instance.
     */
    @Override
    protected EventEbo queryEntityBG(Ids selectedIds) {
        EventEbo result;
        String pageId = this.getFromPageId();
        
        switch (pageId) {
            case "List252M2":
                result = getRsc().createFromQuery252M1Sync(selectedIds).getEntity();
                break;
            case "List402M2":
                result = getRsc().createFromQuery402M1Sync(selectedIds).getEntity();
                break;
            default:
                result = this.createEboInstance();
                break;
        }
        
        return result;
    }
}
