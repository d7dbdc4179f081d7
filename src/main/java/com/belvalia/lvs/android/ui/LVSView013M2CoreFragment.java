/*
 * Detail view of a single leave request built on CgViewFragment. onCreate resolves function "013M"
 * and page "View013M2" from appMeta, and the getters give them to the base class. To load the
 * record, queryEntityBG takes the key entity from getKeyEbo and fetches the full entity through
 * the resource's List013M1 view call.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS013MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVSView013M2CoreFragment extends CgViewFragment<LeaveRequestEbo, LVS013MRsc, LeaveRequestQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(LVSView013M2CoreFragment.class);
    /**
     * Must be set before onCreate, which dereferences it for the function lookup.
     */
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("013M");
        viewPage = cgFunc.getPage("View013M2");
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

    /**
     * Builds the entity by passing the key ebo and ids to viewFromList013M1Sync and unwrapping
     * getEntity; the source page "List013M1" and any other source page take the same call. A null
     * page id throws NullPointerException in the string switch.
     */
    @Override
    protected LeaveRequestEbo queryEntityBG(Ids ids) {
        final LeaveRequestEbo ebo = getKeyEbo();
        switch (getFromPageId()) {
            case "List013M1": {
                return getRsc().viewFromList013M1Sync(ebo, ids).getEntity();
            }
            default: {
                return getRsc().viewFromList013M1Sync(ebo, ids).getEntity();
            }
        }
    }
}
