/*
 * Connects a create screen built on CgCreateFragment to the function "450M" and its page
 * "Create450M4", both looked up from appMeta in onCreate. The base class reads those through the
 * getters. Saving and loading go through the resource returned by getRsc(). Which entity the form
 * starts with depends on the page that opened this one.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.meta.LNKApp;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LNKCreate450M4CoreFragment extends CgCreateFragment<LinkEbo,LNK450MRsc,LinkQueryBean> {

    private CgFunction cgFunc;
    private CgPage createPage;

    protected LNKApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be set here; in LNKCreate450M4CoreFragment_ it is assigned in init_
        // before this onCreate runs. Because super.onCreate runs first, the getters still return
        // null during that call.
        cgFunc = appMeta.getFunction("450M");
        createPage = cgFunc.getPage("Create450M4");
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
    protected RestResult<LinkEbo> saveEntityBG(LinkEbo entity, Ids attachmentId) {
        return getRsc().saveFromCreate450M4Sync(entity, attachmentId);
    }

    @Override
    protected LinkEbo queryEntityBG(Ids attachmentId) {
        // The string switch throws NullPointerException if getFromPageId returns null.
        String pageId = getFromPageId();
        switch (pageId){
            // Coming from "List450M2", the form is prefilled with the entity returned by
            // createFromQuery450M1Sync.
            case "List450M2": return getRsc().createFromQuery450M1Sync(attachmentId).getEntity();

        }
        // Any other source page starts the form with a fresh entity from createEboInstance.
        return createEboInstance();
    }

}
