/*
 * Binds a custom fragment to page "Custom775M4" of function "775M", typed with the BDD775MRsc
 * resource. onCreate resolves both from appMeta, and the three overrides expose them to the
 * CgCustomFragment base.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD775MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom775M4CoreFragment extends CgCustomFragment<UserEbo, BDD775MRsc, UserQueryBean>{
    private static Logger logger = LoggerFactory
        .getLogger(BDDCustom775M4CoreFragment.class);

    protected BDDApp appMeta;

    private CgPage viewPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs appMeta set before onCreate reaches this line, since it is dereferenced here. The
        // function found here is the source of the page lookup that follows, and both getters
        // return null until then.
        cgFunc = appMeta.getFunction("775M"); 
        viewPage = cgFunc.getPage("Custom775M4");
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
