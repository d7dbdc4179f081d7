/*
 * A query fragment bound to function "103M" and its page "Query103M1", both looked up from
 * appMeta. appMeta has to be set before onCreate, and the generated subclass does this in init_.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN103MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CKNQuery103M1CoreFragment extends CgQueryFragment<CheckInQueryBean, CKN103MRsc, CheckInQueryBean> {

    protected CKNApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Runs after super.onCreate; a null appMeta here would throw, and lookups with unknown
        // keys leave the function or page as returned.
        cgFunc = appMeta.getFunction("103M");
        queryPage = cgFunc.getPage("Query103M1");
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
