/*
 * Binds the generic update page to the shift-type data. In onCreate it resolves the "102M"
 * function and its "Update102M5" page from appMeta. Loading picks a resource call according to the
 * page the user came from, and saving sends the edited entity through saveFromUpdate102M5Sync.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class SFTUpdate102M5CoreFragment extends CgUpdateFragment<ShiftTypeEbo, SFT102MRsc, ShiftTypeQueryBean> {

    /**
     * Must be non-null when onCreate runs, because it is dereferenced right after super.onCreate.
     */
    protected SFTApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent's onCreate runs first, so getCgFunction and getCgPage return null to any code
        // that calls them during super.onCreate.
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Update102M5");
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
    protected RestResult<ShiftTypeEbo> saveEntityBG(ShiftTypeEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate102M5Sync(ebo, ids);
    }

    /**
     * Builds the request from getKeyEbo and chooses the resource call by origin page: "List102M2"
     * and "View102M3" each have their own call, and any other page id returns null without
     * contacting the resource.
     */
    @Override
    protected ShiftTypeEbo queryEntityBG(Ids ids) {
        ShiftTypeEbo ebo = getKeyEbo();
        RestResult<ShiftTypeEbo> result;

        switch (getFromPageId()) {
            case "List102M2":
                result = getRsc().updateFromList102M2Sync(ebo, ids);
                return result.getEntity();
            case "View102M3":
                result = getRsc().updateFromView102M3Sync(ebo, ids);
                return result.getEntity();
        }
        return null;
    }
}
