/*
 * Supplies the 103M check-in view fragment with its metadata and data source. On creation it
 * resolves function "103M" and its page "View103M3" from the injected app metadata and hands them
 * to the base view fragment through the overridden getters. The shown entity is loaded on the
 * background path through the 103M resource.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN103MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class CKNView103M3CoreFragment extends CgViewFragment<CheckInEbo, CKN103MRsc, CheckInQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CKNView103M3CoreFragment.class);
    @App
    protected CKNApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be assigned here; the subclass sets it in init_ before calling this
        // method, and the getPage call below depends on this lookup succeeding.
        this.cgFunc = appMeta.getFunction("103M");
        this.viewPage = cgFunc.getPage("View103M3");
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
    protected CheckInEbo queryEntityBG(Ids kIds) {
        CheckInEbo qKey = getKeyEbo();
        // The List103M2 case and the default both reach the same request, so every source page
        // loads through viewFromList103M2Sync with the key entity and ids.
        switch(getFromPageId()) {
            case "List103M2":
            default:
                return getRsc().viewFromList103M2Sync(qKey, kIds).getEntity();
        }
    }

    @Override
    public CgPage getCgPage() {
        return viewPage;
    }

}
