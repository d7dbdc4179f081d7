/*
 * Supplies the metadata for a grid of timesheet details. onCreate resolves function
 * "TimesheetDetail4BTS101M" and its page "Grid101M11" from appMeta, and the getters expose them
 * along with appMeta.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;

import com.belvalia.bts.android.data.TimesheetDetailEbo;
import com.belvalia.bts.android.data.TimesheetDetailQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTSTimesheetDetail4BTS101MRsc;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class BTSGrid101M11CoreFragment extends CgGridFragment<TimesheetDetailEbo, BTSTimesheetDetail4BTS101MRsc, TimesheetDetailQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(BTSGrid101M11CoreFragment.class);
    /**
     * Has to be set before onCreate, which dereferences it immediately after the superclass call.
     */
    protected BTSApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first, so during it cgFunc and viewPage have not yet been
        // assigned.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("TimesheetDetail4BTS101M");

        viewPage = cgFunc.getPage("Grid101M11");
    }

    @Override
    protected CgApp getAppMeta(){
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    public CgPage getCgPage() {
        return this.viewPage;
    }
}
