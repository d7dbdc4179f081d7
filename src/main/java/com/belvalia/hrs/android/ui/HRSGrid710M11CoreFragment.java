/*
 * Grid fragment over ManageDeptEbo rows that ties itself to the "ManageDept4HRS710M" function and
 * its "Grid710M11" page in the HRS app metadata. appMeta must already be set when onCreate runs,
 * because onCreate reads the function and page from it. The getters then hand those objects to the
 * CgGridFragment base.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.ManageDeptEbo;
import com.belvalia.hrs.android.data.ManageDeptQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSManageDept4HRS710MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSGrid710M11CoreFragment extends CgGridFragment<ManageDeptEbo, HRSManageDept4HRS710MRsc, ManageDeptQueryBean> {
	
	private static Logger logger = LoggerFactory.getLogger(HRSGrid710M11CoreFragment.class);
    
    /**
     * Not assigned in this class; it has to be non-null before onCreate, or the getFunction call
     * throws.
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
        
        // Looked up after the base onCreate. Until then getCgFunction and getCgPage return null.
        cgFunc = appMeta.getFunction("ManageDept4HRS710M");
        viewPage = cgFunc.getPage("Grid710M11");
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
