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

/**
 * Update fragment for function "102M", page "Update102M31", editing a clock punch request.
 */
public class CCNUpdate102M31CoreFragment extends CgUpdateFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean> {
    protected CCNApp appMeta;

    private CgPage createPage;
    private CgFunction cgFunc;

    /**
     * appMeta must be set before this runs; the page field is named createPage but holds the
     * update page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Update102M31");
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

    /**
     * Saves through the update-specific call for page Update102M31, synchronously, so this must
     * not run on the UI thread; the result is returned as is.
     */
    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate102M31Sync(ebo, ids);
    }
}
