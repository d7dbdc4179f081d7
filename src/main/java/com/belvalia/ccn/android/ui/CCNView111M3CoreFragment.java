/*
 * Loads one clock punch request for the 111M view page and handles actions on it. onCreate
 * resolves the "111M" function and its "View111M3" page from appMeta, so appMeta must be set
 * before onCreate runs. The getters then hand these to CgViewFragment. queryEntityBG fetches the
 * entity for the current key, and executeOptionTaskBG handles the resubmit menu option.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN111MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView111M3CoreFragment extends CgViewFragment<ClockPunchReqEbo, CCN111MRsc, ClockPunchReqQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNView111M3CoreFragment.class);

    private CgPage viewPage;
    private CgFunction cgFunc;

    protected CCNApp appMeta;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("111M");
        viewPage = cgFunc.getPage("View111M3");
    }

    @Override
    protected CgApp getAppMeta() { return appMeta; }

    @Override
    protected CgFunction getCgFunction() { return cgFunc; }

    @Override
    public CgPage getCgPage() { return viewPage; }

    @Override
    protected ClockPunchReqEbo queryEntityBG(Ids extraIds) {
        ClockPunchReqEbo key = getKeyEbo();
        String fromPageId = getFromPageId();

        RestResult<ClockPunchReqEbo> result = null;

        // Every source page id, including unknown ones, sends the same viewFromList111M2Sync
        // request.
        switch(fromPageId) {
            case "List111M2":
                result = getRsc().viewFromList111M2Sync(key, extraIds);
                break;
            default:
                result = getRsc().viewFromList111M2Sync(key, extraIds);
        }

        // Only the entity of the result is returned; the success flag is not read here.
        return result.getEntity();
    }

    @Override
    protected ClockPunchReqEbo executeOptionTaskBG(int optionMenuId, ClockPunchReqEbo ebo, Ids extraIds) {
        // Only the resubmit option sends a request; any other menu id returns null.
        if (R.id.option_resubmit == optionMenuId) {
            RestResult<ClockPunchReqEbo> result = getRsc().resubmitFromView111M3Sync(ebo, extraIds);
            return result.getEntity();
        }

        return null;
    }

}
