/*
 * Shows a list of leave requests for function 111M. onCreate resolves the function and its list
 * and query page definitions through appMeta before CgListFragment's onCreate, which then reads
 * them through the getters. queryListDataBG fetches a page of LeaveReqEbo for the current query
 * and ids from the LVE111MRsc resource, and onCreateNewAdapter draws each row from every field of
 * the list page. appMeta must be assigned before onCreate, because onCreate uses it at once.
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
import com.belvalia.lve.android.resource.LVE111MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVEList111M2CoreFragment extends CgListFragment<LeaveReqEbo, LVE111MRsc, LeaveReqQueryBean> {
    /**
     * Must be set before onCreate; a null here makes the first line of onCreate throw.
     */
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null function from getFunction would fail on the page lookups that follow.
        this.cgFunc = appMeta.getFunction("111M");

        this.listPage = cgFunc.getPage("List111M2");
        this.queryPage = cgFunc.getPage("Query111M1");
        // The parent runs only after the function and both pages are set.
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
        // Only the response entity is returned to the list fragment.
        return getRsc().queryFromQuery111M1Sync(loadQuery, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
        // Resource id 0 is never inflated, since getView creates its own rows.
        return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo item = getItem(position);
                // Reuses a recycled row, which assumes each convertView was created by this
                // adapter.
                CgEformListItemCommonView sectionHeaderView = (CgEformListItemCommonView)convertView;
                if (sectionHeaderView == null) {
                    sectionHeaderView = CgEformListItemCommonView_.build(getActivity());
                }

                sectionHeaderView.bindData(item);

                // Fills the row from every field of the list page, after bindData has attached the
                // item.
                sectionHeaderView.setPageFieldValue(listPage.getAllField(), item);

                return sectionHeaderView;
            }
        };
    }

}
