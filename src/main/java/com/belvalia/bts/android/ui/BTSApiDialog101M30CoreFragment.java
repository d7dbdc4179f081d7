/*
 * Binds a remark-adding API dialog to its page metadata and its REST call. onCreate resolves
 * function "101M" and its page "ApiDialog101M30" from appMeta. executeApiBG passes the dialog's
 * entity, argument data and ids to the resource's addRemarkFromApiDialog101M30Sync.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;

import com.belvalia.bts.android.data.TimesheetAddRemarkArgData;
import com.belvalia.bts.android.data.TimesheetEbo;
import com.belvalia.bts.android.data.TimesheetQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTS101MRsc;
import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

@SuppressWarnings("unused")
public class BTSApiDialog101M30CoreFragment extends CgApiDialog<TimesheetEbo, BTS101MRsc, TimesheetQueryBean, TimesheetAddRemarkArgData>{
    /**
     * Must be assigned before onCreate runs, because onCreate dereferences it right after the
     * superclass call; BTSApiDialog101M30CoreFragment_ assigns it in its own onCreate.
     */
    protected BTSApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("101M");
        createPage = cgFunc.getPage("ApiDialog101M30");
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
   protected RestResult<TimesheetEbo> executeApiBG(TimesheetEbo dataEbo, TimesheetAddRemarkArgData argData, Ids ids) {
      // The resource's RestResult is returned as is, with no failure handling at this level.
      return getRsc().addRemarkFromApiDialog101M30Sync(dataEbo, argData, ids);
   }


    public CgPage getCgPage() {
        return this.createPage;
    }
}
