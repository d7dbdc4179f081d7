/*
 * Lists clock-punch request records for function 151M. onCreate resolves the function, its list
 * page and its query page from appMeta, and the parent list fragment reads them through the
 * getters. queryListDataBG fetches each page of rows through the resource's query call. Each row
 * is drawn by a generic item view built from the list page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN151MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList151M2CoreFragment extends CgListFragment<ClockPunchReqEbo, CCN151MRsc, ClockPunchReqQueryBean> {

    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("151M");
        listPage = cgFunc.getPage("List151M2");
        queryPage = cgFunc.getPage("Query151M1");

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
    protected Page<ClockPunchReqEbo> queryListDataBG(
            ClockPunchReqQueryBean queryBean, Ids inject) {
        // Calls the blocking query and returns only the page held in the response entity.
        return getRsc().queryFromQuery151M1Sync(queryBean, inject).getEntity();
    }

    @Override
    protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(
            Page<ClockPunchReqEbo> dataList) {

        // Layout id 0 is never inflated, because getView below builds or reuses every row itself.
        return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, dataList.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ClockPunchReqEbo rowData = getItem(position);

                final CgListItemInnerView itemView;

                if (convertView != null) {
                    // A recycled row is reused as is; the cast holds because every row this
                    // adapter creates is a CgListItemInnerView.
                    itemView = (CgListItemInnerView) convertView;
                } else {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }


                // Rebinding is required on every call, since a reused view still shows the data of
                // the row it held before.
                itemView.bindDataToUi(rowData);

                return itemView;
            }

        };

    }

}
