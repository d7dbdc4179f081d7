/*
 * Query form for function 141M; onCreate looks up that function and its Query141M1 page from
 * appMeta, and the getters return them.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA141MRsc;

public class RFAQuery141M1CoreFragment extends CgQueryFragment<RequestQueryBean,RFA141MRsc,RequestQueryBean> {

    protected RFAApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so getCgFunction and getCgPage return null while the
        // superclass's onCreate executes; appMeta must be set by then or this throws
        // NullPointerException.
        cgFunc = appMeta.getFunction("141M");
        queryPage = cgFunc.getPage("Query141M1");
    }

    // JBF setup
    protected CgApp getAppMeta() {
        return appMeta;
    }

    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    public CgPage getCgPage() {
        return queryPage;
    }
}
