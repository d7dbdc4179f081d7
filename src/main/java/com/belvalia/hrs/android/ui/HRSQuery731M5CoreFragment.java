/*
 * Query form for function "731M", using a CalendarListQueryBean with HRS731MRsc. The inherited
 * query logic gets the metadata, function and "Query731M5" page from the getters. appMeta is not
 * assigned here and must be set before onCreate is called.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS731MRsc;

public class HRSQuery731M5CoreFragment extends CgQueryFragment<CalendarListQueryBean, HRS731MRsc, CalendarListQueryBean> {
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

        // Set after super.onCreate returns, so getCgFunction and getCgPage give null while the
        // parent initialises.
        cgFunc = appMeta.getFunction("731M");
        queryPage = cgFunc.getPage("Query731M5");
    }

    @Override
    public CgPage getCgPage(){
        return queryPage;
    }
}
