/*
 * Create screen for a shift under function "103M", page "Create103M4", built like the 102M4 screen
 * but typed to ShiftEbo and SFT103MRsc. onCreate resolves the metadata for the CgCreateFragment
 * getters. saveEntityBG saves through the resource synchronously, and queryEntityBG picks the
 * initial entity by the originating page.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT103MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class SFTCreate103M4CoreFragment extends CgCreateFragment<ShiftEbo, SFT103MRsc, ShiftQueryBean> {
    /**
     * Must be assigned before onCreate runs, which dereferences it.
     */
    protected SFTApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("103M");
        createPage= cgFunc.getPage("Create103M4");
    }

    @Override
    protected CgApp getAppMeta(){
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction(){
        return cgFunc;
    }

    @Override
    public CgPage getCgPage(){
        return createPage;
    }

    @Override
    protected RestResult<ShiftEbo> saveEntityBG(ShiftEbo ebo, Ids ids){
        // The result of the resource's synchronous save goes back to the base class unchanged.
        return (RestResult<ShiftEbo>)((SFT103MRsc)getRsc()).saveFromCreate103M4Sync((ShiftEbo)ebo, ids);
    }

    @Override
    protected ShiftEbo queryEntityBG(Ids ids){
        String fromPageId = getFromPageId();
        // From "List103M2", the entity is prepared by the server's create-from-query call, and
        // only its entity is taken from the result; otherwise a new blank instance is used. A null
        // page id throws in this string switch.
        switch (fromPageId) {
            case "List103M2": return (ShiftEbo)((SFT103MRsc)getRsc()).createFromQuery103M1Sync(ids).getEntity();
            default: return createEboInstance();
        }
    }
 }
