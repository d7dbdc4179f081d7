/*
 * Query fragment bound to function "583M" and its page "Query583M1". onCreate looks both up from
 * appMeta once, and the three getters hand them back to the CgQueryFragment base, which is typed
 * for BillItemQueryBean and BDB583MRsc.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB583MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class BDBQuery583M1CoreFragment extends CgQueryFragment<BillItemQueryBean, BDB583MRsc, BillItemQueryBean> {
    protected BDBApp appMeta;
    
    private CgFunction cgFunc;
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first. appMeta must already be assigned, because getFunction is
        // called on it, and the function returned must be non-null for getPage.
        super.onCreate(savedInstanceState);
        
        cgFunc = appMeta.getFunction("583M");
        queryPage = cgFunc.getPage("Query583M1");
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    /**
     * Returns null until onCreate has run, as getCgFunction does.
     */
    @Override
    public CgPage getCgPage() {
        return queryPage;
    }
    
}
