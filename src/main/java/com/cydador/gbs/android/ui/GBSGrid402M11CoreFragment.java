/*
 * Binds a CgGridFragment over event items to the "Grid402M11" page of function
 * "EventItem4GBS402M". onCreate resolves both from appMeta, which must be set by then, and the
 * getters return the cached objects to the base class.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.gbs.android.data.EventItemEbo;
import com.cydador.gbs.android.data.EventItemQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBSEventItem4GBS402MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSGrid402M11CoreFragment extends CgGridFragment<EventItemEbo, GBSEventItem4GBS402MRsc, EventItemQueryBean> {

    
    private static Logger logger = LoggerFactory.getLogger(GBSGrid402M11CoreFragment.class);

    protected GBSApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lookups run after super.onCreate, so the getters return null if the base class calls
        // them during its own onCreate.
        cgFunc = appMeta.getFunction("EventItem4GBS402M");

        viewPage = cgFunc.getPage("Grid402M11");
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
