/*
 * Base fragment for the 153M3 view page: it resolves its function and page metadata and loads the
 * AdminLogEbo to display. onCreate looks up function 153M and page View153M3 through appMeta and
 * caches them for the three getters. queryEntityBG fetches the entity through the resource's
 * List153M2 view call, using the key entity and the extra context.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.AdminLogQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN153MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView153M3CoreFragment extends CgViewFragment<AdminLogEbo, CCN153MRsc, AdminLogQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(CCNView153M3CoreFragment.class);
    /**
     * Must be assigned before onCreate; CCNView153M3CoreFragment_ does this in init_.
     */
    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // appMeta is read here, so it must be non-null before this point; the getters return null
        // until onCreate has run.
        cgFunc = appMeta.getFunction("153M");
        viewPage = cgFunc.getPage("View153M3");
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
        // Every source page id, including unknown ones, reaches the List153M2 call, because that
        // case falls through to default.
        switch (getFromPageId()) {
        case "List153M2":
        default:
            retEbo = getRsc().viewFromList153M2Sync(keyEbo, extraCtx).getEntity();
            break;
        }
        return retEbo;
    }
}
