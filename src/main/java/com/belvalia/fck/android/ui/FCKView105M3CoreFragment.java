/*
 * Backs the View105M3 page of function 105M for a FlowAccountEbo. onCreate resolves the function
 * and page metadata used by the CgViewFragment base. queryEntityBG loads the entity to show
 * through the 105M resource, and executeOptionTaskBG runs the delete option.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.R;
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK105MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FCKView105M3CoreFragment extends CgViewFragment<FlowAccountEbo, FCK105MRsc, FlowAccountQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(FCKView105M3CoreFragment.class);

    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first. appMeta must already be set here, and getCgFunction and getCgPage
        // return null until these lookups finish.
        super.onCreate(savedInstanceState);

        // Function and view page
        cgFunc = appMeta.getFunction("105M");
        viewPage = cgFunc.getPage("View105M3");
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
    protected FlowAccountEbo queryEntityBG(final Ids ids) {
        FlowAccountEbo criteria = getKeyEbo();
        // Both branches make the same List105M2 call with getKeyEbo and ids, so every non-null
        // page id loads the entity the same way. A null page id throws in this string switch.
        switch(getFromPageId()) {
            case "List105M2":
                criteria = getRsc().viewFromList105M2Sync(criteria, ids).getEntity();
                break;
            default:
                criteria = getRsc().viewFromList105M2Sync(criteria, ids).getEntity();
        }
        return criteria;
    }

    @Override
    protected FlowAccountEbo executeOptionTaskBG(int optionId, FlowAccountEbo key, Ids ids) {
        FlowAccountEbo entity = null;
		// Only the delete option calls the resource. Its returned entity is not kept, and the
		// method returns null for every option id.
		if (R.id.option_delete == optionId) {
        	getRsc().deleteFromView105M3Sync(key, ids).getEntity();
        }
		return entity;
    }
}
