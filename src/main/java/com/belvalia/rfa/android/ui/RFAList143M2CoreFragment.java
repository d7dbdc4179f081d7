/*
 * Shows the 143M request list. onCreate resolves the function and its List143M2 and Query143M1
 * pages from appMeta. queryListDataBG fetches one page of RequestEbo through the RFA143MRsc
 * resource, and onCreateNewAdapter renders each row as a common eform list item whose field values
 * follow the list page.
 */
package com.belvalia.rfa.android.ui;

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
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA143MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class RFAList143M2CoreFragment extends CgListFragment<RequestEbo,RFA143MRsc,RequestQueryBean> {

    protected RFAApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;

    private CgPage queryPage;

    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be assigned here, as RFAList143M2CoreFragment_.init_ does before
        // calling this method; these lookups run before super.onCreate so the getters below are
        // non-null from then on.
        cgFunc = appMeta.getFunction("143M");
        listPage = cgFunc.getPage("List143M2");
        queryPage = cgFunc.getPage("Query143M1");
        super.onCreate(savedInstanceState);
    }

    // JBF setup
    protected CgApp getAppMeta() {
        return appMeta;
    }

    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    protected CgPage getQueryPage() {
        return queryPage;
    }

    public CgPage getCgPage() {
        return listPage;
    }

    protected Page<RequestEbo> queryListDataBG(RequestQueryBean requestQueryDto, Ids idsQueryMap) {
        // Passes the query bean and ids map straight through and returns only the entity of the
        // response.
        return getRsc().queryFromQuery143M1Sync(requestQueryDto, idsQueryMap).getEntity();
    }

    protected ArrayAdapter<RequestEbo> onCreateNewAdapter( Page<RequestEbo> page ) {
        // Resource id 0 is never inflated, since getView is overridden and builds its own rows.
        return new ArrayAdapter<RequestEbo>(getActivity(), 0, page.getList()) {
            public View getView(int position, View itemView, ViewGroup parent) {
                RequestEbo itemData = getItem(position);

                CgEformListItemCommonView view = (CgEformListItemCommonView)itemView;
                // Recycled rows are reused; the cast holds because this adapter only ever creates
                // CgEformListItemCommonView rows.
                if (view == null) {
                    view = CgEformListItemCommonView_.build(getActivity());
                }

                // Both bindings run on every call, so a recycled row never keeps the previous
                // item's values.
                view.bindData(itemData);
                view.setPageFieldValue(listPage.getAllField(), itemData);
                return view;
            }
        };
    }


}
