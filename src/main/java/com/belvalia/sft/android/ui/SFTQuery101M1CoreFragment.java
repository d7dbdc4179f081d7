/*
 * Query fragment for function 101M. On creation it looks up the function and its Query101M1 page
 * in appMeta. The three getters hand appMeta, that function and that page to the CgQueryFragment
 * base, typed with DayEntryQueryBean and SFT101MRsc.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

public class SFTQuery101M1CoreFragment extends com.belvalia.codegen.fragment.CgQueryFragment<com.belvalia.sft.android.data.DayEntryQueryBean, com.belvalia.sft.android.resource.SFT101MRsc, com.belvalia.sft.android.data.DayEntryQueryBean> {

    protected com.belvalia.sft.android.meta.SFTApp appMeta;

    private com.belvalia.codegen.meta.CgPage queryPage;
        private com.belvalia.codegen.meta.CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
                // appMeta must be set before onCreate runs; until onCreate has run, getCgFunction
                // and getCgPage return null.
                cgFunc = appMeta.getFunction("101M");
                queryPage = cgFunc.getPage("Query101M1");
    }
    
    @Override
    protected com.belvalia.codegen.meta.CgApp getAppMeta() {
    return appMeta;
    }

        @Override
        protected com.belvalia.codegen.meta.CgFunction getCgFunction() {
                return cgFunc;
        }

    @Override
    public com.belvalia.codegen.meta.CgPage getCgPage() {
    return queryPage;
    }
}
