/*
 * Lists EventEbo rows for function "402M": onCreate reads the function and its "List402M2" and
 * "Query402M1" pages from appMeta, queryListDataBG fetches one page of rows through the resource,
 * and onCreateNewAdapter shows each row in a view built from the list page. appMeta has to be set
 * before onCreate runs.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBS402MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

/**
 * List screen for function "402M" that queries EventEbo rows through GBS402MRsc and shows each row
 * with the "List402M2" page layout.
 */
public class GBSList402M2CoreFragment extends CgListFragment<EventEbo, GBS402MRsc, EventQueryBean> {

    protected GBSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;

    private CgPage listPage;

   public void onCreate(Bundle savedInstanceState) {
       // Fails if appMeta is still null, so it must be assigned before this method runs.
       cgFunc = appMeta.getFunction("402M");

       listPage = cgFunc.getPage("List402M2");
       queryPage = cgFunc.getPage("Query402M1");

       // Called after the pages are set, so the parent's onCreate can already read them through
       // the getters.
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

    protected Page<EventEbo> queryListDataBG(EventQueryBean queryEbo, Ids pagingIds) {
        // Calls the resource's blocking query with the current query bean and paging ids and
        // unwraps the returned page.
        return getRsc().queryFromQuery402M1Sync(queryEbo, pagingIds).getEntity();
    }

    protected ArrayAdapter<EventEbo> onCreateNewAdapter(Page<EventEbo> page) {
        // Resource id 0 is never inflated because getView builds every row itself.
        return new ArrayAdapter<EventEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EventEbo event = getItem(position);

                // A recycled row is reused as is; only a new row is built with the list page.
                CgListItemInnerView view = (CgListItemInnerView) convertView;
                if (view==null) {
                    view = new CgListItemInnerView<EventEbo>(getContext(), getCgPage());
                }
                view.bindDataToUi(event);
                return view;
            }
        };
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }
}
