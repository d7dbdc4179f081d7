/*
 * Supplies the detail screen of the "400M" function. onCreate resolves the "View400M3" page.
 * queryEntityBG loads the album to display from the key album handed over by the opening page.
 * appMeta must be assigned before onCreate reads it.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//This is part of CgViewFragment code auto-generation.
public class BDAView400M3CoreFragment extends CgViewFragment<AlbumEbo, BDA400MRsc, AlbumQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(BDAView400M3CoreFragment.class);

    protected BDAApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so getCgFunction and getCgPage return null until the two
        // lines below have run.
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("400M");
        viewPage = cgFunc.getPage("View400M3");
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
        return viewPage;
    }

    @Override
    protected AlbumEbo queryEntityBG(Ids x) {
        AlbumEbo keyEbo = getKeyEbo();
        final String fromPageId = getFromPageId();

        // Both branches make the same viewFromList400M2Sync call with keyEbo, so the source page
        // id does not change the result. A null id still throws NullPointerException in this
        // switch.
        switch (fromPageId) {
            case "List400M2":
                return getRsc().viewFromList400M2Sync(keyEbo, x).getEntity();
            default:
                return getRsc().viewFromList400M2Sync(keyEbo, x).getEntity();
        }
    }
}
