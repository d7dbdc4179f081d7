/*
 * Lists event invitees for function 500M. onCreate resolves List500M2 as the page shown and
 * Query500M1 as the page holding the search criteria, then lets CgListFragment start.
 * queryListDataBG fetches one page of EventInviteeEbo through the resource's Query500M1 call.
 * onCreateNewAdapter then wraps that page's list in an ArrayAdapter whose rows are
 * CgListItemInnerView widgets laid out from the list page.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT500MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class EVTList500M2CoreFragment extends CgListFragment<EventInviteeEbo, EVT500MRsc, EventInviteeQueryBean> {
    protected EVTApp   appMeta;
    private CgFunction cgFunc;
    private CgPage     listPage;
    private CgPage     queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the custom and query fragments, these lookups run before super.onCreate, so
        // getCgPage and getQueryPage already return the pages if the base class calls them during
        // its own onCreate. appMeta must be set before this method starts.
        cgFunc   = appMeta.getFunction("500M");
        this.listPage    = cgFunc.getPage("List500M2");
        this.queryPage   = cgFunc.getPage("Query500M1");

        super.onCreate(savedInstanceState);
    }


    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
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
    protected Page<EventInviteeEbo> queryListDataBG(final EventInviteeQueryBean queryBean, final Ids ids) {
        // Blocks until the resource call returns, then casts its entity to a page of invitees; an
        // entity that is not a Page throws ClassCastException here.
        return (Page<EventInviteeEbo>) this.getRsc()
                .queryFromQuery500M1Sync(queryBean, ids)
                .getEntity();
    }

    @Override
    protected ArrayAdapter<EventInviteeEbo> onCreateNewAdapter(Page<EventInviteeEbo> page) {
        // 將要顯示的資料轉換成 ArrayAdapter
        ArrayAdapter<EventInviteeEbo> adapter = new ArrayAdapter<EventInviteeEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EventInviteeEbo ebo = getItem(position);
                // A recycled row is taken over by a plain cast, which holds because this adapter
                // only ever returns CgListItemInnerView rows.
                CgListItemInnerView listItemView = (CgListItemInnerView)convertView;
                // A new row is built only when no recycled one is offered; in both cases it is
                // bound again below, so it shows the item at this position.
                if (listItemView == null) {
                    // 呼叫 CgListItemInnerView.CgListItemInnerView() 建構函數產生 UI
                    listItemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                // 將 EventInviteeEbo 的資料顯示到 UI 上
                listItemView.bindDataToUi(ebo);

                return listItemView;
            }
        };
        return adapter;
    }
}
