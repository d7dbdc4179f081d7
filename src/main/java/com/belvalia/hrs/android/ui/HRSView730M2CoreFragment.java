/*
 * Shows one calendar entry on page "View730M2" of function "730M" and handles its delete option.
 * onCreate resolves the function and page from appMeta, which must already be set. queryEntityBG
 * loads the entry through HRS730MRsc, and executeOptionTaskBG runs the delete.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS730MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView730M2CoreFragment extends CgViewFragment<CalendarEbo, HRS730MRsc, CalendarQueryBean> {

    private static Logger   logger  = LoggerFactory.getLogger(HRSView730M2CoreFragment.class);

    protected HRSApp        appMeta;

    private CgFunction      cgFunc;

    private CgPage          viewPage;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc = this.appMeta.getFunction("730M");
        this.viewPage = this.cgFunc.getPage("View730M2");
    }

    /** {@inheritDoc} */
    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    /** {@inheritDoc} */
    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    /** {@inheritDoc} */
    @Override
    public CgPage getCgPage() {
        return this.viewPage;
    }


    /** {@inheritDoc} */
    @Override
    protected CalendarEbo queryEntityBG(Ids operation) {
        CalendarEbo keyEbo = this.getKeyEbo();
        String _strFromPageId = this.getFromPageId();
        // Entries reached from "List730M1" and from any other page load alike through
        // viewFromList730M1Sync.
        switch(_strFromPageId) {
            case "List730M1":
                return this.getRsc().viewFromList730M1Sync(keyEbo, operation).getEntity();
            default:
                return this.getRsc().viewFromList730M1Sync(keyEbo, operation).getEntity();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected CalendarEbo executeOptionTaskBG(final int optionTaskId, CalendarEbo keyEbo, Ids operation) {
        // Only the delete option id triggers any call; other ids are ignored. The entity returned
        // by the delete is discarded, and the method returns null in every case, so callers never
        // get an entity back from an option task.
        if (R.id.option_delete == optionTaskId) {
            this.getRsc().deleteFromView730M2Sync(keyEbo, operation).getEntity();
        }
        return null;
    }

}
