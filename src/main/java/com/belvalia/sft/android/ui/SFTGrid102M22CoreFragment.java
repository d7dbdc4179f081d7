/*
 * Grid fragment for ShiftEbo rows on the "Grid102M22" page of the "Shift4SFT102M" function, the
 * same function the Grid102M12 fragment uses. It calls the parent's onCreate first, then resolves
 * the function and page through appMeta, which must be set beforehand; the getters pass these to
 * the grid base.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFTShift4SFT102MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFTGrid102M22CoreFragment extends CgGridFragment<ShiftEbo, SFTShift4SFT102MRsc, ShiftQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(SFTGrid102M22CoreFragment.class);
    protected SFTApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.cgFunc = appMeta.getFunction("Shift4SFT102M");
        this.viewPage = cgFunc.getPage("Grid102M22");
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
