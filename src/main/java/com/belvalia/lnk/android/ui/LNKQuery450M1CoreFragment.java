/*
 * Connects a query screen built on CgQueryFragment to the function "450M" and its page
 * "Query450M1". The lookups run in onCreate after the parent's onCreate, and the base class reads
 * them through the getters. The same LinkQueryBean type is used as both the edited entity and the
 * query type.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.meta.LNKApp;
import com.belvalia.lnk.android.resource.LNK450MRsc;

public class LNKQuery450M1CoreFragment extends CgQueryFragment<LinkQueryBean, LNK450MRsc, LinkQueryBean> {

    private CgFunction cgFunc;
    private CgPage queryPage;

    protected LNKApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must be set by this point; the getters return null while super.onCreate is
        // running.
        cgFunc = appMeta.getFunction("450M");
        queryPage = cgFunc.getPage("Query450M1");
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
        return queryPage;
    }


}
