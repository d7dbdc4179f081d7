/*
 * Supplies the create screen of the "400M" function with its page metadata and two data hooks.
 * queryEntityBG builds the album the form starts from, chosen by the page that opened it.
 * saveEntityBG sends the edited album to saveFromCreate400M4Sync and returns its RestResult.
 * appMeta must be assigned before onCreate, which resolves cgFunc and createPage from it.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

//This is part of CgCreateFragment code auto-generation.
public class BDACreate400M4CoreFragment extends CgCreateFragment<AlbumEbo, BDA400MRsc, AlbumQueryBean> {
    protected BDAApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, so getCgFunction and getCgPage still return null while it
        // runs.
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("400M");
        createPage = cgFunc.getPage("Create400M4");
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
    protected RestResult<AlbumEbo> saveEntityBG(AlbumEbo ebo, Ids x) {
        return getRsc().saveFromCreate400M4Sync(ebo, x);
    }

    @Override
    protected AlbumEbo queryEntityBG(Ids x) {
        final String fromPageId = getFromPageId();

        // A null fromPageId makes this String switch throw NullPointerException.
        switch (fromPageId) {
            // When opened from "List400M2", the starting album is the entity of
            // createFromQuery400M1Sync. Any other source page gets an empty instance from
            // createEboInstance.
            case "List400M2":
                return getRsc().createFromQuery400M1Sync(x).getEntity();
            default:
                return createEboInstance();
        }
    }
}
