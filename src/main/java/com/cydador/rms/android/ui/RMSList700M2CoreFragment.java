/*
 * Base list screen for room bookings of function 700M. onCreate resolves the list and query page
 * metadata before calling the base onCreate. queryListDataBG loads a page of bookings,
 * queryMenuFieldDataSource supplies room choices for the query form, and executeOptionApiBG runs a
 * batch delete. The adapter draws each row with CgListItemInnerView bound to the list page.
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
import com.cydador.rms.R;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS700MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RMSList700M2CoreFragment extends CgListFragment<RoomBookingReqEbo, RMS700MRsc, RoomBookingReqQueryBean> {

    /**
     * Must be assigned before onCreate, because onCreate reads it at once.
     */
    protected RMSApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;
    private CgPage queryPage;

    /**
     * The page lookups run before super.onCreate, so both pages are set by the time the base class
     * runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("700M");
        listPage = cgFunc.getPage("List700M2");
        queryPage = cgFunc.getPage("Query700M1");

        super.onCreate(savedInstanceState);
    }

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

    protected Page<RoomBookingReqEbo> queryListDataBG(RoomBookingReqQueryBean keyEbo, Ids ids) {
        return ((RMS700MRsc) getRsc()).queryFromQuery700M1Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> values = new HashMap<String, List<?>>();
        RMS700MRsc rsc = ((RMS700MRsc) getRsc());
        // Under the key "roomOid", stores the tenant's room list as the choices for the query
        // field of that name.
        values.put("roomOid", rsc.getRoomList4Query700M1(new Ids().tid(getCgContext().getTenantId())).getEntity());
        return values;
    }

    /**
     * Collects reqOidEnc from each selected booking; an empty selection gives an empty array. Only
     * option_deletebb triggers a server call; other option ids do nothing.
     */
    public void executeOptionApiBG(int optionId, List<RoomBookingReqEbo> entities, Ids ids) {
        List<String> encItems = new ArrayList<String>();
        for (RoomBookingReqEbo o : entities) {
            encItems.add(o.reqOidEnc);
        }
        String[] itemArray = encItems.toArray(new String[]{});

        if (optionId == R.id.option_deletebb) {
            BatchArgData<String> batchArg0 = new BatchArgData();
            batchArg0.setEncKeyItems(itemArray);
            ((RMS700MRsc) getRsc()).deleteBbFromList700M2Sync(batchArg0, ids);
        }
    }

    protected ArrayAdapter<RoomBookingReqEbo> onCreateNewAdapter(Page<RoomBookingReqEbo> data) {
        // Resource id 0 is never inflated, because getView builds or reuses its own
        // CgListItemInnerView. A recycled convertView is cast and bound to the new row.
        return new ArrayAdapter<RoomBookingReqEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RoomBookingReqEbo ebo = getItem(position);

                CgListItemInnerView<RoomBookingReqEbo> view = (CgListItemInnerView<RoomBookingReqEbo>) convertView;
                if (view == null) {
                    view = new CgListItemInnerView<RoomBookingReqEbo>(getContext(), RMSList700M2CoreFragment.this.getCgPage());
                }

                view.bindDataToUi(ebo);
                return view;
            }
        };
    }
}
