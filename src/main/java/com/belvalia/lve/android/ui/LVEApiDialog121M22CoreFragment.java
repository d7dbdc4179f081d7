/*
 * Configures a CgApiDialog for page "ApiDialog121M22" of function "121M". onCreate resolves both
 * from appMeta, the getters give them to the base class, and executeApiBG sends the entity with
 * LeaveReqRejectLeaveArgData through LVE121MRsc.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.data.LeaveReqRejectLeaveArgData;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVEApiDialog121M22CoreFragment extends CgApiDialog<LeaveReqEbo, LVE121MRsc, LeaveReqQueryBean, LeaveReqRejectLeaveArgData> {
    protected LVEApp appMeta;

    private CgPage createPage;
    private CgFunction cgFunc;

    /**
     * appMeta must already be set here, because nothing in this class assigns it; the page is
     * taken from the function found on the line before.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("121M");

        createPage = cgFunc.getPage("ApiDialog121M22");
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }
    /**
     * Returns null until onCreate has run.
     */
    @Override
    public CgPage getCgPage() {
        return createPage;
    }

    /**
     * Hands back the resource's RestResult unchanged.
     */
    @Override
    protected RestResult<LeaveReqEbo> executeApiBG(LeaveReqEbo newObj, LeaveReqRejectLeaveArgData argData, Ids ids) {
        return getRsc().rejectLeaveFromApiDialog121M22Sync(newObj, argData, ids);
    }

}
