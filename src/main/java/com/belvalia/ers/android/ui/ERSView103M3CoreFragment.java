/*
 * Backs the View103M3 view page of function 103M. onCreate looks up the function and page by name
 * from appMeta, and getCgFunction and getCgPage return them. queryEntityBG fetches the ExpenseEbo
 * to display through ERS103MRsc. No option handling is defined here.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS103MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSView103M3CoreFragment extends CgViewFragment<ExpenseEbo, ERS103MRsc, ExpenseQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(ERSView103M3CoreFragment.class);

    protected ERSApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups must run before getCgFunction or getCgPage is used, since until then both
        // return null.
        cgFunc = appMeta.getFunction("103M");
        viewPage = cgFunc.getPage("View103M3");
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
    protected ExpenseEbo queryEntityBG(Ids ids) {
        ExpenseEbo keyEbo = getKeyEbo();

        String fromPageId = getFromPageId();

        // Any origin page, including those other than List103M2, is loaded by
        // viewFromList103M2Sync using the key entity from getKeyEbo. A null page id makes this
        // switch throw NullPointerException.
        switch (fromPageId) {
            case "List103M2":
                keyEbo = getRsc().viewFromList103M2Sync(keyEbo, ids).getEntity();
                break;
            default:
                keyEbo = getRsc().viewFromList103M2Sync(keyEbo, ids).getEntity();
                break;
        }

        return keyEbo;
    }

    @Override
    public CgPage getCgPage() {
        return viewPage;
    }

}
