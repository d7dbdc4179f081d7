/*
 * Lists the meeting invitees belonging to one room booking request. onCreate reads that request
 * from the fragment arguments and resolves the function and its list page from appMeta. Each child
 * query sends the request and the ids to the resource and returns the entity list. Rows are
 * generic inner views built from the list page.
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
import com.cydador.rms.android.data.MeetInviteeEbo;
import com.cydador.rms.android.data.MeetInviteeQueryBean;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMSMeetInvitee4RMS701MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class RMSList701M4CoreFragment extends CgListFragment<MeetInviteeEbo, RMSMeetInvitee4RMS701MRsc, MeetInviteeQueryBean> {

    protected RMSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    private RoomBookingReqEbo keyEbo;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("MeetInvitee4RMS701M");
        listPage = cgFunc.getPage("List701M4");

        // The fragment must be created with arguments holding a RoomBookingReqEbo under this key.
        // Without arguments, getArguments() returns null and onCreate throws, and a value of
        // another type fails the cast.
        keyEbo = (RoomBookingReqEbo) getArguments().getSerializable("ARG_KEY_EBO");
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
    protected List<MeetInviteeEbo> queryChildListDataBG(Ids ids) {
        // keyEbo limits the listing to the invitees of the booking read in onCreate, so this
        // depends on onCreate having run first.
        return getRsc().listMeetInvitee4List701M4Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<MeetInviteeEbo> onCreateNewAdapter(Page<MeetInviteeEbo> page) {
        return new ArrayAdapter<MeetInviteeEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MeetInviteeEbo item = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;

                // A null convertView means there is nothing to recycle, so a row is built from the
                // list page and bound below.
                if (itemView == null) {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                itemView.bindDataToUi(item);
                return itemView;
            }
        };
    }
}
