/*
 * Binds the generic grid fragment to EmailInfoEbo rows. onCreate resolves function
 * EmailInfo4CRM501M and page Grid501M50 from appMeta after the base onCreate, and the getters
 * return them to CgGridFragment.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.android.data.EmailInfoEbo;
import com.cydador.crm.android.data.EmailInfoQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRMEmailInfo4CRM501MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CRMGrid501M50CoreFragment extends CgGridFragment<EmailInfoEbo, CRMEmailInfo4CRM501MRsc, EmailInfoQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(CRMGrid501M50CoreFragment.class);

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

        cgFunc = appMeta.getFunction("EmailInfo4CRM501M");
        viewPage = cgFunc.getPage("Grid501M50");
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
