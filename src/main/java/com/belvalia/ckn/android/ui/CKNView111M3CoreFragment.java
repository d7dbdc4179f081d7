/*
 * Supplies the 111M check-in view fragment. On creation it resolves function "111M" and page
 * "View111M3" from the injected app metadata and exposes them to the base view fragment. It loads
 * the shown entity in the background through the 111M resource, choosing the request by the page
 * the user came from.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN111MRsc;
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
public class CKNView111M3CoreFragment extends CgViewFragment<CheckInEbo, CKN111MRsc, CheckInQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CKNView111M3CoreFragment.class);
    @App
    protected CKNApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be assigned here; the subclass sets it in init_ before calling this
        // method.
        this.cgFunc = appMeta.getFunction("111M");
        this.viewPage = cgFunc.getPage("View111M3");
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
        // Coming from List112M2 uses the List112M2 request. List111M2 and any other page id, for
        // example one not listed here, use the List111M2 request.
        switch(getFromPageId()) {
            case "List111M2":
                return getRsc().viewFromList111M2Sync(qKey, kIds).getEntity();
            case "List112M2":
                return getRsc().viewFromList112M2Sync(qKey, kIds).getEntity();
            default:
                return getRsc().viewFromList111M2Sync(qKey, kIds).getEntity();
        }
    }

    @Override
    public CgPage getCgPage() {
        return viewPage;
    }

}
