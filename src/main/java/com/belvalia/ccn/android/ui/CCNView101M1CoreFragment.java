/*
 * Binds the view page "View101M1" of function "101M" to the base view fragment for ClockCfgEbo.
 * onCreate resolves the function and the page from appMeta after the parent's setup, so appMeta
 * must be set before onCreate runs. To load the entity, queryEntityByCustomQueryBG sends an empty
 * ClockCfgQueryBean with the given ids through the resource's execute101M1FromMenuSync and returns
 * a single row of the resulting page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN101MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Android Fragment class for presentation page "View101M1" in function
 * "101M".
 */
@SuppressWarnings("unused")
public class CCNView101M1CoreFragment
        extends CgViewFragment<ClockCfgEbo, CCN101MRsc, ClockCfgQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNView101M1CoreFragment.class);

    protected CCNApp appMeta;
    private CgPage viewPage;
    private CgFunction cgFunc;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("101M");
        viewPage = cgFunc.getPage("View101M1");
    }

    @Override
    public CgPage getCgPage() {
        return viewPage;
    }

    @Override
    protected ClockCfgEbo queryEntityByCustomQueryBG(Ids ids) {
        // No filter fields are set on the bean, so the rows returned depend only on the ids and on
        // the resource call.
        ClockCfgQueryBean queryBean = new ClockCfgQueryBean();
        RestResult<Page<ClockCfgEbo>> restResult = getRsc().execute101M1FromMenuSync(queryBean, ids);
        // Takes the first row only, or null for an empty list; any further rows are ignored.
        return restResult.getEntity().getList().isEmpty() ? null : restResult.getEntity().getList().get(0);
    }
}
