/*
 * The base onCreate runs first, then function "152M" and its page "View152M3" are resolved from
 * appMeta and kept for the CgViewFragment getters. queryEntityBG builds the request from getKeyEbo
 * and the given Ids and returns the entity carried by the response.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.AdminLogQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN152MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads one AdminLogEbo for page View152M3 of function 152M through the CCN152MRsc resource.
 */
public class CCNView152M3CoreFragment extends CgViewFragment<AdminLogEbo, CCN152MRsc, AdminLogQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(CCNView152M3CoreFragment.class);
    /**
     * onCreate dereferences this field right after super.onCreate, so it must already be assigned
     * by then.
     */
    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With appMeta unset, this throws a NullPointerException.
        cgFunc = appMeta.getFunction("152M");
        viewPage = cgFunc.getPage("View152M3");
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
        return viewPage;
    }

    @Override
    protected AdminLogEbo queryEntityBG(Ids extraCtx) {
        AdminLogEbo keyEbo = getKeyEbo();

        AdminLogEbo retEbo = null;
        // Every source page, List152M2 or otherwise, uses the List152M2 view call.
        switch (getFromPageId()) {
        case "List152M2":
        default:
            // The entity taken from this response is what queryEntityBG returns; it is null only
            // if the response carries none.
            retEbo = getRsc().viewFromList152M2Sync(keyEbo, extraCtx).getEntity();
            break;
        }
        return retEbo;
    }
}
