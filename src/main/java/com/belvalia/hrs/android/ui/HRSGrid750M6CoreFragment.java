/*
 * Grid fragment over EmployeeEbo rows that ties itself to the "Employee4HRS750M" function and its
 * "Grid750M6" page in the HRS app metadata. appMeta has to be set before onCreate, which resolves
 * both objects from it. The getters then pass them to the CgGridFragment base.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSEmployee4HRS750MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSGrid750M6CoreFragment extends CgGridFragment<EmployeeEbo, HRSEmployee4HRS750MRsc, EmployeeQueryBean> {
	
	private static Logger logger = LoggerFactory.getLogger(HRSGrid750M6CoreFragment.class);
    
    /**
     * Never assigned in this class. A null value when onCreate runs makes getFunction throw.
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
        
        // Resolved after the base onCreate, so the getters return null before that point. A
        // missing function makes getPage throw.
        cgFunc = appMeta.getFunction("Employee4HRS750M");
        viewPage = cgFunc.getPage("Grid750M6");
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
