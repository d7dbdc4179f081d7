/*
 * Customizes the room list so that each row is a meeting-room item view with a book action. When
 * the tenant is locked, the action shows a locked dialog. Otherwise it opens the Create700M4 page
 * with the room wrapped in a booking request. afterViews fetches the paid-lock service and removes
 * the createbooking option from the floating menu when that option is present.
 */
package com.cydador.rms.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.codegen.utils.CgUtils;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomEbo;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.service.PaidLockUtilService;
import com.ralvovo.ama.widget.PromotedActionsButton;
import com.ralvovo.ama.widget.PromotedActionsMenu;

public class RMSList702M2Fragment extends RMSList702M2CoreFragment {

    /**
     * Null until afterViews assigns it; a null service is treated as unlocked.
     */
    PaidLockUtilService lockUtilService;

    @Override
    protected ArrayAdapter<RoomEbo> onCreateNewAdapter(Page<RoomEbo> listData) {
        return new ArrayAdapter<RoomEbo>(getActivity(), 0, listData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final RoomEbo ebo = getItem(position);
                RMS702M2MeetingRoomItemView itemView = (RMS702M2MeetingRoomItemView)convertView;

                if (convertView == null) {
                    // New rows come from the item view's own build method, not the generic item
                    // view used by the core class.
                    itemView = RMS702M2MeetingRoomItemView_.build(getActivity());
                }

                itemView.bindDataToUI(ebo);

                // A fresh listener is set on every bind, so a recycled view always books the room
                // now at its position, held in the final ebo.
                itemView.setOnBookLinsenner(new RMS702M2MeetingRoomItemView.IBookListenner() {
                    @Override
                    public void createBook() {
                        // The lock state is checked for the current tenant at tap time, not when
                        // the row was bound.
                        if(lockUtilService!=null && lockUtilService.isLockedStateByDid(getCgContext().getTenantId())){
                            lockUtilService.showLockedDialog(RMSList702M2Fragment.this.getActivity());
                        }
                        else{
                            Intent arg = new Intent();
                            RoomBookingReqEbo req = new RoomBookingReqEbo();
                            req.roomEbo = ebo;
                            // Only roomEbo is filled in the request, which travels under
                            // ARG_KEY_EBO; the next page is opened with request code 0.
                            arg.putExtra("ARG_KEY_EBO", req);
                            getCgContext().goToNextPage(RMSList702M2Fragment.this, getAppMeta().getAppCode(), "Create700M4", arg, 0);
                        }
                    }
                });
                return itemView;
            }
        };
    }

    @Override
    protected void afterViews() {
        // The base setup runs first so the floating option menu is available to look up.
        super.afterViews();
        lockUtilService = CgUtils.getPaidLockService();

        PromotedActionsMenu fom = getFloatingOptionMenu();
        // The menu or the button may be missing; the view is removed only when both are found.
        if(fom != null) {
            PromotedActionsButton createbooking = (PromotedActionsButton)fom.findViewById(R.id.option_createbooking);
            if(createbooking != null)
                fom.removeView(createbooking);
        }
    }
}
