/*
 * Configures the timesheet create fragment. onCreate resolves function "101M" and page
 * "Create101M4". saveEntityBG hands the entity to saveFromCreate101M4Sync, and queryEntityBG picks
 * the starting entity according to the page the user came from.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;

import com.belvalia.bts.android.data.TimesheetEbo;
import com.belvalia.bts.android.data.TimesheetQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTS101MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

@SuppressWarnings("unused")
public class BTSCreate101M4CoreFragment extends CgCreateFragment<TimesheetEbo, BTS101MRsc, TimesheetQueryBean> {
    protected BTSApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("101M");
        createPage = cgFunc.getPage("Create101M4");
    }

    @Override
    protected CgApp getAppMeta(){
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

   @Override
   protected RestResult<TimesheetEbo> saveEntityBG(TimesheetEbo ebo, Ids ids) {
      // The cast narrows getRsc() to the BTS101MRsc type that declares this page's save method.
      return ((BTS101MRsc) getRsc()).saveFromCreate101M4Sync(ebo, ids);
   }


   /**
    * getFromPageId must not return null, because a switch on a null String throws
    * NullPointerException. Coming from "List101M2", the entity is taken from
    * createFromQuery101M1Sync with the given ids. Coming from any other page, a fresh instance
    * from createEboInstance is returned.
    */
   @Override
   protected TimesheetEbo queryEntityBG(Ids ids) {
      String fromPageId       = getFromPageId();
      switch(fromPageId){
           case "List101M2":
      RestResult<TimesheetEbo> rr;
                rr = ((BTS101MRsc) getRsc()).createFromQuery101M1Sync(ids);
      return rr.getEntity();
            default:
                return createEboInstance();
      }
   }


    public CgPage getCgPage() {
        return this.createPage;
    }
}
