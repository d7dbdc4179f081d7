/*
 * Gives the base custom fragment the metadata it works from. onCreate looks up function 651M in
 * appMeta and keeps its Custom651M1 page, and the getters return appMeta, that function and that
 * page. getCgFunction and getCgPage return null until onCreate has assigned them.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;

import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bdt.android.resource.BDT651MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom fragment for page Custom651M1 of function 651M.
 */
@SuppressWarnings("unused")
public class BDTCustom651M1CoreFragment extends CgCustomFragment< TaskEbo, BDT651MRsc, TaskQueryBean > {
    private static Logger logger = LoggerFactory.getLogger(BDTCustom651M1CoreFragment.class);

    protected BDTApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs before cgFunc and viewPage are set, and appMeta must be
        // non-null by the time getFunction is called below.
        super.onCreate(savedInstanceState);

        final String ctxName = "651M";

        // @formatter:off
        {   CgFunction cgFuncInMenu = appMeta.getFunction(ctxName);
                            cgFunc  = cgFuncInMenu; } 
        // @formatter:on

        // @formatter:off
        
            this.viewPage = cgFunc.getPage( "Custom651M1" );
        // @formatter:on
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
