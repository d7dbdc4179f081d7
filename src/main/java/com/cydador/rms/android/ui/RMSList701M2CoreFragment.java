/*
 * Lists room booking requests for function 701M in rows driven by metadata. onCreate resolves the
 * function and its list and query pages from appMeta, which must already be injected, and the
 * getters hand these to the generic list base class. Queries go synchronously through the resource
 * and return only the response entity. Each row is a generic inner view built from the list page.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS701MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class RMSList701M2CoreFragment extends CgListFragment<RoomBookingReqEbo, RMS701MRsc, RoomBookingReqQueryBean> {

    protected RMSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("701M");
        listPage = cgFunc.getPage("List701M2");
        queryPage = cgFunc.getPage("Query701M1");

        // The pages are resolved before super.onCreate so they are ready if the base class asks
        // for them during its own setup. A null appMeta would fail at the first lookup.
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
    protected Page<RoomBookingReqEbo> queryListDataBG(RoomBookingReqQueryBean queryBean,
                                                      Ids ids) {
        // Passes the query bean and ids through unchanged and unwraps the entity from the
        // response.
        return getRsc().queryFromQuery701M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<RoomBookingReqEbo> onCreateNewAdapter(Page<RoomBookingReqEbo> page) {
        return new ArrayAdapter<RoomBookingReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RoomBookingReqEbo item = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;

                // New rows are built from the list page, so their fields follow that page's
                // metadata.
                if (itemView == null) {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                itemView.bindDataToUi(item);
                return itemView;
            }
        };
    }
}
