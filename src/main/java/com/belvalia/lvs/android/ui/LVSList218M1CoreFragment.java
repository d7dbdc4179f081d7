/*
 * Lists leave requests for function 218M. onCreate resolves the List218M1 list page and the
 * Query218M3 query page from appMeta. queryListDataBG fetches a page of requests for the query
 * bean, and executeOptionApiBG maps an option id to the approve, withdraw, reject or submit call
 * on the resource. onCreateNewAdapter renders each request with a CgEformListItemCommonView filled
 * from the list page's fields.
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
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS218MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

/**
 * List LVS218M
 */
public class LVSList218M1CoreFragment extends CgListFragment<LeaveRequestEbo, LVS218MRsc, LeaveRequestQueryBean>{

    /**
     * Must be set before onCreate; LVSList218M1CoreFragment_ assigns it in init_ ahead of
     * super.onCreate.
     */
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("218M");
        listPage = cgFunc.getPage("List218M1");
        queryPage = cgFunc.getPage("Query218M3");
        
        // Both pages are resolved before super.onCreate, so the getters below already return them
        // when the base class starts.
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
     * Passes the query bean and selected ids to the Query218M3 query and casts the response entity
     * to a page of requests.
     */
    @Override
    protected Page<LeaveRequestEbo> queryListDataBG(LeaveRequestQueryBean qbe, Ids selectedIds) {
        // make remote call
        return (Page<LeaveRequestEbo>) getRsc().queryFromQuery218M3Sync(qbe, selectedIds).getEntity();
    }

    /**
     * Tests the option id against each flow action in turn; the first match makes one synchronous
     * call with the request and selected ids and returns. An id matching none does nothing, and
     * the call results are discarded.
     */
    @Override
    public void executeOptionApiBG(int optionId, final LeaveRequestEbo ebo, Ids selectedIds) {
        if (R.id.option_flowapprove == optionId) {
            getRsc().flowApproveFromList218M1Sync(ebo, selectedIds);

            return;
        }
        
        if (R.id.option_flowwithdraw == optionId) {
            getRsc().flowWithdrawFromList218M1Sync(ebo, selectedIds);

            return;
        }
        
        if (R.id.option_flowreject == optionId) {
            getRsc().flowRejectFromList218M1Sync(ebo, selectedIds);

            return;
        }
        
        if (R.id.option_flowsubmit == optionId) {
            getRsc().flowSubmitFromList218M1Sync(ebo, selectedIds);

            return;
        }
        
    }

    @Override
    protected ArrayAdapter<LeaveRequestEbo> onCreateNewAdapter(Page<LeaveRequestEbo> page) {
        // Resource id 0 is passed because getView below builds or reuses every row view itself.
        return new ArrayAdapter<LeaveRequestEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveRequestEbo ebo = getItem(position);
                CgEformListItemCommonView ivToBind = (CgEformListItemCommonView) convertView;
                if (ivToBind == null) {
                    // A new row view is built only when the list offers none to recycle.
                    ivToBind = CgEformListItemCommonView_.build(getActivity());
                }
                ivToBind.bindData(ebo);
                // After the common binding, fills the row from every field of the list page.
                ivToBind.setPageFieldValue(listPage.getAllField(), ebo);

                return ivToBind;
            }
        };
    }

}
