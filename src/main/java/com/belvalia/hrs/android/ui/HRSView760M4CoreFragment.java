/*
 * Gives the job title view page its metadata and its load. onCreate resolves function "760M" and
 * page "View760M4" from appMeta, and the getters return these to the CgViewFragment base.
 * queryEntityBG fetches the job title in the background.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.JobTitleEbo;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS760MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView760M4CoreFragment extends CgViewFragment<com.belvalia.hrs.android.data.JobTitleEbo, HRS760MRsc, JobTitleQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(HRSView760M4CoreFragment.class);
    protected HRSApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The getters return these fields, so they give null until super.onCreate has finished and
        // these lookups have run.
        cgFunc = appMeta.getFunction("760M");
        viewPage = cgFunc.getPage("View760M4");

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
    protected JobTitleEbo queryEntityBG(Ids transactionId) {
        JobTitleEbo entity = null;
        JobTitleEbo keyEbo = getKeyEbo();
        // The switch has a single branch, so whatever page the view was opened from, the job title
        // is read by viewFromList760M2Sync with the key entity, and the result's inner entity is
        // returned.
        switch (getFromPageId()) {
        default:    // View760M4
            entity = getRsc().viewFromList760M2Sync(keyEbo, transactionId).getEntity();
            break;
        }
        return entity;
    }
}
