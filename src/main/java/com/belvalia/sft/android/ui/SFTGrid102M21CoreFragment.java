/*
 * Grid fragment for ShiftTypeMbrEbo rows, backed by the "ShiftTypeMbr4SFT102M" function and its
 * "Grid102M21" page. onCreate runs the parent's onCreate first and then resolves both through
 * appMeta, which must already be assigned. The three getters hand these values to the grid base,
 * and the function and page getters return null until that lookup has run.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.belvalia.sft.android.data.ShiftTypeMbrQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFTShiftTypeMbr4SFT102MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFTGrid102M21CoreFragment extends CgGridFragment<ShiftTypeMbrEbo, SFTShiftTypeMbr4SFT102MRsc, ShiftTypeMbrQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(SFTGrid102M21CoreFragment.class);
    protected SFTApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.cgFunc = appMeta.getFunction("ShiftTypeMbr4SFT102M");
        this.viewPage = cgFunc.getPage("Grid102M21");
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
