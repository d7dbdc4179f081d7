/*
 * Dialog fragment that runs the cancel-request call on a RequestEbo. onCreate looks up function
 * "102M" and page "ApiDialog102M31" from appMeta, the getters hand these to the CgApiDialog base,
 * and executeApiBG forwards the entity, the RequestCancelRequestArgData argument and ids to
 * RFA102MRsc.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestCancelRequestArgData;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RFAApiDialog102M31CoreFragment extends CgApiDialog<RequestEbo, RFA102MRsc, RequestQueryBean, RequestCancelRequestArgData> {
    protected RFAApp appMeta;
    private CgFunction cgFunc;
    private CgPage pageMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta is not assigned in this class, so it must be set before onCreate. getCgFunction
        // and getCgPage return null until these lines run, including during super.onCreate.
        cgFunc = appMeta.getFunction("102M");
        pageMeta = cgFunc.getPage("ApiDialog102M31");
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
     * Passes all three arguments through unchanged and returns the resource's RestResult as it is.
     */
    @Override
    protected RestResult<RequestEbo> executeApiBG (RequestEbo entity, RequestCancelRequestArgData arg, Ids ids) {
        return getRsc().cancelRequestFromApiDialog102M31Sync(entity, arg, ids);
    }

}
