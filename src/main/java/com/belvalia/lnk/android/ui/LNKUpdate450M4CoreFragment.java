/*
 * Connects an edit screen built on CgUpdateFragment to the function "450M" and its page
 * "Update450M4". Saving goes through the resource's update-save call. The entity to edit is loaded
 * by a resource call chosen from the page that opened this one, and the key entity from getKeyEbo
 * is passed in.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.meta.LNKApp;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LNKUpdate450M4CoreFragment extends CgUpdateFragment<LinkEbo,LNK450MRsc,LinkQueryBean> {

    private CgFunction cgFunc;
    private CgPage createPage;

    protected LNKApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must be set before this runs; during super.onCreate the getters still return
        // null.
        cgFunc = appMeta.getFunction("450M");
        createPage = cgFunc.getPage("Update450M4");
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
        return getRsc().saveFromUpdate450M4Sync(entity, attachmentId);
    }

    @Override
    protected LinkEbo queryEntityBG(Ids attachmentId) {
        // The key entity identifies the record to load and is passed to whichever load call is
        // chosen.
        LinkEbo keyEbo = getKeyEbo();

        String pageId = getFromPageId();
        // A null from-page id makes the string switch throw NullPointerException. The two cases
        // differ only in which resource call loads the entity.
        switch (pageId){
            case "List450M2": return getRsc().updateFromList450M2Sync(keyEbo, attachmentId).getEntity();
            case "View450M3": return getRsc().updateFromView450M3Sync(keyEbo, attachmentId).getEntity();
        }
        // Any source page other than "List450M2" or "View450M3" gives no entity to edit.
        return null;
    }

}
