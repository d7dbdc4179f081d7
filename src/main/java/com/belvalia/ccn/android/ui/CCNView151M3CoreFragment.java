package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN151MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View page "View151M3" of function "151M": one employee's punch record, with the admin make-up,
 * appeal and adjust entries and delete as options.
 */
public class CCNView151M3CoreFragment extends CgViewFragment<ClockPunchReqEbo, CCN151MRsc, ClockPunchReqQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNView151M3CoreFragment.class);

    protected CCNApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be injected at this point, or this line throws.
        cgFunc = appMeta.getFunction("151M");
        viewPage = cgFunc.getPage("View151M3");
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
    protected ClockPunchReqEbo queryEntityBG(Ids ids) {
        ClockPunchReqEbo keyEbo = getKeyEbo();

        ClockPunchReqEbo retEbo = null;
        // Every source page, List151M2 or otherwise, uses the List151M2 view call.
        switch (getFromPageId()) {
        case "List151M2":
        default:
            retEbo = getRsc().viewFromList151M2Sync(keyEbo, ids).getEntity();
            break;
        }
        return retEbo;
    }

    @Override
    protected ClockPunchReqEbo executeOptionTaskBG(int optionId, ClockPunchReqEbo keyEbo, Ids ids) {
        // The three admin entries return the record the next update page opens with; delete and
        // unknown options return null.
        if (R.id.option_adminmakeupentry == optionId) {
            return getRsc().adminMakeUpEntryFromView151M3Sync(keyEbo, ids).getEntity();
        } else if (R.id.option_adminappealentry == optionId) {
            return getRsc().adminAppealEntryFromView151M3Sync(keyEbo, ids).getEntity();
        } else if (R.id.option_adminadjustentry == optionId) {
            return getRsc().adminAdjustEntryFromView151M3Sync(keyEbo, ids).getEntity();
        } else if (R.id.option_delete == optionId) {
            getRsc().deleteFromView151M3Sync(keyEbo, ids);
        }
        return null;
    }
}
