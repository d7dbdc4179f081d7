/*
 * Binds the shared CgQueryFragment screen to CashFlowQueryBean and FCK100MRsc and supplies the
 * metadata it asks for. onCreate resolves the function and page from appMeta, and the three
 * getters return those values.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK100MRsc;

public class FCKQuery100M1CoreFragment
    extends CgQueryFragment<CashFlowQueryBean, FCK100MRsc, CashFlowQueryBean> {
    
    /** The referred app meta */
    protected FCKApp appMeta;
    
    private CgFunction cgFunc;
    
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must be set by now; until this runs, getCgFunction and getCgPage return null,
        // and an unknown function id would fail on the getPage call.
        this.cgFunc     = appMeta.getFunction("100M");
        this.queryPage  = this.cgFunc.getPage("Query100M1");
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
