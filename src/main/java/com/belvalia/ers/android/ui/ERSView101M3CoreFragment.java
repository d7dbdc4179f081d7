/*
 * Backs the View101M3 view page of function 101M for an ExpenseEbo. onCreate resolves the function
 * and page from appMeta, and queryEntityBG loads the entity shown. executeOptionTaskBG runs the
 * delete and submit-expense options against ERS101MRsc. Each resource call returns a RestResult,
 * and its entity is unwrapped with getEntity before being handed back.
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
import com.belvalia.ers.android.resource.ERS101MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSView101M3CoreFragment extends CgViewFragment<ExpenseEbo, ERS101MRsc, ExpenseQueryBean> {
    protected ERSApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    private static Logger logger = LoggerFactory.getLogger(ERSView101M3CoreFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("101M");
        viewPage = cgFunc.getPage("View101M3");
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

        // Both branches call viewFromList101M2Sync with the key entity from getKeyEbo, so the
        // entity loads the same way whatever page the user came from. A null page id still throws
        // NullPointerException at this string switch.
        switch (fromPageId) {
            case "List101M2":
                keyEbo = getRsc().viewFromList101M2Sync(keyEbo, ids).getEntity();
                break;
            default:
                keyEbo = getRsc().viewFromList101M2Sync(keyEbo, ids).getEntity();
                break;
        }

        return keyEbo;
    }

    @Override
    protected ExpenseEbo executeOptionTaskBG(int optionId, ExpenseEbo bo, Ids ids) {
        // Delete returns null after its call, because no entity is left to show. Submit returns
        // the entity from its call, and any other option id also yields null without touching the
        // resource.
        if(R.id.option_delete == optionId) {
            getRsc().deleteFromView101M3Sync(bo, ids).getEntity();
            return null;
        } else if(R.id.option_submitexpense == optionId) {
            return getRsc().submitExpenseFromView101M3Sync(bo, ids).getEntity();
        }

        return null;
    }

    @Override
    public CgPage getCgPage() {
        return viewPage;
    }

}
