/*
 * Shows one ClockPunchReqEbo read-only under function "145M". onCreate resolves the function and
 * its "View145M3" page from appMeta, which a subclass must set before this onCreate runs, and the
 * getters pass them to CgViewFragment. queryEntityBG loads the entity in the background from the
 * key entity and the id of the page the user came from.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN145MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView145M3CoreFragment
    extends CgViewFragment<ClockPunchReqEbo, CCN145MRsc, ClockPunchReqQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(CCNView145M3CoreFragment.class);

    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so appMeta must already be assigned by then.
        cgFunc = appMeta.getFunction("145M");
        viewPage = cgFunc.getPage("View145M3");
    }
    
    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }
    
    /**
     * @see com.belvalia.codegen.fragment.CgViewFragment#getCgPage()
     */
    @Override
    public CgPage getCgPage() {
        return viewPage;
    }

    @Override
    protected ClockPunchReqEbo queryEntityBG(Ids ids) {
        final ClockPunchReqEbo ebo;

        final ClockPunchReqEbo keyEbo = getKeyEbo();
        final String fromPageId = getFromPageId();

        // The page id must be non-null to switch on it. The default label falls into the List145M2
        // case, so any other id, for example "Other", also uses viewFromList145M2Sync.
        switch (fromPageId) {
            default:
            case "List145M2":
                ebo  = getRsc().viewFromList145M2Sync(keyEbo, ids).getEntity();
            break;
        }

        return ebo;
    }
}
