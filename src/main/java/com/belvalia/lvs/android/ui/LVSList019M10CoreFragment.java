/*
 * Shows the leave flow history of one leave request as a read-only list. onCreate resolves the
 * LeaveFlowLog4LVS019M function and its List019M10 page from appMeta and reads the request from
 * the arguments, all before the base onCreate. The base list then loads rows through
 * queryChildListDataBG, which asks the resource for that request's logs. appMeta must already be
 * assigned when onCreate runs.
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
import com.belvalia.lvs.android.resource.LVSLeaveFlowLog4LVS019MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

/**
 * LVSLeaveFlowLog4LVS019M
 * 
 * List019M10	Leave History Info
 * 
 * component-query
 */
public class LVSList019M10CoreFragment extends CgListFragment<LeaveFlowLogEbo, LVSLeaveFlowLog4LVS019MRsc, LeaveFlowLogQueryBean> {
    
    protected LVSApp appMeta;
    
    private CgFunction cgFunc;
    
    /**
     * null means easy search.
     */
    private CgPage queryPage;
    
    private CgPage listPage;

    /**
     * The request whose history is listed; every log query is keyed on it.
     */
    private LeaveRequestEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("LeaveFlowLog4LVS019M");
        listPage = cgFunc.getPage("List019M10");

        // Needs an arguments bundle; without the ARG_KEY_EBO entry, keyEbo is null and null is
        // sent as the query key.
        keyEbo = (LeaveRequestEbo) getArguments().getSerializable("ARG_KEY_EBO");

        // Called last so the base setup can already read the function and page fields.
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
        // queryPage is never assigned here, so this always returns null.
        return queryPage;
    }
    
    @Override
    public CgPage getCgPage() {
        return listPage;
    }
    
    @Override
    protected List<LeaveFlowLogEbo> queryChildListDataBG(Ids dummy) {
        // Fetches all logs at once for keyEbo rather than querying by a bean.
        return getRsc().listLeaveFlowLog4List019M10Sync(keyEbo, dummy).getEntity();
    }
    
    /**
     * Get readonly adapter(no click)
     */
    @Override
    protected ArrayAdapter<LeaveFlowLogEbo> onCreateNewAdapter(Page<LeaveFlowLogEbo> datas) {
        return new ArrayAdapter<LeaveFlowLogEbo>(getActivity(), 0, datas.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveFlowLogEbo ebo = this.getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    // Built with the list page so the row knows which fields to show.
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                itemView.bindDataToUi(ebo);
                
                return itemView;
            }
        };
    }
}
