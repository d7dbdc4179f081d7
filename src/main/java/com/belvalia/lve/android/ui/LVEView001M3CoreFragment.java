/*
 * Sets up a generic view screen for SvcCfgEbo entities under function "001M" and page "View001M3",
 * both taken from the app metadata in onCreate. It does not load by key. It overrides
 * queryEntityByCustomQueryBG to run a query with a new query bean and the request ids, and returns
 * the entity from the result.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.SvcCfgEbo;
import com.belvalia.lve.android.data.SvcCfgQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE001MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEView001M3CoreFragment extends CgViewFragment<SvcCfgEbo, LVE001MRsc, SvcCfgQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(LVEView001M3CoreFragment.class);

    private CgFunction cgFunc;
    private CgPage viewPage;

    /**
     * Must be set before onCreate runs, which reads it.
     */
    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("001M");
        viewPage = cgFunc.getPage("View001M3");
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
    protected SvcCfgEbo queryEntityByCustomQueryBG(Ids reqIds) {
        // Nothing is set on the new bean before it is passed to the query.
        SvcCfgQueryBean queryBean = new SvcCfgQueryBean();
        RestResult<SvcCfgEbo> result = getRsc().execute001M3FromMenuSync(queryBean, reqIds);
        return result.getEntity();
    }

}
