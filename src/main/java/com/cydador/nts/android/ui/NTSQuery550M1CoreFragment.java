/*
 * Supplies CgQueryFragment with the query page "Query550M1" of function "550M", both looked up
 * from appMeta. Unlike the list fragment, it looks them up after super.onCreate, so the getters
 * return null while the superclass's onCreate is running.
 */
package com.cydador.nts.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.meta.NTSApp;
import com.cydador.nts.android.resource.NTS550MRsc;

public class NTSQuery550M1CoreFragment extends CgQueryFragment<PostQueryBean, NTS550MRsc, PostQueryBean> {

    /**
     * Not assigned in this class. It must be set before onCreate, or the lookup below throws
     * NullPointerException.
     */
    protected NTSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("550M");
        this.queryPage = this.cgFunc.getPage("Query550M1");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.queryPage;
    }
}
