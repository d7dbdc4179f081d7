/*
 * Configures CgListFragment for EventEbo records: it supplies app metadata, the function and
 * pages, runs the query and builds the row adapter. onCreate resolves function "403M" and its
 * pages "List403M2" and "Query403M1" through appMeta, and the getters then return these cached
 * values. Each query calls the GBS403MRsc resource synchronously and unwraps the page of EventEbo
 * items it returns.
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
import com.cydador.gbs.android.resource.GBS403MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class GBSList403M2CoreFragment
    extends CgListFragment<EventEbo, GBS403MRsc, EventQueryBean>
{

    /**
     * Must be assigned before onCreate, which dereferences it.
     */
    protected GBSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("403M");
        listPage = cgFunc.getPage("List403M2");
        queryPage = cgFunc.getPage("Query403M1");
        // Lookups happen before super.onCreate, so the getters return set values from the start of
        // the base onCreate.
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
    protected Page<EventEbo> queryListDataBG(EventQueryBean queryBean, Ids sortFilter) {
        // Waits for the response and returns only its entity, the page of matching events.
        return getRsc().queryFromQuery403M1Sync(queryBean, sortFilter).getEntity();
    }

    @Override
    protected ArrayAdapter<EventEbo> onCreateNewAdapter(Page<EventEbo> result) {
        return new ArrayAdapter<EventEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EventEbo data = (EventEbo) super.getItem(position);
                // Reuses a recycled row when one is offered and rebinds it; new rows are built
                // from the list page's metadata.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }
                itemView.bindDataToUi(data);
                return itemView;
            }
        };
    }

}
