/*
 * Lists the user's leave requests with their status, with a query page for filtering. onCreate
 * looks up the 019M function and its list and query pages from appMeta before the base onCreate,
 * so the getters already return them during base setup. Searches go through
 * queryFromQuery019M1Sync with the query bean. The query page's leave type menu is filled from the
 * tenant's leave type list. Each row is a reused common e-form view that is bound with the request
 * and with the list page's field values.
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
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS019MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LVS019M
 * 
 * List019M2         My Leave Status
 * 
 * component-query
 */
public class LVSList019M2CoreFragment extends CgListFragment<LeaveRequestEbo, LVS019MRsc, LeaveRequestQueryBean> {
    
    protected LVSApp appMeta;
    
    private CgFunction cgFunc;
    
    private CgPage queryPage;
    
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and needs appMeta already set; the base reads these pages
        // through the getters.
        cgFunc = appMeta.getFunction("019M");
        listPage = cgFunc.getPage("List019M2");
        queryPage = cgFunc.getPage("Query019M1");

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
    
    @Override
    protected Page<LeaveRequestEbo> queryListDataBG(LeaveRequestQueryBean query, Ids dummy) {
        // The page comes straight from the resource entity, with no conversion.
        return getRsc().queryFromQuery019M1Sync(query, dummy).getEntity();
    }
    
    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // Keyed by field name; only the leaveTypeOid menu gets options.
        Map<String, List<?>> dataSrc = new HashMap<>();
        
        // Leave types are scoped to the current tenant id.
        dataSrc.put("leaveTypeOid", getRsc().getLeaveTypeList4Query019M1(new Ids().tid(getCgContext().getTenantId())).getEntity());
        
        return dataSrc;
    }
    
    /**
     * Get readonly adapter(no click)
     */
    @Override
    protected ArrayAdapter<LeaveRequestEbo> onCreateNewAdapter(Page<LeaveRequestEbo> datas) {
        // Layout id 0 is never inflated because getView builds or reuses the row view itself.
        return new ArrayAdapter<LeaveRequestEbo>(getActivity(), 0, datas.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveRequestEbo ebo = this.getItem(position);
                CgEformListItemCommonView itemView = (CgEformListItemCommonView) convertView;
                if (itemView == null) {
                    itemView = CgEformListItemCommonView_.build(getActivity());
                }

                itemView.bindData(ebo);
                // Binding is in two steps, first the request, then every list-page field's value
                // taken from it.
                itemView.setPageFieldValue(listPage.getAllField(), ebo);
                return itemView;
            }
        };
    }
}
