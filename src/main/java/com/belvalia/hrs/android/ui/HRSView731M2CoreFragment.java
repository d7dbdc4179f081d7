/*
 * Shows one calendar list entry in view page View731M2 of function 731M. onCreate looks up the
 * function and page from appMeta, and the getters hand them to CgViewFragment. The two BG methods
 * load the entity or run the activate and deactivate options through the HRS731MRsc resource.
 * appMeta must be set before onCreate runs, since it is read right after super.onCreate.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.hrs.R;

import org.slf4j.LoggerFactory;

public class HRSView731M2CoreFragment
    extends CgViewFragment<com.belvalia.hrs.android.data.CalendarListEbo, com.belvalia.hrs.android.resource.HRS731MRsc, com.belvalia.hrs.android.data.CalendarListQueryBean>
{

    private static org.slf4j.Logger logger = LoggerFactory.getLogger(HRSView731M2CoreFragment.class);

    protected com.belvalia.hrs.android.meta.HRSApp appMeta;

    private com.belvalia.codegen.meta.CgFunction cgFunc;
    private com.belvalia.codegen.meta.CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("731M");

        viewPage = cgFunc.getPage("View731M2");
    }

    @Override
    protected com.belvalia.codegen.meta.CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected com.belvalia.codegen.meta.CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public com.belvalia.codegen.meta.CgPage getCgPage() {
        return viewPage;
    }

    @Override
    protected com.belvalia.hrs.android.data.CalendarListEbo queryEntityBG(com.ralvovo.ama.data.Ids ids) {
        final com.belvalia.hrs.android.data.CalendarListEbo keyEbo = getKeyEbo();

        // The switch has only a default branch, so every source page loads through
        // viewFromList731M1Sync with the key entity and ids.
        switch (getFromPageId()) {
            default:
                return getRsc().viewFromList731M1Sync(keyEbo, ids).getEntity();
        }
    }

    @Override
    protected com.belvalia.hrs.android.data.CalendarListEbo executeOptionTaskBG(int optionId, com.belvalia.hrs.android.data.CalendarListEbo ebo, com.ralvovo.ama.data.Ids oids) {
        final int active = R.id.option_activate;
        final int deactive = R.id.option_deactivate;
        
        // Compares the chosen option id with the two option resource ids. Any other id returns
        // null and sends nothing.
        if (active == optionId) {
            return getRsc().activateFromView731M2Sync(ebo, oids).getEntity();
        } else if (deactive == optionId) {
            return getRsc().deactivateFromView731M2Sync(ebo, oids).getEntity();
        }
        
        return null;
    }

}
