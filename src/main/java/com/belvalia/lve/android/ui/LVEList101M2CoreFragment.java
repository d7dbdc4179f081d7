/*
 * Shows a list of leave requests for function 101M. onCreate resolves the function and its list
 * and query page definitions through appMeta, then hands control to CgListFragment, which reads
 * them back through the getters. Data comes from the LVE101MRsc resource: queryListDataBG fetches
 * a page of LeaveReqEbo for the current query and ids, queryMenuFieldDataSource supplies the leave
 * type choices for a menu field, and onCreateNewAdapter draws each row from the list page's
 * fields. appMeta must be set before onCreate, because onCreate uses it straight away.
 */
package com.belvalia.lve.android.ui;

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
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LVEList101M2CoreFragment extends CgListFragment<LeaveReqEbo, LVE101MRsc, LeaveReqQueryBean> {
    /**
     * LVEList101M2CoreFragment_.init_ assigns this before onCreate; if it is still null when
     * onCreate runs, the first line of onCreate throws.
     */
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If getFunction returns null, the page lookups on the next lines fail.
        this.cgFunc = appMeta.getFunction("101M");

        this.listPage = cgFunc.getPage("List101M2");
        this.queryPage = cgFunc.getPage("Query101M1");
        // The parent's onCreate runs only after all three fields are set, so any use of the
        // getters from there sees them filled.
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
    protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean loadQuery, Ids ids) {
        // Returns only the response entity, so any status or headers on the response are dropped
        // here.
        return getRsc().queryFromQuery101M1Sync(loadQuery, ids).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // The map has one entry, keyed "leaveTypeOid", which holds the tenant's leave types.
        Map<String, List<?>> result = new HashMap<>();
        // The tenant id comes from the current context; the entity is cast to a raw List without a
        // check.
        List<?> leaveTypeList = (List) getRsc().getLeaveTypeList4Query101M1(new Ids().tid(getCgContext().getTenantId())).getEntity();
        result.put("leaveTypeOid", leaveTypeList);

        return result;
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
        // Resource id 0 is never inflated, because getView builds its own rows; the adapter reads
        // the page's list directly.
        return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo item = getItem(position);
                // A recycled row is reused through this cast, which assumes every convertView was
                // made by this adapter.
                CgEformListItemCommonView sectionHeaderView = (CgEformListItemCommonView)convertView;
                if (sectionHeaderView == null) {
                    // A new row is built only when there is nothing to recycle.
                    sectionHeaderView = CgEformListItemCommonView_.build(getActivity());
                }

                sectionHeaderView.bindData(item);

                // Fills the row from every field defined on the list page, after bindData has
                // attached the item.
                sectionHeaderView.setPageFieldValue(listPage.getAllField(), item);

                return sectionHeaderView;
            }
        };
    }

}
