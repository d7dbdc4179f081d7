/*
 * Shows one member request for function 731M: onCreate resolves the function and its View731M3
 * page from appMeta, the CgViewFragment base reads them through the getters, and queryEntityBG
 * fetches the entity in the background through the 731M resource, using the key entity and the
 * given ids. appMeta must be non-null when onCreate runs.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC731MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ACCView731M3CoreFragment extends CgViewFragment<MemberReqEbo, ACC731MRsc, MemberReqQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(ACCView731M3CoreFragment.class);

    protected ACCApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("731M");
        viewPage = cgFunc.getPage("View731M3");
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
    protected MemberReqEbo queryEntityBG(Ids dataIds) {
        MemberReqEbo key = this.getKeyEbo();

        String fromPageId = this.getFromPageId();
        // A switch on a String throws NullPointerException when fromPageId is null; any other id,
        // such as List731M9, falls to default and makes the same viewFromList731M2Sync call as
        // List731M2.
        switch(fromPageId) {
            case "List731M2":
                return this.getRsc().viewFromList731M2Sync(key, dataIds).getEntity();
            default:
                return this.getRsc().viewFromList731M2Sync(key, dataIds).getEntity();
        }
    }

}
