/*
 * Shows EventItemEbo records in a grid. onCreate runs the base setup first, then looks up the
 * "EventItem4GBS403M" function on appMeta and that function's "Grid403M12" page. The getters pass
 * these to CgGridFragment. Nothing in this class assigns appMeta, so it must already be set when
 * onCreate runs, or the lookup throws NullPointerException.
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
import com.cydador.gbs.android.resource.GBSEventItem4GBS403MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSGrid403M12CoreFragment extends CgGridFragment<EventItemEbo, GBSEventItem4GBS403MRsc, EventItemQueryBean>{

    /**
     * Never read in this class.
     */
    private static Logger logger = LoggerFactory.getLogger(GBSGrid403M12CoreFragment.class);

    protected GBSApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("EventItem4GBS403M");
        viewPage = cgFunc.getPage("Grid403M12");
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
