/*
 * Lists room booking requests for function "703M". onCreate resolves the function and its list and
 * query page metadata from appMeta, and the base list fragment reads them back through the getter
 * overrides. Rows come from the resource's synchronous query, and each row is drawn by a generic
 * item view bound to the list page. The roomOid query field gets its menu choices from the
 * tenant's room list. appMeta has to be set before this class's onCreate body runs.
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
import com.cydador.rms.android.resource.RMS703MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RMSList703M2CoreFragment extends CgListFragment<RoomBookingReqEbo, RMS703MRsc, RoomBookingReqQueryBean> {
    /**
     * Visible to subclasses; it is read in onCreate but not assigned in this class.
     */
    protected RMSApp appMeta;

    private CgPage listPage;

    private CgPage queryPage;

    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate, so the getters return these values if the base class's
        // creation code asks for them.
        cgFunc = appMeta.getFunction("703M");
        listPage = cgFunc.getPage("List703M2");
        queryPage = cgFunc.getPage("Query703M1");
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
    protected Page<RoomBookingReqEbo> queryListDataBG(RoomBookingReqQueryBean queryBean, Ids myIds) {
        // The page of booking requests is taken from the entity of the synchronous query response.
        return getRsc().queryFromQuery703M1Sync(queryBean, myIds).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // Holds one entry per query field that needs a menu; here only roomOid.
        Map<String, List<?>> result = new HashMap<>();
        // The room list is fetched for the current tenant id, and any failure escapes through the
        // declared Exception.
        result.put("roomOid", getRsc().getRoomList4Query703M1(new Ids().tid(getCgContext().getTenantId())).getEntity());
        return result;
    }

    @Override
    protected ArrayAdapter<RoomBookingReqEbo> onCreateNewAdapter(Page<RoomBookingReqEbo> listData) {
        // Passing layout 0 works because getView constructs every row itself.
        return new ArrayAdapter<RoomBookingReqEbo>(getActivity(), 0, listData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RoomBookingReqEbo item = getItem(position);
                // A recycled row is cast back and reused, a new one is created only when
                // convertView is null, and both cases rebind to the item at this position.
                CgListItemInnerView itemView = (CgListItemInnerView)convertView;
                if (convertView == null) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }
                itemView.bindDataToUi(item);
                return itemView;
            }
        };
    }
}
