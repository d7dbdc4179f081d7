package com.belvalia.bts.android.ui;

import android.os.Bundle;

import com.belvalia.bts.R;
import com.belvalia.bts.android.data.TimesheetEbo;
import com.belvalia.bts.android.data.TimesheetQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTS101MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

/**
 * View page View101M3 of function 101M; appMeta must be injected before onCreate.
 */
public class BTSView101M3CoreFragment
	extends CgViewFragment<TimesheetEbo, BTS101MRsc, TimesheetQueryBean> {

// BEGIN_FRAGMENT_APPMETA_FIELD
    protected BTSApp appMeta;
// END_FRAGMENT_APPMETA_FIELD

/*BEGIN_NON_BELVALIA_FIELD*/
/*END_NON_BELVALIA_FIELD*/

// BEGIN_FRAGMENT_CG_FIELD
    private CgFunction cgFunc;
    private CgPage viewPage;
// END_FRAGMENT_CG_FIELD

// BEGIN_FRAGMENT_ON_CREATE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("101M");
        this.viewPage = cgFunc.getPage("View101M3");
    }
// END_FRAGMENT_ON_CREATE

    @Override
    protected CgApp getAppMeta() {
// BEGIN_BELVALIA_GEN getAppMeta
        return this.appMeta;
// END_BELVALIA_GEN
    }

    @Override
    protected CgFunction getCgFunction() {
// BEGIN_BELVALIA_GEN getCgFunction
        return this.cgFunc;
// END_BELVALIA_GEN
    }

    @Override
    public CgPage getCgPage() {
// BEGIN_BELVALIA_GEN getCgPage
        return this.viewPage;
// END_BELVALIA_GEN
    }

/*BEGIN_NON_BELVALIA_METHOD*/
/*END_NON_BELVALIA_METHOD*/


    /**
     * Only delete calls the server from here; update and addRemark open their own pages.
     */
    @Override
    protected TimesheetEbo executeOptionTaskBG(int optionId, TimesheetEbo keyEbo, Ids ids) {
// BEGIN_BELVALIA_GEN executeOptionTaskBG
        if (optionId == R.id.option_delete) {
            getRsc().deleteFromView101M3Sync(keyEbo, ids);
        }
        return null;
// END_BELVALIA_GEN
    }


}
