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
import com.belvalia.lve.android.resource.LVE132MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

/**
 * Leave-request list for function 132M on top of CgListFragment. onCreate looks up the function
 * and its list and query pages from appMeta, and the getters hand these to the base class.
 * queryListDataBG fetches rows through LVE132MRsc, and onCreateNewAdapter renders each row with a
 * CgEformListItemCommonView filled from the record and the list page's fields.
 */
public class LVEList132M2CoreFragment extends CgListFragment<LeaveReqEbo, LVE132MRsc, LeaveReqQueryBean> {
    /**
     * Must be assigned before onCreate runs, or the lookups there fail with a
     * NullPointerException.
     */
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so the getters already return these values if the base
        // class uses them during its own onCreate.
        cgFunc = appMeta.getFunction("132M");
        listPage = cgFunc.getPage("List132M2");
        queryPage = cgFunc.getPage("Query132M1");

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
    protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean queryData, Ids nextSearchInfo) {
        // The response entity is cast to a page without a check.
        return (Page) ((LVE132MRsc) getRsc()).queryFromQuery132M1Sync(queryData, nextSearchInfo).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(final Page<LeaveReqEbo> page) {
        // Resource id 0 is never inflated; getView builds or reuses its own row views and assumes
        // a recycled row is a CgEformListItemCommonView.
        return new ArrayAdapter<LeaveReqEbo>(this.getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo curr = getItem(position);

                CgEformListItemCommonView item = (CgEformListItemCommonView)convertView;
                if (null == item) {
                    item = CgEformListItemCommonView_.build(getActivity());
                }

                item.bindData(curr);

                // After binding the record, the row also receives every field of the list page for
                // display.
                item.setPageFieldValue(listPage.getAllField(), curr);

                return item;
            }
        };
    }
}
