/*
 * Grid screen for OptionEbo rows. onCreate resolves the "Option4BDP600M" function and its
 * "Grid600M12" page from the injected app metadata, and the three getters expose the metadata,
 * function and page to the parent grid fragment.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.OptionQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDPOption4BDP600MRsc;

import org.androidannotations.annotations.App;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDPGrid600M12CoreFragment extends CgGridFragment<OptionEbo, BDPOption4BDP600MRsc, OptionQueryBean> {
    
    private static Logger logger = LoggerFactory.getLogger(BDPGrid600M12CoreFragment.class);
    
    @App
    protected BDPApp appMeta;
    
    private CgFunction cgFunc;
    
    private CgPage viewPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so cgFunc and viewPage are still null while the parent's
        // onCreate executes.
        cgFunc = appMeta.getFunction("Option4BDP600M");
        viewPage = cgFunc.getPage("Grid600M12");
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
