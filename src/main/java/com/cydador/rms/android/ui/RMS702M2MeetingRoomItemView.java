/*
 * Shows one meeting room as a list row: name, capacity, a status icon and label, and a book
 * button. bindDataToUI fills the row from a RoomEbo, and the room's status decides both the icon
 * and whether the button shows. A tap on the button is passed to the IBookListenner set through
 * setOnBookLinsenner.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.StatusEnum;

/**
 * Meeting Room Item List Customized RelativeLayout  
 *
 */

public class RMS702M2MeetingRoomItemView extends RelativeLayout {
    
    protected TextView tv_roomname;
    
    protected TextView tv_peoplecount;
    
    protected TextView tv_roomstatus;
    
    protected ImageView img_status;
    
    protected Button btn_book;
        
    IBookListenner listenner;
    
    /**
     * Kept so the status label can be built with roomStatus.toString(context).
     */
    Context context;
    
    public RMS702M2MeetingRoomItemView(Context context){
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
        
        // A null field leaves whatever text the view already shows.
        if (roomEbo.roomName != null) {
            tv_roomname.setText(roomEbo.roomName);
        }
        
        if (roomEbo.capacity != null) {
            // Appending an empty string turns the capacity into text, so 12 becomes "12".
            tv_peoplecount.setText(roomEbo.capacity + "");
        }
        
        if (roomEbo.roomStatus != null) {
            // Only Enable shows the book button; any other status hides it with GONE, so it takes
            // no space.
            if (roomEbo.roomStatus == StatusEnum.Enable) {
                img_status.setImageResource(R.drawable.ic_rms702m_enable);
                btn_book.setVisibility(View.VISIBLE);
            } else {
                img_status.setImageResource(R.drawable.ic_rms702m_disable);
                btn_book.setVisibility(View.GONE);
            }
            tv_roomstatus.setText(roomEbo.roomStatus.toString(context));
        }
        
        btn_book.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not when binding, so it may be set
                // after bindDataToUI.
                listenner.createBook();
            }
        });
    }
    
    public interface IBookListenner {
        void createBook();
    }
    
}
