/*
 * Binds the generic query fragment to function "701M" and its page "Query701M1", which are looked
 * up in onCreate from the injected app. The getters then return them to the base class, which
 * works with room booking request query beans.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS701MRsc;

import org.androidannotations.annotations.App;

public class RMSQuery701M1CoreFragment extends CgQueryFragment<RoomBookingReqQueryBean, RMS701MRsc, RoomBookingReqQueryBean> {
    @App
    protected RMSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This lookup needs appMeta to be injected already, and the function and page getters
        // return null until it has run.
        cgFunc = appMeta.getFunction("701M");
        queryPage = cgFunc.getPage("Query701M1");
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
