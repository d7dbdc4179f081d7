/*
 * Sets up a CgUpdateFragment for ClockCfgEbo records under function "103M" and page "Update103M3".
 * onCreate resolves the function and page for the getters, and saveEntityBG passes records to
 * CCN103MRsc.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN103MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

@SuppressWarnings("rawtypes")
public class CCNUpdate103M3CoreFragment
        extends CgUpdateFragment<ClockCfgEbo, CCN103MRsc, ClockCfgQueryBean> {

    /**
     * Has to be assigned before onCreate, which immediately calls getFunction("103M") on it.
     */
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first; the getters return null until both lookups below have finished.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("103M");
        createPage = cgFunc.getPage("Update103M3");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.createPage;
    }

    @Override
    protected RestResult<ClockCfgEbo> saveEntityBG(ClockCfgEbo ebo, Ids parameters) {
        // Passes entity and Ids to the resource's Update103M3 save and returns its RestResult
        // without change.
        return getRsc().saveFromUpdate103M3Sync(ebo, parameters);
    }
}
