/*
 * Shows one LinkEbo record on page View450M3 of function 450M. onCreate resolves the function and
 * page metadata from the injected appMeta. queryEntityBG loads the record through the resource,
 * and executeOptionTaskBG carries out the delete option.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lnk.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.meta.LNKApp;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LNKView450M3CoreFragment
        extends CgViewFragment<LinkEbo, LNK450MRsc, LinkQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(LNKView450M3CoreFragment.class);

    protected LNKApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be injected here; the generated subclass does this in init_ before
        // it calls this method.
        cgFunc = this.appMeta.getFunction("450M");
        viewPage = cgFunc.getPage("View450M3");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.viewPage;
    }

    @Override
    protected LinkEbo queryEntityBG(Ids pksForQuery) {
        LinkEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();

        // Both branches make the same resource call, so the record loads through
        // viewFromList450M2Sync whatever page it was opened from.
        switch (fromPageId) {
        case "List450M2":
            return getRsc().viewFromList450M2Sync(ebo, pksForQuery).getEntity();

        default:
            return getRsc().viewFromList450M2Sync(ebo, pksForQuery).getEntity();

        }
    }

    @Override
    protected LinkEbo executeOptionTaskBG(int optionId, LinkEbo ebo, Ids pksForTask) {
        // Only the delete option does any work. Its result is discarded, and null is returned for
        // every option.
        if (R.id.option_delete == optionId) {
            getRsc().deleteFromView450M3Sync(ebo, pksForTask).getEntity();
        }

        return null;
    }
}
