/*
 * Shows one employee in view page View740M4 of function 740M. onCreate resolves the function and
 * page from appMeta, which must already be set, and the getters hand them to CgViewFragment.
 * queryEntityBG loads the employee through the HRS740MRsc resource.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;

import org.slf4j.LoggerFactory;

public class HRSView740M4CoreFragment
    extends CgViewFragment<com.belvalia.hrs.android.data.EmployeeEbo, com.belvalia.hrs.android.resource.HRS740MRsc, com.belvalia.hrs.android.data.EmployeeQueryBean>
{

    private static org.slf4j.Logger logger = LoggerFactory.getLogger(HRSView740M4CoreFragment.class);

    protected com.belvalia.hrs.android.meta.HRSApp appMeta;

    private com.belvalia.codegen.meta.CgFunction cgFunc;
    private com.belvalia.codegen.meta.CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("740M");

        viewPage = cgFunc.getPage("View740M4");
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
    protected com.belvalia.hrs.android.data.EmployeeEbo queryEntityBG(com.ralvovo.ama.data.Ids ids) {
        final com.belvalia.hrs.android.data.EmployeeEbo keyEbo = getKeyEbo();

        // List740M2 falls through to default, so every source page loads with
        // viewFromList740M2Sync using the key entity and ids.
        switch (getFromPageId()) {
            case "List740M2":
            default:
                return getRsc().viewFromList740M2Sync(keyEbo, ids).getEntity();
        }
    }

}
