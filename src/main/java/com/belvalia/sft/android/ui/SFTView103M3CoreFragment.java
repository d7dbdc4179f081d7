/*
 * Shows and deletes one ShiftEbo on the View103M3 page of function 103M. onCreate resolves the
 * function and page from appMeta after the base onCreate, and the getters return them to
 * CgViewFragment. queryEntityBG reloads the entity through SFT103MRsc, and executeOptionTaskBG
 * applies menu options through the same resource.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.R;
import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT103MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFTView103M3CoreFragment extends CgViewFragment<ShiftEbo, SFT103MRsc, ShiftQueryBean>
{
    private static Logger logger = LoggerFactory.getLogger(SFTView103M3CoreFragment.class);

    protected SFTApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // appMeta must be set before this runs; until onCreate both getCgFunction and getCgPage
        // return null.
        this.cgFunc = appMeta.getFunction("103M");
        this.viewPage = cgFunc.getPage("View103M3");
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
    protected ShiftEbo queryEntityBG(Ids ids)
    {
        ShiftEbo shiftEbo = this.getKeyEbo();
        // Every page id, List103M2 or not, loads through viewFromList103M2Sync; a null id makes
        // the switch throw NullPointerException.
        switch (getFromPageId())
        {
            case "List103M2":
                return getRsc().viewFromList103M2Sync(shiftEbo, ids).getEntity();
            default:
                return getRsc().viewFromList103M2Sync(shiftEbo, ids).getEntity();
        }
    }

    @Override
    protected ShiftEbo executeOptionTaskBG(int optoinId, ShiftEbo ebo, Ids ids)
    {
			// Only the delete option calls the resource, and its returned entity is dropped; every
			// option id returns null.
			if(R.id.option_delete == optoinId){
				getRsc().deleteFromView103M3Sync(ebo, ids).getEntity();
			}return null;
    }

}
