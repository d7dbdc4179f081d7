/*
 * Room list that turns a booking request into a booking. createNewQueryBean takes the request from
 * the fragment arguments into the shared field ebo and limits the query to its available room
 * oids. Each row's book action opens the Create700M4 page with ebo, after copying in the chosen
 * room and the converted reservation times; when the tenant is locked it shows the locked dialog
 * instead. createNewQueryBean must run before any book tap, or ebo is null. afterViews removes the
 * floating action button from the root layout.
 */
package com.cydador.rms.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.cydador.rms.android.resource.RMS705MRsc;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.PromotedActionsButton;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class RMSList705M2Fragment extends RMSList705M2CoreFragment {
	static private final Logger logger = LoggerFactory.getLogger(RMSList705M2Fragment.class);

	@Bean
	PaidLockUtil paidLockUtil;

	@AfterViews
	@Override
	protected void afterViews(){
		super.afterViews();
		PromotedActionsButton fab = this.getFloatingActionButton();
		// The root view is cast to RelativeLayout, so another root type throws ClassCastException
		// here.
		if(fab!=null){
			RelativeLayout llMain = (RelativeLayout)this.getView();
			llMain.removeView(fab);
		}
	}


    @Override
	protected ArrayAdapter<RoomEbo> onCreateNewAdapter(Page<RoomEbo> listData) {
		return new ArrayAdapter<RoomEbo>(this.getActivity(), 0, listData.getList()){
		    @Override
			public View getView(int position, View contentView, ViewGroup parent) {
				final RoomEbo roomEbo = this.getItem(position);

				RMS705M2RoomItemView scView = (RMS705M2RoomItemView) contentView;
				if(scView == null)
					scView = RMS705M2RoomItemView_.build(getActivity());
				scView.bindDataToUI(roomEbo);

				// The listener is replaced on every bind, so a recycled row books the room it
				// shows now.
				scView.setOnBookLinsenner(new RMS705M2RoomItemView.IBookListenner() {
					@Override
					public void createBook() {

						// For a locked tenant only the dialog is shown; nothing is changed or
						// opened.
						if(paidLockUtil.isLockedStateByDid(getCgContext().getTenantId())){
							paidLockUtil.showLockedDialog(getActivity());
						}else{

						Intent intent = new Intent();
                        // This changes the shared ebo, so each tap overwrites the room chosen by
                        // the previous one.
                        ebo.roomEbo = roomEbo;		//set booking room
                        if(ebo.rsvStartTime != null) {
                            String startTime = ebo.rsvStartTime;
                            // Expects "HHmm" text of at least four characters; "0930" becomes
                            // "09:30". Shorter text throws StringIndexOutOfBoundsException.
                            startTime = startTime.substring(0, 2) + ":" + startTime.substring(2, 4);
                            Hhmm hhmm = new Hhmm(startTime);
                            // The day is parsed from startDate's text as yyyy-MM-dd, then hour and
                            // minute are set through the deprecated local-time setters. A day with
                            // "0930" gives 09:30:00 on that day.
                            Date date = DateUtil.getDateFromStringDate(ebo.startDate.toString(), "yyyy-MM-dd");
                            date.setHours(hhmm.getHourDigit());
                            date.setMinutes(hhmm.getMinuteDigit());
                            date.setSeconds(0);
                            // Cleared once converted, so later taps on the same ebo skip this
                            // block and keep the earlier startTime.
                            ebo.rsvStartTime = null;
                            ebo.startTime = date;
                        }

                        if(ebo.rsvEndTime != null) {
                            String endTime = ebo.rsvEndTime;
                            endTime = endTime.substring(0, 2) + ":" + endTime.substring(2, 4);
                            Hhmm hhmm = new Hhmm(endTime);
                            Date date = DateUtil.getDateFromStringDate(ebo.startDate.toString(), "yyyy-MM-dd");
                            date.setHours(hhmm.getHourDigit());
                            date.setMinutes(hhmm.getMinuteDigit());
                            date.setSeconds(0);
                            ebo.rsvEndTime = null;
                            ebo.endTime = date;
                        }

                        intent.putExtra("ARG_KEY_EBO", ebo);
                        logger.debug("ebo to book" + ebo);
						// Opens the target by app code and page id rather than through a button's
						// next page.
						getCgContext().goToNextPage(RMSList705M2Fragment.this, getAppMeta().getAppCode(), "Create700M4", intent, 0);
					}
					}
				});

				return scView;
			}
		};
	}

    /**
     * Booking request shared by createNewQueryBean and the row book handlers.
     */
    RoomBookingReqEbo ebo;

    @Override
    protected RoomQueryBean createNewQueryBean() {
    	logger.debug("createNewQueryBean !");

        try {
            // Any failure, whether reflection or missing arguments, is rethrown wrapped in a
            // RuntimeException.
            RoomQueryBean qBean = this.getQueryBeanClass().newInstance();

            ebo = new RoomBookingReqEbo();
            // Without an ARG_KEY_EBO argument, the fresh empty request is kept.
            if(this.getArguments().getSerializable("ARG_KEY_EBO")!=null) {
                ebo = (RoomBookingReqEbo) this.getArguments().getSerializable("ARG_KEY_EBO");
            	logger.debug("ebo="+ebo);
            }
			if (ebo!=null){
				// Restricts the room query to the oids carried by the request.
				qBean.roomOidValues = ebo.availRoomOids;
			}
			logger.debug("querybean="+qBean);
            return qBean;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	@Override
	protected Page<RoomEbo> queryListDataBG(RoomQueryBean qBean, Ids ids) {
		logger.debug("queryListDataBG");
		RMS705MRsc rsc = this.getRsc();
		// Same resource query as the core fragment, with an added debug log.
		return rsc.queryFromQuery705M1Sync(qBean, ids).getEntity();
	}

}
