/*
 * Lists room booking requests from metadata. onCreate looks up function "704M" and its pages
 * "List704M2" and "Query704M1" in appMeta, and the getters hand them to CgListFragment. Rows come
 * from the synchronous query704M1 resource call, and each row is shown in a generic
 * CgListItemInnerView laid out from the list page.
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
import com.cydador.rms.android.resource.RMS704MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class RMSList704M2CoreFragment extends CgListFragment<RoomBookingReqEbo, RMS704MRsc, RoomBookingReqQueryBean>
{
    /**
     * Must be set before onCreate, which reads it at once; RMSList704M2CoreFragment_ assigns it in
     * init_.
     */
    protected RMSApp appMeta;

    private CgFunction     cgFunc;
    private CgPage listPage;
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle bundle)
    {
        // Resolved before super.onCreate so the getters return them, not null, while the parent's
        // onCreate runs.
        cgFunc = appMeta.getFunction("704M");
        listPage = cgFunc.getPage("List704M2");
        queryPage = cgFunc.getPage("Query704M1");

        super.onCreate(bundle);
    }

    @Override
    protected CgApp getAppMeta()
    {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction()
    {
        return cgFunc;
    }

    @Override
    protected CgPage getQueryPage()
    {
        return queryPage;
    }

    @Override
    public CgPage getCgPage()
    {
        return listPage;
    }

    @Override
    protected Page<RoomBookingReqEbo> queryListDataBG(RoomBookingReqQueryBean queryBean, Ids ids)
    {
        // Waits for the response and returns its entity; the query bean and ids are passed through
        // unchanged.
        return getRsc().queryFromQuery704M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<RoomBookingReqEbo> onCreateNewAdapter(Page<RoomBookingReqEbo> newPage)
    {
        ArrayAdapter<RoomBookingReqEbo> adapter = new ArrayAdapter<RoomBookingReqEbo>(getActivity(), 0, newPage.getList())
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                RoomBookingReqEbo item = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null)
                {
                    // Built once per recycled slot from the getCgPage() metadata, then rebound for
                    // each booking.
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }
                itemView.bindDataToUi(item);

                return itemView;
            }
        };

        return adapter;
    }
}
