/*
 * Create screen for a shift type under function "102M", page "Create102M4". onCreate resolves the
 * metadata that the getters hand to CgCreateFragment. saveEntityBG posts the entity through
 * SFT102MRsc, and queryEntityBG picks the initial entity by the page the user came from.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class SFTCreate102M4CoreFragment extends CgCreateFragment<ShiftTypeEbo, SFT102MRsc, ShiftTypeQueryBean> {
    /**
     * Must be set before onCreate, which reads it.
     */
    protected SFTApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        createPage= cgFunc.getPage("Create102M4");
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
    protected RestResult<ShiftTypeEbo> saveEntityBG(ShiftTypeEbo ebo, Ids ids){
        return (RestResult<ShiftTypeEbo>)((SFT102MRsc)getRsc()).saveFromCreate102M4Sync((ShiftTypeEbo)ebo, ids);
    }

    @Override
    protected ShiftTypeEbo queryEntityBG(Ids ids){
        String fromPageId = getFromPageId();
        // From "List102M2", the starting entity comes from the server's create-from-query call;
        // from any other page, it is a blank instance. A string switch throws if getFromPageId
        // returns null.
        switch (fromPageId) {
            case "List102M2": return (ShiftTypeEbo)((SFT102MRsc)getRsc()).createFromQuery102M1Sync(ids).getEntity();
            default: return createEboInstance();
        }
    }
}
