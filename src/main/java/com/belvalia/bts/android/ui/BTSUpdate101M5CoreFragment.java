/*
 * Update fragment for function "101M" and its "Update101M5" page. It gives appMeta, the function
 * and the page to CgUpdateFragment and supplies the two background operations. Saving always goes
 * through saveFromUpdate101M5Sync, while loading picks one of two resource calls based on the page
 * the user came from.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;

import com.belvalia.bts.android.data.TimesheetEbo;
import com.belvalia.bts.android.data.TimesheetQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTS101MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BTSUpdate101M5CoreFragment
	extends CgUpdateFragment<TimesheetEbo, BTS101MRsc, TimesheetQueryBean> {

// BEGIN_FRAGMENT_APPMETA_FIELD
    protected BTSApp appMeta;
// END_FRAGMENT_APPMETA_FIELD

/*BEGIN_NON_BELVALIA_FIELD*/
/*END_NON_BELVALIA_FIELD*/

// BEGIN_FRAGMENT_CG_FIELD
    private CgFunction cgFunc;
    /**
     * Holds the "Update101M5" page despite its name; getCgPage returns it.
     */
    private CgPage createPage;
// END_FRAGMENT_CG_FIELD

// BEGIN_FRAGMENT_ON_CREATE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be set here; the fields stay null until this runs.
        this.cgFunc = appMeta.getFunction("101M");
        this.createPage = cgFunc.getPage("Update101M5");
    }
// END_FRAGMENT_ON_CREATE

    @Override
    protected CgApp getAppMeta() {
// BEGIN_BELVALIA_GEN getAppMeta
        return this.appMeta;
// END_BELVALIA_GEN
    }

    @Override
    protected CgFunction getCgFunction() {
// BEGIN_BELVALIA_GEN getCgFunction
        return this.cgFunc;
// END_BELVALIA_GEN
    }

    @Override
    public CgPage getCgPage() {
// BEGIN_BELVALIA_GEN getCgPage
        return this.createPage;
// END_BELVALIA_GEN
    }

/*BEGIN_NON_BELVALIA_METHOD*/
/*END_NON_BELVALIA_METHOD*/



    @Override
    protected RestResult<TimesheetEbo> saveEntityBG(TimesheetEbo ebo, Ids fileIds) {
// BEGIN_BELVALIA_GEN saveEntityBG
        return getRsc().saveFromUpdate101M5Sync(ebo, fileIds);
// END_BELVALIA_GEN
    }

    @Override
    protected TimesheetEbo queryEntityBG(Ids fileIds) {
// BEGIN_BELVALIA_GEN queryEntityBG
        TimesheetEbo keyEbo = getKeyEbo();
        // Only View101M3 and List101M2 are matched; any other id returns null, and a null id makes
        // the String switch throw NullPointerException.
        switch (getFromPageId()) {
            case "View101M3":
                // Each branch sends the key entity from getKeyEbo together with the file ids, and
                // keeps only the entity from the result.
                return getRsc().updateFromView101M3Sync(keyEbo, fileIds).getEntity();
            case "List101M2":
                return getRsc().updateFromList101M2Sync(keyEbo, fileIds).getEntity();
        }
        return null;
// END_BELVALIA_GEN
    }


}
