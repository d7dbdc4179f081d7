/*
 * Custom page fragment for RequestEbo with no behaviour of its own. onCreate resolves function
 * "109M" and page "Custom109M1" from appMeta, and the three getters hand them to the
 * CgCustomFragment base.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA109MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RFACustom109M1CoreFragment extends CgCustomFragment<RequestEbo, RFA109MRsc, RequestQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(RFACustom109M1CoreFragment.class);

    protected RFAApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must be set before onCreate. Both lookups run after super.onCreate, so
        // getCgFunction and getCgPage return null during it.
        cgFunc = appMeta.getFunction("109M");
        viewPage = cgFunc.getPage("Custom109M1");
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
        return viewPage;
    }

}
