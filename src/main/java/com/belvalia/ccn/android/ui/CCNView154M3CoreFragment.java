/*
 * Supplies the 154M function's View154M3 page to the CgViewFragment base: onCreate looks up the
 * function and page in appMeta, the three getters return them, and queryEntityBG loads the
 * displayed entity through the resource. appMeta is not assigned in this class, so a subclass must
 * set it before this onCreate runs, or the lookup on the next line throws NullPointerException.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN154MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView154M3CoreFragment extends CgViewFragment<ClockPunchReqEbo, CCN154MRsc, ClockPunchReqQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNView154M3CoreFragment.class);

    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("154M");
        viewPage = cgFunc.getPage("View154M3");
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


    @Override
    protected ClockPunchReqEbo queryEntityBG(Ids oid) {
        ClockPunchReqEbo keyEbo = getKeyEbo();
        String fromPageId = getFromPageId();
        // A switch on a String needs fromPageId to be non-null. Every value, whether "List154M2"
        // or anything else, reaches the single branch that loads the entity from the key entity
        // and oid.
        switch (fromPageId) {
            case "List154M2":
                default: {  //當你的view fragment可以多個場景進入時, 當為default是, 系統會抓List的入口方式
                return (ClockPunchReqEbo) getRsc().viewFromList154M2Sync(keyEbo, oid).getEntity();
            }
        }
    }

}
