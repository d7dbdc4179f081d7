/*
 * Shows one room as a list row for a new booking: name, capacity, status label and a book button.
 * bindDataToUI fills the row and keeps the old text for null fields. The button tap is passed to
 * the IBookListenner set through setOnBookLinsenner, and the button stays visible whatever the
 * status.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.rms.android.data.RoomEbo;

/**
 * NewBooking Item List Customized RelativeLayout  
 *
 */

public class RMS705M2RoomItemView extends RelativeLayout {
    
    protected TextView tv_roomname;
    
    protected TextView tv_roomcapacity;
    
    protected TextView tv_roomstatus;
    
    protected Button btn_book;
    
    IBookListenner listenner;
    
    /**
     * Kept so the status label can be built with roomStatus.toString(context).
     */
    Context context;
    
    public RMS705M2RoomItemView(Context context){
        super(context);
        this.context = context;
    }
    
    /**
     * Only one listener is held; each call replaces the last one.
     */
    public void setOnBookLinsenner(IBookListenner booklistenner){
        listenner = booklistenner;
    }

    
    public void bindDataToUI(RoomEbo roomEbo){
       
        if (roomEbo.roomName != null) {
            tv_roomname.setText(roomEbo.roomName);
        }
        
        if (roomEbo.capacity != null) {
            // Appending an empty string turns the capacity into text, so 8 becomes "8".
            tv_roomcapacity.setText(roomEbo.capacity + "");
        }
        
        if (roomEbo.roomStatus != null) {    
            tv_roomstatus.setText(roomEbo.roomStatus.toString(context));
        }
        
        
        btn_book.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it may be set after binding.
                listenner.createBook();
            }
        });
    }
    
    /**
     * The callback carries no room data, so the caller must know which row it came from.
     */
    public interface IBookListenner {
        void createBook();
    }
    
}
