/*
 * Shows one tenant-app mapping for function 720M: onCreate resolves the function and its View720M2
 * page from appMeta, the CgViewFragment base reads them through the getters, and queryEntityBG
 * fetches the entity in the background through the 720M resource, using the key entity and the
 * given ids. appMeta must be non-null when onCreate runs.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.TenantAppMapEbo;
import com.cydador.acc.android.data.TenantAppMapQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC720MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ACCView720M2CoreFragment extends CgViewFragment<TenantAppMapEbo, ACC720MRsc, TenantAppMapQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(ACCView720M2CoreFragment.class);

    protected ACCApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("720M");
        viewPage = cgFunc.getPage("View720M2");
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
    protected TenantAppMapEbo queryEntityBG(Ids dataIds) {
        TenantAppMapEbo key = this.getKeyEbo();

        String fromPageId = this.getFromPageId();
        // A switch on a String throws NullPointerException when fromPageId is null; any other id,
        // such as List720M9, falls to default and makes the same viewFromList720M1Sync call as
        // List720M1.
        switch(fromPageId) {
            case "List720M1":
                return this.getRsc().viewFromList720M1Sync(key, dataIds).getEntity();
            default:
                return this.getRsc().viewFromList720M1Sync(key, dataIds).getEntity();
        }
    }

}
