/*
 * Changes how a booking request is shown after the base binding, and adds a create-booking action.
 * bindDataToUI writes a formatted start date and a combined start-to-end time into their widgets.
 * It hides the separate end-time widget, and hides the updated-by widget when it has no value. The
 * option handler shows the paid-lock dialog for a locked tenant; otherwise it opens "Create700M4"
 * with a new request that carries only the start date.
 */
package com.cydador.rms.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.evt.android.ui.DateTimeToString;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.util.DateUtil;

import java.util.List;
import java.util.Map;

//Presentation
public class RMSView703M3Fragment extends RMSView703M3CoreFragment { 
    PaidLockUtil paidLockUtil;
    RoomBookingReqEbo ebo;

    @Override
    protected void bindDataToUI(RoomBookingReqEbo ebo, Map<String, List<?>> names, View parent) {
        super.bindDataToUI(ebo, names, parent);
        
        // The ebo field is set only when both are non-null; otherwise it keeps its earlier value,
        // and the option handler reads that value.
        if (parent != null && ebo != null) {
            this.ebo = ebo;
            //Start Date
            CgWidget startDateWidget = (CgWidget)parent.findViewById(R.id.rms_view703m3_field_startdate);
            //Start Time
            CgWidget rsvstarttWidget = (CgWidget)parent.findViewById(R.id.rms_view703m3_field_rsvstarttime);
            //Updated By
            CgWidget updateuserWidget = (CgWidget)parent.findViewById(R.id.rms_view703m3_field_updateuseroid);
            //time span without start time
            CgWidget rsvendtWidget = (CgWidget)parent.findViewById(R.id.rms_view703m3_field_rsvendtime);
            // The end time is already part of the combined value set below, so its own field is
            // hidden.
            if (rsvendtWidget != null) {
                rsvendtWidget.setVisibility(View.GONE);
            }
            
            if (startDateWidget != null) {
                // The start date widget shows only ebo.startTime, formatted with TIME_FORMAT_4.
                startDateWidget.setValue(DateUtil.getFormatedTime(getActivity(), ebo.startTime, DateUtil.TIME_FORMAT_4));
            }
            
            if (rsvstarttWidget != null) {
                // One string holds both ebo.startTime and ebo.endTime, formatted with
                // DURATION_FORMAT_5.
                rsvstarttWidget.setValue(DateTimeToString.dateTimeToString(getActivity(), ebo.startTime, ebo.endTime, DateUtil.DURATION_FORMAT_5));
            }
            //if no update
            if (updateuserWidget != null) {
                // Reads the value that super.bindDataToUI placed in the widget, so this check must
                // come after that call.
                Object updateValue = updateuserWidget.getValue();
                if (updateValue == null) {
                    updateuserWidget.setVisibility(View.GONE);
                }
            }
        }        
    }
    
    
    @Override
    public boolean onOptionsItemSelected(long itemId) {
        if (itemId == R.id.option_createbooking) {
            if (paidLockUtil.isLockedStateByDid(getCgContext().getTenantId())) {
                paidLockUtil.showLockedDialog(getActivity());
            } else {
                Intent intent = new Intent();
                RoomBookingReqEbo bookEbo = new RoomBookingReqEbo();
                // The new request copies only the start date from the viewed request, using its
                // startTime.
                bookEbo.startDate = new CalDate(ebo.startTime);
                intent.putExtra("ARG_KEY_EBO", bookEbo);
                getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "Create700M4", intent, 0);
            }
            
            return true;
        } 

        return super.onOptionsItemSelected(itemId); 
    } 
}
