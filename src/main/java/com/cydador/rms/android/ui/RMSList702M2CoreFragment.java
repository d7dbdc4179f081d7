/*
 * Lists rooms for function "702M". onCreate resolves the function and its list and query page
 * metadata from appMeta, and the base list fragment reads them back through the getter overrides.
 * Rows are fetched through the resource's synchronous query. Each row is drawn by a generic item
 * view bound to the list page. The delete option sends the encrypted room ids of the matched rows
 * in one batch request. appMeta has to be set before this class's onCreate body runs.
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
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS702MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class RMSList702M2CoreFragment extends CgListFragment<RoomEbo, RMS702MRsc, RoomQueryBean> {
    /**
     * Shared with subclasses; nothing here assigns it, yet onCreate dereferences it at once.
     */
    protected RMSApp appMeta;

    private CgPage listPage;

    private CgPage queryPage;

    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate, so the getters already return these values if the base
        // class's creation code calls them.
        cgFunc = appMeta.getFunction("702M");
        listPage = cgFunc.getPage("List702M2");
        queryPage = cgFunc.getPage("Query702M1");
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
    protected Page<RoomEbo> queryListDataBG(RoomQueryBean queryBean, Ids myIds) {
        // The page of rooms is the entity carried by the synchronous query's response.
        return getRsc().queryFromQuery702M1Sync(queryBean, myIds).getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionId, List<RoomEbo> matchedList, Ids myIds) {
        // Collects the encrypted oid of each matched room in list order; an empty match list gives
        // an empty array and still reaches the option check.
        List<String> encRoomOids = new ArrayList<String>();

        for (RoomEbo ebo : matchedList) {
            encRoomOids.add(ebo.roomOidEnc);
        }
        // convert roomOids to string array
        String[] roomOids = encRoomOids.toArray(new String[0]);

        // Only the delete option is handled; any other option id returns without sending a
        // request.
        if (R.id.option_deletebb == optionId) {
            BatchArgData<String> deleteReqBbData = new BatchArgData<String>();
            deleteReqBbData.setEncKeyItems(roomOids);

            getRsc().deleteBbFromList702M2Sync(deleteReqBbData, myIds);
        }
    }

    @Override
    protected ArrayAdapter<RoomEbo> onCreateNewAdapter(Page<RoomEbo> listData) {
        // Layout resource 0 is passed because getView builds every row itself and never inflates
        // from the adapter's resource.
        return new ArrayAdapter<RoomEbo>(getActivity(), 0, listData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RoomEbo item = getItem(position);
                // A recycled row is reused through this cast; a new item view is made only when
                // there is none, and either way it is rebound to the item at this position.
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
