/*
 * Reads function "014M" and its page "Query014M1" from appMeta after the base onCreate, and passes
 * appMeta, the function and the page to the base query fragment through the getter overrides.
 * appMeta is never set in this class, so a subclass must assign it before onCreate runs, or
 * getFunction is called on null and throws.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS014MRsc;

/**
 * Query page bound to function "014M" and page "Query014M1" of the app metadata.
 */
public class LVSQuery014M1CoreFragment extends CgQueryFragment<LeaveRequestQueryBean, LVS014MRsc, LeaveRequestQueryBean> {
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before this runs, getCgFunction and getCgPage return null.
        cgFunc = appMeta.getFunction("014M");
        queryPage = cgFunc.getPage("Query014M1");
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
        return queryPage;
    }
}
