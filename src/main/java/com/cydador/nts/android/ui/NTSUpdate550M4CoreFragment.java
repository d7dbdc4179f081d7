/*
 * Connects CgUpdateFragment to page "Update550M4" of function "550M" for editing a PostEbo.
 * saveEntityBG sends the edited entity through the resource's update-save call. queryEntityBG
 * loads the entity to edit through a different resource call depending on which page the user came
 * from. The page lookups run after super.onCreate, so the getters return null until then.
 */
package com.cydador.nts.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.meta.NTSApp;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class NTSUpdate550M4CoreFragment extends CgUpdateFragment<PostEbo, NTS550MRsc, PostQueryBean> {

    protected NTSApp appMeta;
    private CgFunction cgFunc;
    /**
     * Despite its name, this field holds the update page "Update550M4".
     */
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("550M");
        this.createPage = this.cgFunc.getPage("Update550M4");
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
        // Returns the full RestResult rather than just the entity, so the superclass can read
        // whatever else the response carries.
        return this.getRsc().saveFromUpdate550M4Sync(postEbo, ids);
    }

    @Override
    protected PostEbo queryEntityBG(Ids keyIds) {
        // The key entity and the source page id both come from the superclass, and together they
        // select the load call below.
        PostEbo keyEbo = getKeyEbo();
        String pageName = getFromPageId();
        RestResult<PostEbo> resp = null;
        // For example, coming from "View550M3" calls updateFromView550M3Sync. Any page id other
        // than the two listed leaves resp null, so the method returns null.
        switch (pageName) {
            case "List550M2":
                resp = this.getRsc().updateFromList550M2Sync(keyEbo, keyIds);
                break;
            case "View550M3":
                resp = this.getRsc().updateFromView550M3Sync(keyEbo, keyIds);
                break;
        }
        return (null == resp ? null : resp.getEntity());
    }
}
