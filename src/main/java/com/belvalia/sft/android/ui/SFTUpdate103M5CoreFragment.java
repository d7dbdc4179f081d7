/*
 * Binds the generic update page to the shift data. In onCreate it resolves the "103M" function and
 * its "Update103M5" page from appMeta. Loading picks a resource call according to the page the
 * user came from, and saving sends the edited entity through saveFromUpdate103M5Sync.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT103MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class SFTUpdate103M5CoreFragment extends CgUpdateFragment<ShiftEbo, SFT103MRsc, ShiftQueryBean> {

    /**
     * Must be non-null when onCreate runs, because it is read right after super.onCreate.
     */
    protected SFTApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent's onCreate runs first, so the function and page getters return null to
        // anything the parent calls during its own onCreate.
        cgFunc = appMeta.getFunction("103M");
        createPage = cgFunc.getPage("Update103M5");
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
    protected RestResult<ShiftEbo> saveEntityBG(ShiftEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate103M5Sync(ebo, ids);
    }

    /**
     * Builds the request from getKeyEbo and chooses the resource call by origin page: "List103M2"
     * and "View103M3" each map to their own call, and any other page id returns null.
     */
    @Override
    protected ShiftEbo queryEntityBG(Ids ids) {
        ShiftEbo ebo = getKeyEbo();
        RestResult<ShiftEbo> result;

        switch (getFromPageId()) {
            case "List103M2":
                result = getRsc().updateFromList103M2Sync(ebo, ids);
                return result.getEntity();
            case "View103M3":
                result = getRsc().updateFromView103M3Sync(ebo, ids);
                return result.getEntity();
        }
        return null;
    }
}
