/*
 * Query screen for function "650M" using page "Query650M1". Both are looked up after the parent's
 * onCreate, so any getCgFunction or getCgPage call made inside it returns null.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;

import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class BDTQuery650M1CoreFragment extends
        CgQueryFragment<TaskQueryBean, BDT650MRsc, TaskQueryBean> {

    protected BDTApp appMeta;

    private CgPage queryPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must be set before this point; a missing function or page is simply stored as
        // returned.
        cgFunc = appMeta.getFunction("650M");
        queryPage = cgFunc.getPage("Query650M1");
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
