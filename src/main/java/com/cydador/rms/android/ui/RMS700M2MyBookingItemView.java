package com.cydador.rms.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.evt.android.ui.DateTimeToString;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.ralvovo.ama.util.DateUtil;

/**
 * My Booking Item List Customized RelativeLayout  
 *
 */

public class RMS700M2MyBookingItemView extends RelativeLayout {
    
    /**
     * Unset until the view fields are bound after inflation; bindDataToUI assumes that has already
     * happened.
     */
    protected TextView tv_title;
    
    protected TextView tv_time;
    
    protected TextView tv_roomname;
     
    public RMS700M2MyBookingItemView(Context context){
        super(context);
    }
    
    /**
     * Fields that are null are shown as empty text. A null booking throws.
     */
    public void bindDataToUI(RoomBookingReqEbo roomBookingReqEbo){
        
        if (roomBookingReqEbo.name != null){
            tv_title.setText(roomBookingReqEbo.name);
        } else {
            tv_title.setText("");
        }
        
        
        // The range is formatted only when both ends are present; one missing end clears the
        // text.
        if (roomBookingReqEbo.startTime != null && roomBookingReqEbo.endTime != null) {
            String dateTime = DateTimeToString.dateTimeToString(getContext(), roomBookingReqEbo.startTime, roomBookingReqEbo.endTime, DateUtil.DURATION_FORMAT_1);
            tv_time.setText(dateTime);
        } else {
            tv_time.setText("");
        }
        
        if (roomBookingReqEbo.roomEbo != null && roomBookingReqEbo.roomEbo.roomName != null ) {
            tv_roomname.setText(roomBookingReqEbo.roomEbo.roomName);
        } else {
            tv_roomname.setText("");
        }
        
       
    }
}
