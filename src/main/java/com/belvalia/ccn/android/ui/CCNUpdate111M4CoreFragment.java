/*
 * Binds the generic update screen to the "111M" function and its "Update111M4" page for clock
 * punch request entities. onCreate looks up both, and the three getters then return them. Saving
 * goes through saveFromUpdate111M4Sync on the resource. Loading the entity to edit depends on
 * which page opened this one.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN111MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CCNUpdate111M4CoreFragment extends CgUpdateFragment<ClockPunchReqEbo, CCN111MRsc, ClockPunchReqQueryBean> {
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first, and appMeta must already be non-null here because it
        // is dereferenced on the next line.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("111M");
        createPage = cgFunc.getPage("Update111M4");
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
        return createPage;
    }

    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate111M4Sync(ebo, ids);
    }

    @Override
    protected ClockPunchReqEbo queryEntityBG(Ids ids) {
        ClockPunchReqEbo ebo = this.getKeyEbo();
        // Only an arrival from View111M3 loads an entity, using the key entity and ids for the
        // lookup. Any other origin page falls through to the null return.
        switch (this.getFromPageId()) {
            case "View111M3":
                return getRsc().updateFromView111M3Sync(ebo, ids).getEntity();
        }

        return null;
    }
}
