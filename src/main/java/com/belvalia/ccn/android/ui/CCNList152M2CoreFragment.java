/*
 * Lists admin log records for function 152M. onCreate resolves the function, its list page and its
 * query page from appMeta, and the getters expose them to the parent list fragment.
 * queryListDataBG loads each page of rows through the resource's query call. A generic item view
 * built from the list page shows each row.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.AdminLogQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN152MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList152M2CoreFragment extends CgListFragment<AdminLogEbo, CCN152MRsc, AdminLogQueryBean> {

    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("152M");
        listPage = cgFunc.getPage("List152M2");
        queryPage = cgFunc.getPage("Query152M1");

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
    protected Page<AdminLogEbo> queryListDataBG(
            AdminLogQueryBean queryBean, Ids inject) {
        // Performs the blocking query and unwraps the page from the response entity.
        return getRsc().queryFromQuery152M1Sync(queryBean, inject).getEntity();
    }

    @Override
    protected ArrayAdapter<AdminLogEbo> onCreateNewAdapter(
            Page<AdminLogEbo> dataList) {

        // Layout id 0 is never used, because getView creates or reuses every row view itself.
        return new ArrayAdapter<AdminLogEbo>(getActivity(), 0, dataList.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AdminLogEbo rowData = getItem(position);

                final CgListItemInnerView itemView;

                if (convertView != null) {
                    // The cast holds because every row view this adapter creates is a
                    // CgListItemInnerView.
                    itemView = (CgListItemInnerView) convertView;
                } else {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                // Binds on every call, since a recycled view still shows its previous row.
                itemView.bindDataToUi(rowData);

                return itemView;
            }

        };

    }

}
