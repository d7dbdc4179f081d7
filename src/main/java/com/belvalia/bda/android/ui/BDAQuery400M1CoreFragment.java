/*
 * Binds the "Query400M1" page of the "400M" function to a query fragment whose form and entity
 * type are both AlbumQueryBean. This class only supplies appMeta, the function and the page. The
 * page id matches the one BDAList400M2CoreFragment uses as its query page.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;

import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

//This is part of CgQueryFragment code auto-generation.
public class BDAQuery400M1CoreFragment extends CgQueryFragment<AlbumQueryBean, BDA400MRsc, AlbumQueryBean> {
    protected BDAApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs before cgFunc and queryPage are set, so getCgFunction and
        // getCgPage return null during it.
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("400M");

        queryPage = cgFunc.getPage("Query400M1");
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
