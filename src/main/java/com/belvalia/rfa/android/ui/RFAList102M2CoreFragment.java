/*
 * List screen for RequestEbo. onCreate resolves function "102M" with its list page "List102M2" and
 * query page "Query102M1" for the CgListFragment base. queryListDataBG fetches each Page through
 * RFA102MRsc, and onCreateNewAdapter shows each row in a CgEformListItemCommonView filled from the
 * list page's fields.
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
import com.belvalia.rfa.android.resource.RFA102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class RFAList102M2CoreFragment extends CgListFragment<RequestEbo, RFA102MRsc, RequestQueryBean> {
    protected RFAApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage, queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the other fragments here, the lookups come before super.onCreate, so the base
        // already gets non-null pages from getQueryPage and getCgPage inside its own onCreate.
        // appMeta must be set even earlier.
        cgFunc = appMeta.getFunction("102M");
        listPage = cgFunc.getPage("List102M2");
        queryPage = cgFunc.getPage("Query102M1");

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
    protected Page<RequestEbo> queryListDataBG(RequestQueryBean queryParam, Ids lastIds) {
        // queryParam and lastIds are forwarded unchanged, and only the entity of the RestResult is
        // returned, so the base receives the Page itself.
        return getRsc().queryFromQuery102M1Sync(queryParam, lastIds).getEntity();
    }

    @Override
    protected ArrayAdapter<RequestEbo> onCreateNewAdapter(Page<RequestEbo> page) {
        // Resource id 0 is harmless here: getView is overridden and builds its own views, so
        // ArrayAdapter never inflates that layout.
        return new ArrayAdapter<RequestEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RequestEbo item = getItem(position);
                CgEformListItemCommonView itemView;
                // A recycled row is cast straight back. This holds because every row view handed
                // out comes from this getView.
                if (convertView != null) {
                    itemView = (CgEformListItemCommonView) convertView;
                } else {
                    itemView = CgEformListItemCommonView_.build(getActivity());
                }

                itemView.bindData(item);
                // Fields shown on each row come from the List102M2 page meta, so changing that
                // page's field list changes every row.
                itemView.setPageFieldValue(listPage.getAllField(), item);

                return itemView;
            }
        };
    }

}
