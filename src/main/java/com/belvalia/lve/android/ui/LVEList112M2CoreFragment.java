/*
 * Configures the generic CgListFragment for function 112M: it resolves the list and query page
 * metadata from appMeta, fetches leave requests through LVE112MRsc and shows each one in a common
 * e-form list row. appMeta must already be set when onCreate runs, because onCreate reads it
 * before calling super. The getters and the adapter then read the stored page fields.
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
import com.belvalia.lve.android.resource.LVE112MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

/**
 *
 * @function 112M
 */
public class LVEList112M2CoreFragment
    extends CgListFragment<LeaveReqEbo, LVE112MRsc, LeaveReqQueryBean> {

    /**
     * Must be assigned before onCreate, which dereferences it without a null check.
     */
    protected LVEApp appMeta;


    private CgFunction cgFunc;
    private CgPage     listPage;
    private CgPage     queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate, so the fields are already set if the base class calls
        // the getters during its own creation.
        cgFunc    = appMeta.getFunction("112M");
        listPage  = cgFunc.getPage("List112M2");
        queryPage = cgFunc.getPage("Query112M1");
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
    protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean request, Ids p)
    {
        // Synchronous fetch whose entity is cast to a raw Page; a null entity is returned
        // unchanged.
        return (Page)((LVE112MRsc) getRsc()).queryFromQuery112M1Sync((LeaveReqQueryBean)request, p).getEntity();
    }


    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
        ArrayAdapter<LeaveReqEbo> adapter =  new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo item = getItem(position);
                CgEformListItemCommonView itemView = (CgEformListItemCommonView) convertView;
                if (itemView == null) {
                    itemView = CgEformListItemCommonView_.build(getActivity());
                }
                // bindData fills the common fields, and then every field of the List112M2 page is
                // set from the item; recycled rows are cast, so every row must be a
                // CgEformListItemCommonView.
                itemView.bindData(item);
                itemView.setPageFieldValue(listPage.getAllField(), item);
                return itemView;
            }
        };
        return adapter;
    }
}
