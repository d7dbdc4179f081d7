/*
 * Drives the employee list page List002M2 of function 002M, with Query002M1 as its query page.
 * onCreate resolves both pages from appMeta, the base list fragment reads them through the getters
 * and fetches each page of employees through queryListDataBG, and the page's list is wrapped in an
 * adapter that draws each row with the generic list item view laid out from the list page's
 * metadata.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE002MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVEList002M2CoreFragment extends CgListFragment<HrsEmployeeEbo, LVE002MRsc, HrsEmployeeQueryBean> {

    protected LVEApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the create and grid fragments, the function and pages are resolved before
        // super.onCreate, so the getters already return them while the base class's onCreate runs;
        // appMeta must therefore be set before this method is entered.
        cgFunc = appMeta.getFunction("002M");
        listPage = cgFunc.getPage("List002M2");
        queryPage = cgFunc.getPage("Query002M1");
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
    protected Page<HrsEmployeeEbo> queryListDataBG(HrsEmployeeQueryBean qb, Ids ids) {
        // The query bean and ids go straight to the resource, and only the Page entity of its
        // result is returned.
        return getRsc().queryFromQuery002M1Sync(qb, ids).getEntity();
    }


    @Override
    protected ArrayAdapter<HrsEmployeeEbo> onCreateNewAdapter(Page<HrsEmployeeEbo> page) {
        // Layout resource 0 is passed because getView below builds every row itself and never asks
        // ArrayAdapter to inflate one.
        return new ArrayAdapter<HrsEmployeeEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                HrsEmployeeEbo ebo = getItem(position);
                // A recycled row is rebound in place; a new row is only built when the list has
                // none to hand over.
                CgListItemInnerView view = (CgListItemInnerView)convertView;
                if (view == null) {
                    // New rows take their field layout from getCgPage, which is the List002M2
                    // page.
                    view = new CgListItemInnerView<HrsEmployeeEbo>(getContext(), getCgPage());
                }
                view.bindDataToUi(ebo);
                return view;
            }
        };
    }

}
