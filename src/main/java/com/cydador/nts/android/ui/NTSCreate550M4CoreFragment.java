/*
 * Create page controller for function 550M, page Create550M4. onCreate resolves the function and
 * page from appMeta, and the getters hand these to CgCreateFragment. queryEntityBG supplies the
 * starting PostEbo, and saveEntityBG sends it to the resource from getRsc.
 */
package com.cydador.nts.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.meta.NTSApp;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class NTSCreate550M4CoreFragment extends CgCreateFragment<PostEbo, NTS550MRsc, PostQueryBean> {

    /**
     * Must be set before onCreate; NTSCreate550M4CoreFragment_ sets it in init_ ahead of
     * super.onCreate.
     */
    protected NTSApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // cgFunc and createPage stay null until this method finishes, so the getters return null
        // before onCreate.
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("550M");
        this.createPage = this.cgFunc.getPage("Create550M4");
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
        return this.createPage;
    }

    @Override
    protected RestResult<PostEbo> saveEntityBG(PostEbo postEbo, Ids ids) {
        return this.getRsc().saveFromCreate550M4Sync(postEbo, ids);
    }

    /**
     * Coming from the list, the new post is prefilled by the query page's create call; any other
     * origin starts from an empty post.
     */
    @Override
    protected PostEbo queryEntityBG(Ids keyIds) {
        String pageName = getFromPageId();
        // getFromPageId must not return null here, because a switch on a null String throws
        // NullPointerException.
        switch (pageName) {
            case "List550M2":
                return this.getRsc().createFromQuery550M1Sync(keyIds).getEntity();
        }
        // Every page id other than List550M2 reaches this line.
        return createEboInstance();
    }
}
