/*
 * Dialog fragment that runs the withdraw-request call on a RequestEbo. onCreate looks up function
 * "102M" and page "ApiDialog102M32" from appMeta, the getters pass them to the CgApiDialog base,
 * and executeApiBG forwards the entity, the RequestWithdrawRequestArgData argument and ids to
 * RFA102MRsc.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.data.RequestWithdrawRequestArgData;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RFAApiDialog102M32CoreFragment extends CgApiDialog<RequestEbo, RFA102MRsc, RequestQueryBean, RequestWithdrawRequestArgData> {
    protected RFAApp appMeta;
    private CgFunction cgFunc;
    private CgPage pageMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must already be set here. Because the lookups follow super.onCreate, the base
        // sees null from getCgFunction and getCgPage while its own onCreate runs.
        cgFunc = appMeta.getFunction("102M");
        pageMeta = cgFunc.getPage("ApiDialog102M32");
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
        return pageMeta;
    }

    /**
     * Arguments go to the resource unchanged, and its RestResult is returned without inspection.
     */
    @Override
    protected RestResult<RequestEbo> executeApiBG (RequestEbo entity, RequestWithdrawRequestArgData arg, Ids ids) {
        return getRsc().withdrawRequestFromApiDialog102M32Sync(entity, arg, ids);
    }

}
