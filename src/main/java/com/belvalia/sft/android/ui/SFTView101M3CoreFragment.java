/*
 * Shows one DayEntryEbo on the View101M3 page of function 101M. onCreate resolves the function and
 * page from appMeta after the base onCreate runs, and the getters hand them back to
 * CgViewFragment. queryEntityBG reloads the entity through SFT101MRsc from the key entity and ids.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.DayEntryEbo;
import com.belvalia.sft.android.data.DayEntryQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT101MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFTView101M3CoreFragment extends CgViewFragment<DayEntryEbo, SFT101MRsc, DayEntryQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(SFTView101M3CoreFragment.class);

    protected SFTApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // appMeta must already be set here, or this dereference fails; before onCreate both
        // getCgFunction and getCgPage return null.
        this.cgFunc = appMeta.getFunction("101M");
        this.viewPage = cgFunc.getPage("View101M3");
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
    protected DayEntryEbo queryEntityBG(Ids ids)
    {
        DayEntryEbo dayEntryEbo = this.getKeyEbo();
        // Both branches make the same lookup, so the source page never changes the result; a null
        // page id would make the switch throw NullPointerException.
        switch (getFromPageId())
        {
            case "List101M2":
                return getRsc().viewFromList101M2Sync(dayEntryEbo, ids).getEntity();
            default:
                return getRsc().viewFromList101M2Sync(dayEntryEbo, ids).getEntity();
        }
    }
}
