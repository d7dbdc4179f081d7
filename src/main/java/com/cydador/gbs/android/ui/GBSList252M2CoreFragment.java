/*
 * Shows a searchable paged list of EventEbo records. Before the base onCreate, onCreate looks up
 * the "252M" function with its "List252M2" list page and its "Query252M1" query page, and the
 * getters hand these to CgListFragment. queryListDataBG sends the filled query bean and the
 * current page cursors to the resource and returns the page it answers with. onCreateNewAdapter
 * draws each row with a CgListItemInnerView laid out by the list page. Unlike the 111M lists, this
 * one reads no key record from the arguments and does set a query page.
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
import com.cydador.gbs.android.resource.GBS252MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class GBSList252M2CoreFragment extends CgListFragment<EventEbo, GBS252MRsc, EventQueryBean>{

    protected GBSApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be set here, because nothing in this class assigns it.
        cgFunc = appMeta.getFunction("252M");
        listPage = cgFunc.getPage("List252M2");
        queryPage = cgFunc.getPage("Query252M1");

        // Called after the lookups so the base setup sees both pages in place.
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
    protected Page<EventEbo> queryListDataBG(EventQueryBean queryBean, Ids currentPageCursors) {
        // Blocking resource call filtered by the query bean. The response entity is already a page
        // and is returned as it is.
        return getRsc().queryFromQuery252M1Sync(queryBean, currentPageCursors).getEntity();
    }

    @Override
    protected ArrayAdapter<EventEbo> onCreateNewAdapter(final Page<EventEbo> page) {
        return new ArrayAdapter<EventEbo>(getActivity(), 0, page.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EventEbo data = getItem(position);
                CgListItemInnerView innerView = (CgListItemInnerView) convertView;

                // A recycled row, assumed to be a CgListItemInnerView, is reused. A new one is
                // built only when none is offered, then bound to the item at this position.
                if (innerView == null) {
                    innerView = new CgListItemInnerView<EventEbo>(this.getContext(), getCgPage());
                }

                innerView.bindDataToUi(data);

                return innerView;
            }
        };
    }
}
