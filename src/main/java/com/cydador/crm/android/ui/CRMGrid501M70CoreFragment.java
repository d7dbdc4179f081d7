/*
 * Binds the generic grid fragment to AddressInfoEbo rows. onCreate resolves function
 * AddressInfo4CRM501M and page Grid501M70 from appMeta after the base onCreate, and the getters
 * return them to CgGridFragment.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.android.data.AddressInfoEbo;
import com.cydador.crm.android.data.AddressInfoQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRMAddressInfo4CRM501MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CRMGrid501M70CoreFragment extends CgGridFragment<AddressInfoEbo, CRMAddressInfo4CRM501MRsc, AddressInfoQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(CRMGrid501M70CoreFragment.class);

    private CgFunction cgFunc;
    private CgPage viewPage;

    /**
     * Must be assigned before onCreate runs, since onCreate dereferences it without a check; until
     * onCreate completes, getCgFunction and getCgPage return null.
     */
    protected CRMApp appMeta;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("AddressInfo4CRM501M");
        viewPage = cgFunc.getPage("Grid501M70");
    }

    @Override
    protected CgApp getAppMeta(){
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

}
