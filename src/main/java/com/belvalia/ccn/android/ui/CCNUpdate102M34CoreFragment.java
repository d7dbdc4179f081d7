/*
 * Sets up a CgUpdateFragment for ClockPunchReqEbo records under function "102M" and page
 * "Update102M34". onCreate looks up the function and page once. The getters then hand them and
 * appMeta to the base class, and saving is passed on to CCN102MRsc.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

@SuppressWarnings("rawtypes")
public class CCNUpdate102M34CoreFragment
        extends CgUpdateFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean> {

    /**
     * Must be set before onCreate runs, because onCreate calls getFunction on it; the generated
     * subclass assigns it in init_ just ahead of super.onCreate.
     */
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super runs first and the lookups follow, so getCgFunction and getCgPage return null
        // until this method finishes.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Update102M34");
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
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids parameters) {
        // Passes the same entity and Ids to the resource's Update102M34 save and returns its
        // RestResult unchanged.
        return getRsc().saveFromUpdate102M34Sync(ebo, parameters);
    }
}
