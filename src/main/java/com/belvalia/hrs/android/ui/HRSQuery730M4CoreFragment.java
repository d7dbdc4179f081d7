/*
 * Query form for function "730M", filtering with a CalendarQueryBean through HRS730MRsc. The
 * CgQueryFragment base obtains metadata, function and page through the getters. Nothing here
 * assigns appMeta, so it must be set before onCreate.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS730MRsc;

public class HRSQuery730M4CoreFragment extends CgQueryFragment<CalendarQueryBean, HRS730MRsc, CalendarQueryBean> {
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;

    @Override
    protected CgApp getAppMeta(){
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction(){
        return cgFunc;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These fields are filled only after the parent's onCreate, so they read as null from the
        // getters until then.
        cgFunc = appMeta.getFunction("730M");
        queryPage = cgFunc.getPage("Query730M4");
    }

    @Override
    public CgPage getCgPage(){
        return queryPage;
    }
}
