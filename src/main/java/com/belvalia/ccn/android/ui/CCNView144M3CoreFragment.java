/*
 * Shows one GroupSummaryEbo read-only under function "144M". onCreate resolves the function and
 * its "View144M3" page from appMeta, which a subclass must set before this onCreate runs, and the
 * getters pass them and appMeta to CgViewFragment. queryEntityBG loads the entity in the
 * background from the key entity and the id of the page the user came from.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN144MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView144M3CoreFragment
    extends CgViewFragment<GroupSummaryEbo, CCN144MRsc, GroupSummaryQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(CCNView144M3CoreFragment.class);

    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so appMeta must already be assigned by then.
        cgFunc = appMeta.getFunction("144M");
        viewPage = cgFunc.getPage("View144M3");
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
    protected GroupSummaryEbo queryEntityBG(Ids ids) {
        final GroupSummaryEbo ebo;

        final GroupSummaryEbo keyEbo = getKeyEbo();
        final String fromPageId = getFromPageId();

        // The page id must be non-null to switch on it. The default label falls into the List144M2
        // case, so any other id, for example "Other", also uses viewFromList144M2Sync.
        switch (fromPageId) {
            default:
            case "List144M2":
                ebo  = getRsc().viewFromList144M2Sync(keyEbo, ids).getEntity();
            break;
        }

        return ebo;
    }
}
