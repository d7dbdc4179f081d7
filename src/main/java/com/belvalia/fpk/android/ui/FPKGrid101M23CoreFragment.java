/*
 * Grid fragment for ContactEmailEbo rows that, in onCreate, looks up function ContactEmail4FPK101M
 * in appMeta and its Grid101M23 page, then returns them through the getters CgGridFragment calls.
 * It adds no behaviour beyond supplying this metadata.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.android.data.ContactEmailEbo;
import com.belvalia.fpk.android.data.ContactEmailQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPKContactEmail4FPK101MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FPKGrid101M23CoreFragment extends CgGridFragment<ContactEmailEbo, FPKContactEmail4FPK101MRsc, ContactEmailQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(FPKGrid101M23CoreFragment.class);
    protected FPKApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so cgFunc and viewPage are still null during it, and appMeta
        // must be set by this point.
        cgFunc = appMeta.getFunction("ContactEmail4FPK101M");
        viewPage = cgFunc.getPage("Grid101M23");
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
        return viewPage;
    }


}
