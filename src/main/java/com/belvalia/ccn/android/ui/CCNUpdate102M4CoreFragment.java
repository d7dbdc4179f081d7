/*
 * Sets up a CgUpdateFragment for ClockPunchReqEbo records under function "102M" and page
 * "Update102M4". onCreate resolves the function and page that the getters return, and saveEntityBG
 * hands the record to CCN102MRsc.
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
public class CCNUpdate102M4CoreFragment
        extends CgUpdateFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean> {

    /**
     * Has to be set before onCreate, since onCreate looks up "102M" through it and a null
     * reference would throw.
     */
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lookups run after the base class's onCreate, so the getters return null until this
        // method has returned.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Update102M4");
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
        // Forwards entity and Ids to the Update102M4 save on the resource, returning that
        // RestResult directly.
        return getRsc().saveFromUpdate102M4Sync(ebo, parameters);
    }
}
