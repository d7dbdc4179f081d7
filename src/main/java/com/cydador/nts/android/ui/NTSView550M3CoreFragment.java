/*
 * Connects CgViewFragment to page "View550M3" of function "550M" to show a single PostEbo and run
 * actions on it. queryEntityBG loads the entity with the same resource call whatever page the user
 * came from. executeOptionTaskBG handles only the delete option. The page lookups run after
 * super.onCreate.
 */
package com.cydador.nts.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.nts.R;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.meta.NTSApp;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NTSView550M3CoreFragment extends CgViewFragment<PostEbo, NTS550MRsc, PostQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(NTSView550M3CoreFragment.class);
    protected NTSApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("550M");
        this.viewPage = this.cgFunc.getPage("View550M3");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.viewPage;
    }

    @Override
    protected PostEbo queryEntityBG(Ids keyIds) {
        PostEbo keyEbo = getKeyEbo();
        String pageName = getFromPageId();
        RestResult<PostEbo> resp = null;
        // "List550M2" falls through into default, so every source page id uses
        // viewFromList550M2Sync.
        switch (pageName) {
            case "List550M2":
            default:
                resp = this.getRsc().viewFromList550M2Sync(keyEbo, keyIds);
                break;
        }
        return (null == resp ? null : resp.getEntity());
    }

    @Override
    protected PostEbo executeOptionTaskBG(int optionId, PostEbo currentVersionEbo, Ids keyIds) {
        // Only the delete option reaches the resource, and any other option id does nothing. The
        // entity returned by the delete call is not kept, and the method returns null for every
        // option.
        if (R.id.option_delete == optionId) {
            this.getRsc().deleteFromView550M3Sync(currentVersionEbo, keyIds).getEntity();
        }
        return null;
    }
}
