/*
 * Supplies the query-page metadata for function 131M to the generic query fragment, which uses
 * ContactEmailQueryBean both as the entity and as the query bean. onCreate resolves the function
 * and page once, and the getters return those cached values.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.android.data.ContactEmailQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK131MRsc;

public class FPKQuery131M1CoreFragment extends CgQueryFragment<ContactEmailQueryBean, FPK131MRsc, ContactEmailQueryBean> {
    protected FPKApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first. appMeta must already be set here, and until this method
        // finishes, getCgFunction and getCgPage return null.
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("131M");
        queryPage = cgFunc.getPage("Query131M1");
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
