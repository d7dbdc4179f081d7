/*
 * Supplies the edit screen of the "400M" function. queryEntityBG loads the album being edited,
 * choosing the resource call by the page that opened this one and the key album it passed.
 * saveEntityBG sends the edited album to saveFromUpdate400M5Sync. appMeta must be set before
 * onCreate resolves cgFunc and the "Update400M5" page from it.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

//This is part of CgUpdateFragment code auto-generation.
public class BDAUpdate400M5CoreFragment extends CgUpdateFragment<AlbumEbo, BDA400MRsc, AlbumQueryBean> {
    protected BDAApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so getCgFunction and getCgPage return null until the next two
        // lines have run.
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("400M");
        createPage = cgFunc.getPage("Update400M5");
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
        return getRsc().saveFromUpdate400M5Sync(ebo, x);
    }

    @Override
    protected AlbumEbo queryEntityBG(Ids x) {
        final AlbumEbo keyEbo = getKeyEbo();
        final String fromPageId = getFromPageId();

        // From "List400M2" or "View400M3", the matching resource call loads the album for keyEbo.
        // Any other source id returns null, and a null fromPageId throws NullPointerException
        // here.
        switch (fromPageId) {
            case "List400M2":
                return getRsc().updateFromList400M2Sync(keyEbo, x).getEntity();
            case "View400M3":
                return getRsc().updateFromView400M3Sync(keyEbo, x).getEntity();
            default:
                return null;
        }
    }
}
