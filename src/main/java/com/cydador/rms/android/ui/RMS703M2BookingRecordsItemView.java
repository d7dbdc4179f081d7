/*
 * Shows one booking record as a list row: room, start and end times, meeting name and host display
 * name. Each view is set only when its source field is present; otherwise the view keeps its old
 * text. The host name is looked up through DisplayNameRetriever using the tenant id from the
 * hosting context.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.codegen.context.CgContext;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

/**
 * Booking Records Item List Customized RelativeLayout  
 *
 */

public class RMS703M2BookingRecordsItemView extends RelativeLayout {
    
    protected TextView tv_roomname;
    
    protected TextView tv_starttime;
    
    protected TextView tv_meetingname;
    
    protected TextView tv_endtime;
    
    protected TextView tv_username;
    
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    
    public RMS703M2BookingRecordsItemView(Context context){
        super(context);
    }
    
    public void bindDataToUI(RoomBookingReqEbo roomBookingReqEbo){
        
        // A null booking returns early and leaves every view unchanged.
        if (roomBookingReqEbo == null) return;
        if (roomBookingReqEbo.startTime != null) {
            // Start and end times are both formatted with TIME_FORMAT_6.
            tv_starttime.setText(DateUtil.getFormatedTime(getContext(), roomBookingReqEbo.startTime, DateUtil.TIME_FORMAT_6));
        }
        
        if (roomBookingReqEbo.endTime != null) {
            tv_endtime.setText(DateUtil.getFormatedTime(getContext(), roomBookingReqEbo.endTime, DateUtil.TIME_FORMAT_6));
        }
        
        if (roomBookingReqEbo.roomEbo != null && roomBookingReqEbo.roomEbo.roomName != null) {
            tv_roomname.setText(roomBookingReqEbo.roomEbo.roomName);
        }
        
        // The view's context must be a CgContext or this cast throws ClassCastException.
        final String tenantIdTo = ((CgContext) this.getContext()).getTenantId();
      
        // The host name needs a host member, a non-empty tenant id and a user id; if any is
        // missing, the name is left as it was.
        if (roomBookingReqEbo.hostUserMemberEbo != null && ! StringUtil.isEmpty(tenantIdTo)) {
            if (roomBookingReqEbo.hostUserMemberEbo.userOid != null) {
                // The user id is narrowed to int before the lookup.
                tv_username.setText(displayNameRetriever.obtainDisplayName(tenantIdTo, roomBookingReqEbo.hostUserMemberEbo.userOid.intValue(), "A1107"));
            }
        }
        
        if (roomBookingReqEbo.name != null) {
            tv_meetingname.setText(roomBookingReqEbo.name);
        }

        

       
    }
}
