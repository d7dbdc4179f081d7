/*
 * Base view page for app function 102M, showing one payroll record. onCreate resolves the function
 * and its View102M3 page from appMeta, which must be set beforehand, and the getters pass them to
 * CgViewFragment. queryEntityBG loads the record for the key from getKeyEbo through the 102M
 * resource.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.pal.android.data.EmpPayrollEbo;
import com.belvalia.pal.android.data.EmpPayrollQueryBean;
import com.belvalia.pal.android.meta.PALApp;
import com.belvalia.pal.android.resource.PAL102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PALView102M3CoreFragment extends CgViewFragment<EmpPayrollEbo, PAL102MRsc, EmpPayrollQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(PALView102M3CoreFragment.class);

    protected PALApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        viewPage = cgFunc.getPage("View102M3");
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

    protected EmpPayrollEbo queryEntityBG(Ids ids) {
        // populate EBO with incoming parameter(s).
        EmpPayrollEbo empPayrollEbo = getKeyEbo();

        EmpPayrollEbo dEbo = null;
        // Every from-page id, List102M2 or any other, leads to the same viewFromList102M2Sync
        // call; as a switch on a String, a null id throws NullPointerException before any branch.
        switch (getFromPageId()) {
            case "List102M2": {
                RestResult<EmpPayrollEbo> dResult = getRsc().viewFromList102M2Sync(empPayrollEbo, ids);
                dEbo = dResult.getEntity();
                break;
            }
            default: {
                RestResult<EmpPayrollEbo> dResult = getRsc().viewFromList102M2Sync(empPayrollEbo, ids);
                dEbo = dResult.getEntity();
                break;
            }
        }

        // The result's entity is returned as it is, so a result without an entity yields null.
        return dEbo;
    }
}
