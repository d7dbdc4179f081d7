/*
 * A grid page for function "ClockPunchReq4CCN113M", page "Grid113M10", listing `ClockPunchReqEbo`
 * items. `onCreate` looks up the function and page from `appMeta`, and the getters pass that
 * metadata to `CgGridFragment`.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCNClockPunchReq4CCN113MRsc;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNGrid113M10CoreFragment
        extends CgGridFragment<ClockPunchReqEbo, CCNClockPunchReq4CCN113MRsc, ClockPunchReqQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(CCNGrid113M10CoreFragment.class);
    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // `appMeta` must be injected before this runs; the function id differs from the short
        // "102M"/"151M" style used by the create pages.
        cgFunc = appMeta.getFunction("ClockPunchReq4CCN113M");
        viewPage = cgFunc.getPage("Grid113M10");
    }

    @Override
    protected CgApp getAppMeta()
    {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction()
    {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage()
    {
        // Returns the grid page, though the field is named `viewPage`.
        return viewPage;
    }
}
