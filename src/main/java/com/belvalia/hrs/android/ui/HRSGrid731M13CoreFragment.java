/*
 * Grid fragment over CalendarEbo rows that ties itself to the "Calendar4HRS731M" function and its
 * "Grid731M13" page in the HRS app metadata. onCreate needs appMeta to be set beforehand, because
 * it resolves both objects from it. getCgFunction and getCgPage then return what onCreate stored.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSCalendar4HRS731MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSGrid731M13CoreFragment extends CgGridFragment<CalendarEbo, HRSCalendar4HRS731MRsc, CalendarQueryBean> {
	
	private static Logger logger = LoggerFactory.getLogger(HRSGrid731M13CoreFragment.class);
    
    /**
     * Set from outside this class before onCreate; a null value makes the getFunction call throw.
     */
    protected HRSApp appMeta;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }
    
    private CgFunction cgFunc;
    private CgPage viewPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // If the function is not found, the chained getPage call throws a NullPointerException.
        cgFunc = appMeta.getFunction("Calendar4HRS731M");
        viewPage = cgFunc.getPage("Grid731M13");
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
