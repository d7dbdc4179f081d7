/*
 * Create screen for PollEbo entities. onCreate looks up the "600M" function and its "Create600M4"
 * page from the injected app metadata. The getters hand these to the parent create fragment, and
 * saveEntityBG submits the new entity through the resource's saveFromCreate600M4Sync, returning
 * the RestResult unchanged.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.androidannotations.annotations.App;

public class BDPCreate600M4CoreFragment extends CgCreateFragment<PollEbo, BDP600MRsc, PollQueryBean> {
    
    @App
    protected BDPApp appMeta;
    
    private CgFunction cgFunc;
    
    private CgPage createPage;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate, so getCgFunction and getCgPage return null to
        // anything the parent calls during its own onCreate.
        cgFunc = appMeta.getFunction("600M");
        createPage = cgFunc.getPage("Create600M4");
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
        return createPage;
    }
    
    @Override
    protected RestResult<PollEbo> saveEntityBG(PollEbo createdEbo, Ids iv) {
        // The method name suggests it is called off the main thread. The Ids value is passed to
        // the resource as given.
        return getRsc().saveFromCreate600M4Sync(createdEbo, iv);
    }
    
}
