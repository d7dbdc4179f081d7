/*
 * Shows and deletes one ShiftTypeEbo on the View102M3 page of function 102M. onCreate resolves the
 * function and page from appMeta after the base onCreate, and the getters return them to
 * CgViewFragment. queryEntityBG reloads the entity through SFT102MRsc, and executeOptionTaskBG
 * runs menu options against the same resource.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.R;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT102MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFTView102M3CoreFragment extends CgViewFragment<ShiftTypeEbo, SFT102MRsc, ShiftTypeQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(SFTView102M3CoreFragment.class);

    protected SFTApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // appMeta must be set before this runs; until onCreate both getCgFunction and getCgPage
        // return null.
        this.cgFunc = appMeta.getFunction("102M");
        this.viewPage = cgFunc.getPage("View102M3");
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
    protected ShiftTypeEbo queryEntityBG(Ids ids)
    {
        ShiftTypeEbo shiftTypeEbo = this.getKeyEbo();
        // Every page id, List102M2 or not, loads through viewFromList102M2Sync; a null id makes
        // the switch throw NullPointerException.
        switch (getFromPageId())
        {
            case "List102M2":
                return getRsc().viewFromList102M2Sync(shiftTypeEbo, ids).getEntity();
            default:
                return getRsc().viewFromList102M2Sync(shiftTypeEbo, ids).getEntity();
        }
    }

    @Override
    protected ShiftTypeEbo executeOptionTaskBG(int optoinId, ShiftTypeEbo ebo, Ids ids)
    {
			// Only the delete option does any work, and the entity it returns is discarded; every
			// option id ends in a null result.
			if(R.id.option_delete == optoinId){
				getRsc().deleteFromView102M3Sync(ebo, ids).getEntity();
			}return null;
    }

}
