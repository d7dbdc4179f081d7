/*
 * Dialog fragment that runs one block-tenant call for a MemberReqEbo. onCreate resolves the "731M"
 * function and its "ApiDialog731M5" page from appMeta, and the getters expose them to the
 * CgApiDialog base. executeApiBG passes the entity, the MemberReqBlockTenantArgData and the ids to
 * the resource's synchronous block-tenant method and returns its RestResult unchanged.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.MemberReqBlockTenantArgData;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ACCApiDialog731M5CoreFragment extends CgApiDialog<MemberReqEbo, ACC731MRsc, MemberReqQueryBean, MemberReqBlockTenantArgData> {

    protected ACCApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads appMeta, so that field must be set before onCreate. The page lookup on the
        // next line depends on the function found here.
        cgFunc = this.appMeta.getFunction("731M");
        createPage = cgFunc.getPage("ApiDialog731M5");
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
    protected RestResult<MemberReqEbo> executeApiBG(MemberReqEbo memberReqEbo, MemberReqBlockTenantArgData argData, Ids ids) {
        return ((ACC731MRsc) getRsc()).blockTenantFromApiDialog731M5Sync(memberReqEbo, argData, ids);
    }
}
