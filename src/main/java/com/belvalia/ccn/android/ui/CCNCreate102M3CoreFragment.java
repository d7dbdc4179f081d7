/*
 * A create page for function "102M", page "Create102M3", editing a `ClockPunchReqEbo`. `onCreate`
 * resolves the function and page metadata from `appMeta`, and the getters hand them to
 * `CgCreateFragment`. Saving goes through `saveFromCreate102M3Sync`.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CCNCreate102M3CoreFragment
        extends CgCreateFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean>
{

    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // `appMeta` must already be set when this runs; the subclass assigns it before calling
        // this `onCreate`.
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Create102M3");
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
        return createPage;
    }

    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids ids)
    {
        // A synchronous resource call that blocks the calling thread.
        return getRsc().saveFromCreate102M3Sync(ebo, ids);
    }

}
