/*
 * Dialog fragment that runs one accept call for a MemberReqEbo. onCreate looks up the "731M"
 * function and its "ApiDialog731M4" page from appMeta, and the three getters hand these to the
 * CgApiDialog base. executeApiBG forwards the entity, the MemberReqAcceptArgData and the ids to
 * the resource's synchronous accept method and returns its RestResult.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.MemberReqAcceptArgData;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ACCApiDialog731M4CoreFragment extends CgApiDialog<MemberReqEbo, ACC731MRsc, MemberReqQueryBean, MemberReqAcceptArgData> {

    protected ACCApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta has to be set before onCreate runs. getPage is called on the function found
        // here, so these two steps must stay in this order.
        cgFunc = this.appMeta.getFunction("731M");
        createPage = cgFunc.getPage("ApiDialog731M4");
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
    protected RestResult<MemberReqEbo> executeApiBG(MemberReqEbo memberReqEbo, MemberReqAcceptArgData argData, Ids ids) {
        return ((ACC731MRsc) getRsc()).acceptFromApiDialog731M4Sync(memberReqEbo, argData, ids);
    }

}
