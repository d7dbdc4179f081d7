/*
 * Configures a CgApiDialog for page "ApiDialog101M12" of function "101M". onCreate resolves both
 * from appMeta, the getters return them to the base class, and executeApiBG sends the entity with
 * LeaveReqWithdrawLeaveArgData through LVE101MRsc.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.data.LeaveReqWithdrawLeaveArgData;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVEApiDialog101M12CoreFragment extends CgApiDialog<LeaveReqEbo, LVE101MRsc, LeaveReqQueryBean, LeaveReqWithdrawLeaveArgData> {
    protected LVEApp appMeta;

    private CgPage createPage;
    private CgFunction cgFunc;

    /**
     * appMeta is not assigned in this class and must be set before this runs; the page lookup
     * depends on the function found just before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("101M");

        createPage = cgFunc.getPage("ApiDialog101M12");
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
     * Returns null before onCreate.
     */
    @Override
    public CgPage getCgPage() {
        return createPage;
    }

    /**
     * Passes the resource's RestResult back as is, with no checks on the arguments.
     */
    @Override
    protected RestResult<LeaveReqEbo> executeApiBG(LeaveReqEbo newObj, LeaveReqWithdrawLeaveArgData argData, Ids ids) {
        return getRsc().withdrawLeaveFromApiDialog101M12Sync(newObj, argData, ids);
    }

}
