/*
 * Base view page for app function 101M. onCreate resolves the function and its View101M1 page from
 * the app metadata, and the three getters hand them to CgViewFragment. queryEntityByCustomQueryBG
 * fetches a page of payroll records through the 101M resource with an empty query bean and returns
 * the first one.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.pal.android.data.EmpPayrollEbo;
import com.belvalia.pal.android.data.EmpPayrollQueryBean;
import com.belvalia.pal.android.meta.PALApp;
import com.belvalia.pal.android.resource.PAL101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PALView101M1CoreFragment extends CgViewFragment<EmpPayrollEbo, PAL101MRsc, EmpPayrollQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(PALView101M1CoreFragment.class);

    protected PALApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be set when this runs; PALView101M1CoreFragment_ assigns it in
        // init_ before calling super.onCreate.
        cgFunc = appMeta.getFunction("101M");
        viewPage = cgFunc.getPage("View101M1");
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

    protected EmpPayrollEbo queryEntityByCustomQueryBG(Ids ids) {
        EmpPayrollQueryBean queryBean = new EmpPayrollQueryBean();
        RestResult<Page<EmpPayrollEbo>> result = getRsc().execute101M1FromMenuSync(queryBean, ids);
        Page<EmpPayrollEbo> resuleEntity = result.getEntity();
        // The page must hold at least one record; only the first entry is returned and any others
        // are ignored.
        return resuleEntity.getList().get(0);
    }
}
