/*
 * Query form for function 121M, typed on ContactPhoneQueryBean and the FPK121MRsc resource.
 * onCreate fetches the function and its Query121M1 page from appMeta, and the getters hand them
 * and appMeta to CgQueryFragment.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.android.data.ContactPhoneQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK121MRsc;

public class FPKQuery121M1CoreFragment extends CgQueryFragment<ContactPhoneQueryBean,FPK121MRsc,ContactPhoneQueryBean> {
    protected FPKApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first, so getCgFunction and getCgPage return null throughout
        // it; appMeta must be non-null before this method is called.
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("121M");
        queryPage = cgFunc.getPage("Query121M1");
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
