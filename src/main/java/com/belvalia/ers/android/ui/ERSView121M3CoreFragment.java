/*
 * Loads one ExpenseEbo for the View121M3 page of function 121M and runs its one extra option on
 * it. onCreate looks up the function and page from appMeta. The base class reads them back through
 * getAppMeta, getCgFunction and getCgPage, so those getters return null until onCreate has run.
 * queryEntityBG and executeOptionTaskBG both call the resource from getRsc and return the entity
 * carried in its result.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.R;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS121MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSView121M3CoreFragment extends CgViewFragment<ExpenseEbo, ERS121MRsc, ExpenseQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(ERSView121M3CoreFragment.class);
    
    protected ERSApp appMeta;
    private CgPage viewPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta is never assigned in this class, so it must be filled in before onCreate or this
        // line throws NullPointerException.
        cgFunc = appMeta.getFunction("121M");
        viewPage = cgFunc.getPage("View121M3");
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
        // The key entity from getKeyEbo goes in as the lookup key, and the fetched entity replaces
        // it.
        ExpenseEbo expenseEbo = getKeyEbo();
        String fromPageId = getFromPageId();

        // A null page id throws NullPointerException here; both branches make the same call, so
        // every other id loads the same way as List121M2.
        switch (fromPageId) {
            case "List121M2":
                expenseEbo = ((ERS121MRsc) getRsc()).viewFromList121M2Sync(expenseEbo, ids).getEntity();
                break;
            default:
                expenseEbo = ((ERS121MRsc) getRsc()).viewFromList121M2Sync(expenseEbo, ids).getEntity();
        }
        return expenseEbo;
    }

    @Override
    protected ExpenseEbo executeOptionTaskBG(int id, ExpenseEbo ebo, Ids ids) {
        // Any option id other than the escalate option leaves this null, and null is returned.
        ExpenseEbo expenseEbo = null;

        if (R.id.option_escalateexpenseextentry == id ) {
            expenseEbo = (ExpenseEbo) ((ERS121MRsc) getRsc()).escalateExpenseExtEntryFromView121M3Sync(ebo, ids).getEntity();
        }

        return expenseEbo;
    }
}
