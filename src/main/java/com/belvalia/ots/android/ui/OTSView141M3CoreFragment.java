/*
 * Shows one OvertimeReqEbo record on a detail page. onCreate takes function "141M" from the
 * injected app metadata and then its page "View141M3". The getters hand the app metadata, function
 * and page to the CgViewFragment base. queryEntityBG loads the record through the resource's
 * synchronous view call.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS141MRsc;
import com.ralvovo.ama.data.Ids;

import org.androidannotations.annotations.Bean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OTSView141M3CoreFragment extends CgViewFragment<OvertimeReqEbo, OTS141MRsc, OvertimeReqQueryBean> {
    // ----- Fields -----
    private static Logger logger = LoggerFactory.getLogger(OTSView141M3CoreFragment.class);

    /**
     * Injected by AndroidAnnotations. onCreate reads it, so it must be set before onCreate runs.
     */
    @Bean
    protected OTSApp appMeta;

    /**
     * Null until onCreate runs, so getCgFunction and getCgPage return null if they are called
     * earlier.
     */
    private CgFunction cgFunc;
    private CgPage viewPage;

    // ----- Lifecycle -----
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs first, and only then are the function and page looked up.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("141M");
        // The page is looked up inside the function just fetched, so "View141M3" has to be a page
        // of "141M".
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

    @Override
    public CgPage getCgPage() {
        return viewPage;
    }

    /**
     * Builds the lookup from the base fragment's key entity and the given ids, and returns the
     * entity from the resource's response. Every page id, "List141M2" or any other, ends up in the
     * same viewFromList141M2Sync call.
     */
    @Override
    protected OvertimeReqEbo queryEntityBG(Ids ids) {
        OvertimeReqEbo keyEbo = getKeyEbo();

        switch (getFromPageId()) {
        case "List141M2":
            return getRsc().viewFromList141M2Sync(keyEbo, ids).getEntity();
        default:
            return getRsc().viewFromList141M2Sync(keyEbo, ids).getEntity();
        }
    }
}
