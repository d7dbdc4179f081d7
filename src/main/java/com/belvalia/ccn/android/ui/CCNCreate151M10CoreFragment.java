/*
 * A create page for function "151M", page "Create151M10", working on `ClockPunchReqEbo`.
 * `onCreate` looks up its metadata from `appMeta` for the base fragment. The starting entity
 * depends on the page that opened it: coming from "List151M2", it is built by a query call; from
 * anywhere else, a new blank instance is used. Saves go through `saveFromCreate151M10Sync`.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN151MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CCNCreate151M10CoreFragment
        extends CgCreateFragment<ClockPunchReqEbo, CCN151MRsc, ClockPunchReqQueryBean>
{

    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // Requires `appMeta` to be set first by the subclass.
        cgFunc = appMeta.getFunction("151M");
        createPage = cgFunc.getPage("Create151M10");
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
        return getRsc().saveFromCreate151M10Sync(ebo, ids);
    }

    @Override
    protected ClockPunchReqEbo queryEntityBG( Ids ids )
    {
        // Example: coming from "List151M2", the entity comes from `createFromQuery151M1Sync(ids)`;
        // "Empty" or any other id gets `createEboInstance()`.
        String fromPageId = getFromPageId();
        switch(fromPageId) {
            case "List151M2":
                RestResult<ClockPunchReqEbo> reuslt = getRsc().createFromQuery151M1Sync(ids);
                return reuslt.getEntity();
            case "Empty":
            default:
                return createEboInstance();
        }
    }
}
