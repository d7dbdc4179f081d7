/*
 * Backs the View101M3 page of function 101M for a CashFlowEbo. onCreate resolves the function and
 * page metadata used by the CgViewFragment base. queryEntityBG loads the entity to show through
 * the 101M resource, and executeOptionTaskBG runs the delete option.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.R;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK101MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FCKView101M3CoreFragment extends CgViewFragment<CashFlowEbo, FCK101MRsc, CashFlowQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(FCKView101M3CoreFragment.class);

    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first. appMeta must already be set here, and getCgFunction and getCgPage
        // return null until these lookups finish.
        super.onCreate(savedInstanceState);

        // Function and view page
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
    public CgPage getCgPage() {
        return viewPage;
    }

	@Override
    protected CashFlowEbo queryEntityBG(final Ids ids) {
        CashFlowEbo criteria = getKeyEbo();
        // Both branches make the same List101M2 call with getKeyEbo and ids, so every non-null
        // page id loads the entity the same way. A null page id throws in this string switch.
        switch(getFromPageId()) {
            case "List101M2":
                criteria = getRsc().viewFromList101M2Sync(criteria, ids).getEntity();
                break;
            default:
                criteria = getRsc().viewFromList101M2Sync(criteria, ids).getEntity();
        }
        return criteria;
    }

    @Override
    protected CashFlowEbo executeOptionTaskBG(int optionId, CashFlowEbo key, Ids ids) {
        CashFlowEbo entity = null;
		// Only the delete option calls the resource. Its returned entity is not kept, and the
		// method returns null for every option id.
		if (R.id.option_delete == optionId) {
        	getRsc().deleteFromView101M3Sync(key, ids).getEntity();
        }
		return entity;
    }
}
