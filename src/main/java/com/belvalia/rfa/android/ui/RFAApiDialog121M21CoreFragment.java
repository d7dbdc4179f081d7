/*
 * Dialog fragment that runs the reject-request call on a RequestEbo. onCreate resolves function
 * "121M" and page "ApiDialog121M21" from appMeta for the CgApiDialog base, and executeApiBG
 * forwards the entity, the RequestRejectRequestArgData argument and ids to RFA121MRsc.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.data.RequestRejectRequestArgData;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RFAApiDialog121M21CoreFragment extends CgApiDialog<RequestEbo, RFA121MRsc, RequestQueryBean, RequestRejectRequestArgData> {
    protected RFAApp appMeta;
    private CgFunction cgFunc;
    private CgPage pageMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires appMeta to be set beforehand. Because the lookups run after super.onCreate,
        // getCgFunction and getCgPage give null during the base's onCreate.
        cgFunc = appMeta.getFunction("121M");
        pageMeta = cgFunc.getPage("ApiDialog121M21");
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
     * The resource's RestResult is returned as it is, with no checks here.
     */
    @Override
    protected RestResult<RequestEbo> executeApiBG (RequestEbo entity, RequestRejectRequestArgData arg, Ids ids) {
        return getRsc().rejectRequestFromApiDialog121M21Sync(entity, arg, ids);
    }

}
