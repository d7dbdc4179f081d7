/*
 * Lists leave requests for function 013M. onCreate resolves the function and its list and query
 * pages from appMeta, and the getters hand them to CgListFragment. queryListDataBG fetches a page
 * of results for a query bean, queryMenuFieldDataSource supplies choice lists for query fields,
 * and onCreateNewAdapter turns a result page into rows. appMeta must already be injected when
 * onCreate runs, as the wrapping subclass does in init_.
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
import com.belvalia.lvs.android.resource.LVS013MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.App;

public class LVSList013M1CoreFragment
    extends CgListFragment<LeaveRequestEbo, LVS013MRsc, LeaveRequestQueryBean>
{

    @App
    protected LVSApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so getters called during it already return these values.
        cgFunc = this.appMeta.getFunction("013M");
        listPage = cgFunc.getPage("List013M1");
        queryPage = cgFunc.getPage("Query013M4");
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
    protected Page<LeaveRequestEbo> queryListDataBG(LeaveRequestQueryBean queryBean, Ids ids) {
        // Waits on the resource call and returns only its entity, cast to a page of leave
        // requests.
        return (Page<LeaveRequestEbo>) getRsc().queryFromQuery013M4Sync(queryBean, ids).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> fieldDataSourceMap = new HashMap<String, List<?>>();
        
        // Only one field gets a choice list: leave types for the current tenant, stored under
        // leaveTypeOid.
        fieldDataSourceMap.put("leaveTypeOid",
                getRsc().getLeaveTypeList4Query013M4(new Ids().tid(getCgContext().getTenantId())).getEntity());
        
        return fieldDataSourceMap;
    }

    @Override
    protected ArrayAdapter<LeaveRequestEbo> onCreateNewAdapter(Page<LeaveRequestEbo> entity) {
        // Resource id 0 is never used for inflation because getView is overridden and builds its
        // own row view.
        ArrayAdapter<LeaveRequestEbo> ad = new ArrayAdapter<LeaveRequestEbo>(getActivity(), 0, entity.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveRequestEbo model = getItem(position);
                CgEformListItemCommonView cgEformListItemView = (CgEformListItemCommonView) convertView;

                // Reuses the recycled row when given one; otherwise builds a new row view.
                if (cgEformListItemView == null) {
                    cgEformListItemView = CgEformListItemCommonView_.build(getActivity());
                }

                cgEformListItemView.bindData(model);
                // Every field of the list page is written for each row, after bindData has set the
                // model.
                cgEformListItemView.setPageFieldValue(listPage.getAllField(), model);

                return cgEformListItemView;
            }
        };
        return ad;
    }
}
