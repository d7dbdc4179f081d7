/*
 * Extends the 704M2 core list fragment with three behaviours. Each room booking request is drawn
 * with its own item view. Selecting an item opens the view button's next page, passing the item
 * and a start date. Before each query, the query bean's start time is set to midnight of the
 * chosen day, or of the current day when none is chosen.
 */
package com.cydador.rms.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.resource.RMS704MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class RMSList704M2Fragment extends RMSList704M2CoreFragment {
	static private final Logger logger = LoggerFactory.getLogger(RMSList704M2Fragment.class);


    @Override
    protected ArrayAdapter<RoomBookingReqEbo> onCreateNewAdapter(Page<RoomBookingReqEbo> listData) {
        // Resource id 0 is never used for inflation because getView builds every row itself. A
        // recycled contentView is cast directly, so the list must only hold views made by this
        // adapter.
        return new ArrayAdapter<RoomBookingReqEbo>(this.getActivity(), 0, listData.getList()){
            @Override
            public View getView(int position, View contentView, ViewGroup parent) {
                final RoomBookingReqEbo parentEbo = this.getItem(position);

                // A recycled row is rebound in place, and a new item view is built only when the
                // list has none to reuse.
                RMS704M2UsableRoomItemView view = (RMS704M2UsableRoomItemView) contentView;
                if(view == null)
                    view = RMS704M2UsableRoomItemView_.build(getActivity());

                view.bindDataToUI(parentEbo);

                return view;
            }
        };
    }



    @Override
    protected void onListItemSelect(RoomBookingReqEbo ebo){
        CgButton viewButton = this.getCgPage().getViewButton();

        // Navigation needs both the page's view button and a next-page id on it; without either,
        // selecting an item does nothing.
        if (viewButton != null && viewButton.getNextPageId() != null) {
            // The selected item is given the query's start date so the next page works on the same
            // day. With no query bean or no date, a fresh CalDate is used instead.
            if(this.getQueryBean()!=null && ((RoomBookingReqQueryBean)this.getQueryBean()).startDate!=null) {
                ebo.startDate = ((RoomBookingReqQueryBean)this.getQueryBean()).startDate;
            } else {
                ebo.startDate = new CalDate();
            }
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", ebo);
            this.getCgContext().goToNextPage(this, viewButton.getNextPage(), intent, 0);
        }
    }

    @Override
    protected Page<RoomBookingReqEbo> queryListDataBG(RoomBookingReqQueryBean qBean, Ids ids) {
        RMS704MRsc rsc = this.getRsc();
        Calendar cal = Calendar.getInstance();

        // A null query bean returns a null page without calling the resource.
        if(qBean == null) return null;

        // query from the start of the selected day, or of today if none is selected
        if(qBean.startDate == null){
            // The bean keeps this date, so later queries and onListItemSelect take the branch for
            // a non-null startDate.
            qBean.startDate = new CalDate();
            cal.setTime(new Date());
            // Hour, minute, second and millisecond are cleared, so 10:15:30.250 becomes
            // 00:00:00.000.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            qBean.startTime = cal.getTime();
        } else {
            // Only the time fields of the chosen day are cleared. For example, a startDate holding
            // 18:40 gives a startTime of 00:00:00.000 on that same day.
            cal.setTime(qBean.startDate);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            qBean.startTime = cal.getTime();
        }
		// The bean is sent with startDate and startTime already filled in, and the page is the
		// entity of the response.
		return rsc.queryFromQuery704M1Sync(qBean, ids).getEntity();

    }
}
