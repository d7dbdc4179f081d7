/*
 * Shows one DayShiftEbo on the View104M3 page of function 104M. onCreate resolves the function and
 * page from appMeta after the base onCreate runs, and the getters hand them back to
 * CgViewFragment. queryEntityBG reloads the entity through SFT104MRsc from the key entity and ids.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.belvalia.sft.android.data.DayShiftQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT104MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFTView104M3CoreFragment extends CgViewFragment<DayShiftEbo, SFT104MRsc, DayShiftQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(SFTView104M3CoreFragment.class);

    protected SFTApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // appMeta must already be set here, or this dereference fails; before onCreate both
        // getCgFunction and getCgPage return null.
        this.cgFunc = appMeta.getFunction("104M");
        this.viewPage = cgFunc.getPage("View104M3");
    }
    @Override
    protected CgApp getAppMeta()
    {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction()
    {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage(){
        return viewPage;
    }

    @Override
    protected DayShiftEbo queryEntityBG(Ids ids)
    {
        DayShiftEbo dayShiftEbo = this.getKeyEbo();
        // Both branches make the same lookup, so the source page never changes the result; a null
        // page id would make the switch throw NullPointerException.
        switch (getFromPageId())
        {
            case "List104M2":
                return getRsc().viewFromList104M2Sync(dayShiftEbo, ids).getEntity();
            default:
                return getRsc().viewFromList104M2Sync(dayShiftEbo, ids).getEntity();
        }
    }
}
