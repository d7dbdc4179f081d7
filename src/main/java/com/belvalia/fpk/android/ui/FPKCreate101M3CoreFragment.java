/*
 * Create page fragment for contacts (ContactEbo) that resolves function 101M and its Create101M3
 * page in onCreate and hands them to CgCreateFragment through the getters. Background loading
 * picks the starting entity by the page that opened this one, and saving goes through
 * saveFromCreate101M3Sync on the resource.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FPKCreate101M3CoreFragment extends CgCreateFragment<ContactEbo, FPK101MRsc, ContactQueryBean> {
    protected FPKApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be set when this runs; cgFunc and createPage stay null, and so do
        // their getters, until these lines run after super.onCreate.
        cgFunc = appMeta.getFunction("101M");
        createPage = cgFunc.getPage("Create101M3");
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
    protected RestResult<ContactEbo> saveEntityBG(ContactEbo entity, Ids sharedPrefIds) {
        return getRsc().saveFromCreate101M3Sync(entity,sharedPrefIds);
    }

    @Override
    protected ContactEbo queryEntityBG(Ids sharedPrefIds) {
        String fromPage=this.getFromPageId();
        // Opened from List101M2 or List111M2, the entity comes from that list's matching create
        // query; from any other page it is a fresh createEboInstance(). A null page id throws
        // NullPointerException at this switch.
        switch (fromPage){
            case "List101M2":
                return getRsc().createFromQuery101M1Sync(sharedPrefIds).getEntity();
            case "List111M2":
                return getRsc().createFromQuery111M1Sync(sharedPrefIds).getEntity();
            default:
                return createEboInstance();
        }


    }
}
