/*
 * Lists leave requests for function 005M. onCreate resolves the function, the List005M2 list page
 * and the Query005M1 query page, and the getters hand them to the CgListFragment base.
 * queryListDataBG fetches a page of results through the 005M resource. onCreateNewAdapter renders
 * each result with a common item view filled from the list page's fields. appMeta must already be
 * set when onCreate runs.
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
import com.belvalia.lvs.android.resource.LVS005MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVSList005M2CoreFragment
        extends CgListFragment<LeaveRequestEbo, LVS005MRsc, LeaveRequestQueryBean>
{
    protected LVSApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle state)
    {
        // Unlike the other pages, metadata is resolved before super.onCreate, so cgFunc and both
        // pages are already set if the base class reads them while it is being created.
        cgFunc = appMeta.getFunction("005M");
        this.listPage = cgFunc.getPage("List005M2");
        this.queryPage = cgFunc.getPage("Query005M1");

        super.onCreate(state);
    }

    @Override
    protected CgApp getAppMeta()
    {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction()
    {
        return cgFunc;
    }

    @Override
    protected CgPage getQueryPage()
    {
        return queryPage;
    }

    @Override
    public CgPage getCgPage()
    {
        return listPage;
    }

    @Override
    protected Page<LeaveRequestEbo> queryListDataBG(LeaveRequestQueryBean bean, Ids ids)
    {
        // The entity is cast without a check, so the resource must return a Page of
        // LeaveRequestEbo here.
        return (Page) getRsc().queryFromQuery005M1Sync(bean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveRequestEbo> onCreateNewAdapter(Page<LeaveRequestEbo> newDataList)
    {
        // Layout id 0 is never inflated, because getView is overridden and builds its own rows.
        return new ArrayAdapter<LeaveRequestEbo>(getActivity(), 0/*row layout id*/, newDataList.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                LeaveRequestEbo ebo = getItem(position);

                // A recycled row is reused; only when no row is passed in is a new item view
                // built.
                CgEformListItemCommonView itemView = (CgEformListItemCommonView) convertView;
                if (itemView == null) {
                    itemView = CgEformListItemCommonView_.build(getActivity());
                }

                itemView.bindData(ebo);
                // Fills the row from every field the list page defines, read from this entity.
                itemView.setPageFieldValue(listPage.getAllField(), ebo);
                return itemView;
            }
        };
    }
}
