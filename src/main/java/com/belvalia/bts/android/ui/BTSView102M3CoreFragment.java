package com.belvalia.bts.android.ui;

import android.os.Bundle;

import com.belvalia.bts.android.data.ProjectEbo;
import com.belvalia.bts.android.data.ProjectQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTS102MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

/**
 * View page View102M3 of function 102M; appMeta must be injected before onCreate.
 */
public class BTSView102M3CoreFragment
	extends CgViewFragment<ProjectEbo, BTS102MRsc, ProjectQueryBean> {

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
        this.cgFunc = appMeta.getFunction("102M");
        this.viewPage = cgFunc.getPage("View102M3");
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


    @Override
    protected ProjectEbo queryEntityBG(Ids ids) {
// BEGIN_BELVALIA_GEN queryEntityBG
        ProjectEbo keyEbo = getKeyEbo();
        // List102M2 is the only page that opens this one.
        switch (getFromPageId()) {
            case "List102M2":
            default:
                return getRsc().viewFromList102M2Sync(keyEbo, ids).getEntity();
        }
// END_BELVALIA_GEN
    }


}
