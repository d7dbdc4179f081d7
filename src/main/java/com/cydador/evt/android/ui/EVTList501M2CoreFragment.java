/*
 * Lists events for function 501M. onCreate resolves List501M2 as the page shown and Query501M1 as
 * the page holding the search criteria, then lets CgListFragment start. queryListDataBG fetches
 * one page of EventEbo through the resource's Query501M1 call. onCreateNewAdapter then wraps that
 * page's list in an ArrayAdapter whose rows are CgListItemInnerView widgets laid out from the list
 * page.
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
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class EVTList501M2CoreFragment extends CgListFragment<EventEbo, EVT501MRsc, EventQueryBean> {
    protected EVTApp   appMeta;
    private CgFunction cgFunc;
    private CgPage     listPage;
    private CgPage     queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lookups come before super.onCreate, so getCgPage and getQueryPage already return
        // the pages if the base class calls them during its own onCreate. appMeta must already be
        // set here.
        cgFunc   = appMeta.getFunction("501M");
        this.listPage    = cgFunc.getPage("List501M2");
        this.queryPage   = cgFunc.getPage("Query501M1");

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
    protected Page<EventEbo> queryListDataBG(final EventQueryBean queryBean, final Ids ids) {
        // Blocks until the resource returns, then casts the entity to a page of events; an entity
        // that is not a Page throws ClassCastException.
        return (Page<EventEbo>) this.getRsc()
                .queryFromQuery501M1Sync(queryBean, ids)
                .getEntity();
    }

    @Override
    protected ArrayAdapter<EventEbo> onCreateNewAdapter(Page<EventEbo> page) {
        // 將要顯示的資料轉換成 ArrayAdapter
        ArrayAdapter<EventEbo> adapter = new ArrayAdapter<EventEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EventEbo ebo = getItem(position);
                // Reuses a recycled row by a plain cast, which holds because this adapter only
                // hands out CgListItemInnerView rows.
                CgListItemInnerView listItemView = (CgListItemInnerView)convertView;
                // A new row is built only when none is recycled; either way it is bound again
                // below, so it shows the item at this position.
                if (listItemView == null) {
                    // 呼叫 CgListItemInnerView.CgListItemInnerView() 建構函數產生 UI
                    listItemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                // 將 EventEbo 的資料顯示到 UI 上
                listItemView.bindDataToUi(ebo);

                return listItemView;
            }
        };
        return adapter;
    }
}
