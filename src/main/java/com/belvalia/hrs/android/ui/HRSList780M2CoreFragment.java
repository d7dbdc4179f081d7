/*
 * Shows a paged list of CustWorkTimeSlotEbo records for function "780M". onCreate looks up that
 * function and its "List780M2" and "Query780M1" pages from appMeta, and the CgListFragment base
 * reads them back through the getters. The base then fetches each page of data with
 * queryListDataBG and wraps it in the adapter from onCreateNewAdapter. appMeta is not set in this
 * class, so it must be assigned before onCreate runs.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS780MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class HRSList780M2CoreFragment extends CgListFragment<CustWorkTimeSlotEbo, HRS780MRsc, CustWorkTimeSlotQueryBean> {
    /**
     * Read at the start of onCreate, so it must be non-null by then.
     */
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    protected CgApp getAppMeta(){
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction(){
        return cgFunc;
    }

    @Override
    protected CgPage getQueryPage(){
        return queryPage;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lookups run before super.onCreate, so getCgFunction, getCgPage and getQueryPage
        // already return them while the base class initialises.
        cgFunc = appMeta.getFunction("780M");
        listPage = cgFunc.getPage("List780M2");
        queryPage = cgFunc.getPage("Query780M1");

        super.onCreate(savedInstanceState);
    }

    @Override
    public CgPage getCgPage(){
        return listPage;
    }

    @Override
    protected Page<CustWorkTimeSlotEbo> queryListDataBG(CustWorkTimeSlotQueryBean queryBean, Ids sidx) {
        // Runs the resource query synchronously and returns only the unwrapped entity; sidx is
        // handed through unchanged.
        return getRsc().queryFromQuery780M1Sync(queryBean, sidx).getEntity();
    }

    @Override
    protected ArrayAdapter<CustWorkTimeSlotEbo> onCreateNewAdapter(Page<CustWorkTimeSlotEbo> data) {
        // Layout id 0 is never inflated because getView is overridden and never calls the
        // inherited version. Each row is a CgListItemInnerView built for the list page, and a row
        // is reused when convertView is supplied.
        return new ArrayAdapter<CustWorkTimeSlotEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                CustWorkTimeSlotEbo ebo   = getItem(position);
                CgListItemInnerView view = (CgListItemInnerView)convertView;
                if (view == null) {
                    view = new CgListItemInnerView<CustWorkTimeSlotEbo>(getContext(), getCgPage());
                }
                view.bindDataToUi(ebo);
                return view;
            }
        };
    }
}
