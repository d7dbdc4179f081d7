/*
 * Points the generic query fragment at function "705M" and page "Query705M1" over room query
 * beans. onCreate resolves both from the injected app, and the getters return them to the base
 * class.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS705MRsc;

import org.androidannotations.annotations.App;

public class RMSQuery705M1CoreFragment extends CgQueryFragment<RoomQueryBean, RMS705MRsc, RoomQueryBean> {
    @App
    protected RMSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Until this runs, the function and page getters return null, and appMeta must already be
        // injected.
        cgFunc = appMeta.getFunction("705M");
        queryPage = cgFunc.getPage("Query705M1");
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
