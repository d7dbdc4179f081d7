/*
 * Create form for a TenantEbo. onCreate resolves the "712M" function and its "Create712M1" page
 * from appMeta, and the getters give them to the CgCreateFragment base. saveEntityBG hands the
 * entity and ids to the resource's synchronous save.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC712MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ACCCreate712M1CoreFragment extends CgCreateFragment<TenantEbo, ACC712MRsc, TenantQueryBean> {

    protected ACCApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = this.appMeta.getFunction("712M");
        createPage = cgFunc.getPage("Create712M1");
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
    protected RestResult<TenantEbo> saveEntityBG(TenantEbo entity, Ids ids) {
        // getRsc() is cast to ACC712MRsc because only that type offers saveFromCreate712M1Sync.
        // The RestResult goes back to the caller unchanged.
        return ((ACC712MRsc) getRsc()).saveFromCreate712M1Sync(entity, ids);
    }

}
