/*
 * Shows one usable time slot as a list row: the reserved start time as hours and minutes, and the
 * available rooms joined by commas. Each view is set only when its source field is present.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.rms.android.data.RoomBookingReqEbo;

/**
 * Usable Room Item List Customized RelativeLayout  
 *
 */

public class RMS704M2UsableRoomItemView extends RelativeLayout {
    
    protected TextView tv_roomname;
    
    protected TextView tv_time;
    
    protected ImageView img_detail;
     
    public RMS704M2UsableRoomItemView(Context context){
        super(context);
    }
    
    public void bindDataToUI(RoomBookingReqEbo roomBookingReqEbo){
        
        // The start time is expected to have at least four characters, with hours then minutes, so
        // "0930" becomes "09:30".
        if (roomBookingReqEbo.rsvStartTime != null){
            String str = roomBookingReqEbo.rsvStartTime;
            str = str.substring(0, 2) + ":" + str.substring(2, 4);
            tv_time.setText(str);
        }
        
        
        // Each room is joined with ", ", so ["A", "B"] gives "A, B, ", trimmed to "A, B". An empty
        // list gives an empty string.
        if (roomBookingReqEbo.availRooms != null) {
            String roomname = "";
            for (int i = 0; i < roomBookingReqEbo.availRooms.size(); i++) {
                // String concatenation uses each element's toString.
                roomname += roomBookingReqEbo.availRooms.get(i)+", ";
 
            }
            // drop the trailing separator, if any
            String dateTime = roomname.length() >= 2 ? roomname.substring(0, roomname.length() - 2) : roomname;
            tv_roomname.setText(dateTime);
        }
       
    }
}
