/*
 * Loads one ExpenseEbo for page View143M3 of function 143M, without option actions. Function and
 * page are resolved in onCreate, after the base onCreate, and served to the base class by the
 * getters; queryEntityBG asks the resource from getRsc for the entity matching the key.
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
import com.belvalia.ers.android.resource.ERS143MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSView143M3CoreFragment extends CgViewFragment<ExpenseEbo, ERS143MRsc, ExpenseQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(ERSView143M3CoreFragment.class);
    
    protected ERSApp appMeta;
    private CgPage viewPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta is not set anywhere in this class, so it must already be filled in or this call
        // throws NullPointerException.
        cgFunc = appMeta.getFunction("143M");
        viewPage = cgFunc.getPage("View143M3");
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
    protected ExpenseEbo queryEntityBG(Ids ids) {
        ExpenseEbo expenseEbo = getKeyEbo();
        String fromPageId = getFromPageId();

        // A null page id throws NullPointerException; List143M2 and the default branch issue the
        // identical call, and its entity replaces the key from getKeyEbo.
        switch (fromPageId) {
            case "List143M2":
                expenseEbo = ((ERS143MRsc) getRsc()).viewFromList143M2Sync(expenseEbo, ids).getEntity();
                break;
            default:
                expenseEbo = ((ERS143MRsc) getRsc()).viewFromList143M2Sync(expenseEbo, ids).getEntity();
        }
        return expenseEbo;
    }

}
