/*
 * Lists the flow-log entries of one leave request. onCreate resolves the LeaveFlowLog4LVS218M
 * function and its List218M10 page from appMeta and reads the key request from the fragment
 * arguments. queryChildListDataBG fetches the logs for that request through the resource.
 * onCreateNewAdapter renders each log with a CgListItemInnerView built from the list page.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lvs.android.data.LeaveFlowLogEbo;
import com.belvalia.lvs.android.data.LeaveFlowLogQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVSLeaveFlowLog4LVS218MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

/**
 * list all FlowLog history for a Leave Request
 */
public class LVSList218M10CoreFragment extends CgListFragment<LeaveFlowLogEbo, LVSLeaveFlowLog4LVS218MRsc, LeaveFlowLogQueryBean>{

    /**
     * Must be set before onCreate runs; LVSList218M10CoreFragment_ assigns it in init_ ahead of
     * super.onCreate.
     */
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;
    private LeaveRequestEbo keyEbo;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("LeaveFlowLog4LVS218M");
        listPage = cgFunc.getPage("List218M10");
        
        // Taken from the "ARG_KEY_EBO" argument, and set before super.onCreate so it is available
        // once the base class starts.
        keyEbo = (LeaveRequestEbo) getArguments().getSerializable("ARG_KEY_EBO");
        super.onCreate(savedInstanceState);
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
    protected CgPage getQueryPage() {
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    /**
     * Rows are scoped only by the key request read in onCreate plus the selected ids, and the
     * response entity is cast to the list.
     */
    @Override
    protected List<LeaveFlowLogEbo> queryChildListDataBG(Ids selectedIds) {

        // make remote call for the flow logs of the key leave request
        return (List<LeaveFlowLogEbo>) getRsc().listLeaveFlowLog4List218M10Sync(keyEbo, selectedIds).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveFlowLogEbo> onCreateNewAdapter(Page<LeaveFlowLogEbo> page) {
        // Resource id 0 is passed because getView below supplies every row view itself.
        return new ArrayAdapter<LeaveFlowLogEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveFlowLogEbo ebo = getItem(position);
                // A recycled row is only rebound; a new inner view for the list page is created
                // only when none is offered.
                CgListItemInnerView ivToBind = (CgListItemInnerView) convertView;
                if (ivToBind == null) {
                    ivToBind = new CgListItemInnerView<LeaveFlowLogEbo>(getContext(), getCgPage());
                }
                ivToBind.bindDataToUi(ebo);

                return ivToBind;
            }
        };
    }

}
