/*
 * Binds grid page Grid101M10 of function LeaveFlowLog4LVE101M to the base grid fragment for leave
 * flow log entries. onCreate lets the base class run first, then looks both up from appMeta; the
 * three getters hand them back and return null if called before onCreate finishes.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveFlowLogEbo;
import com.belvalia.lve.android.data.LeaveFlowLogQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVELeaveFlowLog4LVE101MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEGrid101M10CoreFragment extends CgGridFragment<LeaveFlowLogEbo, LVELeaveFlowLog4LVE101MRsc, LeaveFlowLogQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(LVEGrid101M10CoreFragment.class);

    /**
     * Must be set before onCreate, which dereferences it.
     */
    protected LVEApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("LeaveFlowLog4LVE101M");
        viewPage = cgFunc.getPage("Grid101M10");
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
}
