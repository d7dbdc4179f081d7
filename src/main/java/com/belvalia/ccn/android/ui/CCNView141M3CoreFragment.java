/*
 * Shows one ClockPunchReqEbo read-only under function "141M". onCreate resolves the function and
 * its "View141M3" page from appMeta, and the three getters hand them and appMeta to
 * CgViewFragment. appMeta must be set by a subclass before this onCreate reads it. queryEntityBG
 * loads the entity in the background from the key entity and the id of the page the user came
 * from.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN141MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView141M3CoreFragment
    extends CgViewFragment<ClockPunchReqEbo, CCN141MRsc, ClockPunchReqQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(CCNView141M3CoreFragment.class);

    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getPage is called on the function just resolved, so the page lookup depends on "141M"
        // being found in appMeta.
        cgFunc = appMeta.getFunction("141M");
        viewPage = cgFunc.getPage("View141M3");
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

        // Switching on a String needs a non-null page id. The default label shares the List141M2
        // branch, so an id such as "Other" also loads through viewFromList141M2Sync with the same
        // key entity and ids.
        switch (fromPageId) {
            default:
            case "List141M2":
                ebo  = getRsc().viewFromList141M2Sync(keyEbo, ids).getEntity();
            break;
        }

        return ebo;
    }
}
