/*
 * Runs a meeting-room booking create screen: it fills a date field, start and end time pickers and
 * a room spinner from a booking entity, keeps the end time after the start, and asks the server
 * for available rooms whenever the date or a time changes. bindDataToUI sets the defaults, then
 * installs listeners that each start a getListTask. That task reads the pickers in the background,
 * calls listAvailableRoomSync, and hands a successful result to updateData. updateData rebuilds
 * the spinner and checks the shared selected_room against the new list. collectDataFromUI turns
 * the date and time strings into timestamps and rejects ranges that do not increase, and
 * onSaveEntitySuccess picks the next screen.
 */
package com.cydador.rms.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqListAvailableRoomArgData;
import com.cydador.rms.android.resource.RMS700MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.MessageUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RMSCreate700M4Fragment extends RMSCreate700M4CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(RMSCreate700M4Fragment.class);

    /**
     * Starts from the key entity. Only when the page was opened from "List700M2" is it replaced by
     * the entity from createFromQuery700M1Sync; any other source page keeps the key entity.
     */
    @Override
    protected RoomBookingReqEbo queryEntityBG(Ids ids) {
        RoomBookingReqEbo ebo = getKeyEbo();

        switch (getFromPageId()) {
            case "List700M2":
                ebo = ((RMS700MRsc) getRsc()).createFromQuery700M1Sync(ids).getEntity();
                break;
        }
        return ebo;
    }

    /**
     * These widgets are assigned in bindDataToUI; the listeners, getListTask and updateData all
     * read them afterwards.
     */
    CgSpinner roomname;
    CgWidget startDate;
    CgDateTimePicker rsvStartTime;
    CgDateTimePicker rsvEndTime;

    /**
     * True once the end picker has changed from a non-null value to another non-null one. The
     * start-time listener then keeps the user's end time instead of moving it.
     */
    boolean isClickedEndtime = false;

    /**
     * Id of the chosen room, or -1 for none. updateData uses it to decide whether to reselect the
     * room or warn that it is gone.
     */
    int selected_room = -1;

    @Override
    protected void bindDataToUI(RoomBookingReqEbo ebo, Map<String, List<?>> values, View rootView) {
        // The empty-list hint is set before the base class binds values into the spinner.
        roomname = (CgSpinner) rootView.findViewById(R.id.rms_create700m4_field_roomoid);
        roomname.setSpinnerEmptyHintStr(getString(R.string.rms_system_ppContent_noMeetingRoom));
        super.bindDataToUI(ebo, values, rootView);
        logger.debug("bindDataToUI ebo=" + ebo);
        // Preselects the entity's room and records it as selected_room, then clears the spinner's
        // change state.
        if (ebo != null && ebo.roomEbo != null && ebo.roomEbo.roomOid != null) {
            roomname.setValue(ebo.roomEbo.roomOid);
            selected_room = ebo.roomEbo.roomOid;
            roomname.resetValueChange();
        }
        roomname.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
            @Override
            public void onValueChange(Object o, Object o2) {
                // A null new value leaves selected_room as it was; only updateData resets it to
                // -1.
                if (o2 != null) {
                    selected_room = (Integer) o2;
                }

            }
        });

        startDate = (CgWidget)rootView.findViewById(R.id.rms_create700m4_field_startdate);
        // The date comes from startDate, else from the date part of startTime, else it is today.
        if ((ebo == null) || (ebo.startDate == null && ebo.startTime == null)) {
            startDate.setValue(new CalDate());
        } else {
            if (ebo.startDate != null) {
                startDate.setValue(ebo.startDate);
            } else {
                startDate.setValue(new CalDate(ebo.startTime));
            }
        }
        startDate.resetValueChange();
        // Any non-null date change queries the rooms again.
        startDate.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
            @Override
            public void onValueChange(Object o, Object o2) {
                if (o2 != null) {
                    logger.debug("getListTask startDate");
                    new getListTask(getActivity()).execute();
                }
            }
        });
        rsvStartTime = (CgDateTimePicker)rootView.findViewById(R.id.rms_create700m4_field_rsvstarttime);
        if (ebo != null && ebo.startTime != null) {
            String rsvST = DateUtil.getFormatedTime(getActivity(), ebo.startTime, DateUtil.TIME_FORMAT_6);
            Hhmm hhmm = new Hhmm(rsvST);
            rsvStartTime.setValue(hhmm.toString());
        } else {
            // Default start rounds up to the next half hour: 10:12 becomes 10:30, 10:45 becomes
            // 11:00; from 23:30 on it stays at 23:30 so it does not pass midnight.
            Date now = new Date();
            if (now.getMinutes() < 30) {
                now.setMinutes(30);
            } else if (now.getHours() < 23) {
                now.setHours(now.getHours() + 1);
                now.setMinutes(0);
            } else {
                now.setMinutes(30);
            }
            String rsvST = DateUtil.getFormatedTime(getActivity(), now, DateUtil.TIME_FORMAT_6);
            Hhmm hhmm = new Hhmm(rsvST);
            rsvStartTime.setValue(hhmm.toString());
        }
        rsvStartTime.resetValueChange();
        rsvEndTime = (CgDateTimePicker)rootView.findViewById(R.id.rms_create700m4_field_rsvendtime);
        // A stored end of "00:00" is shown as 23:59, so a booking that ends at midnight stays on
        // the same day.
        if (ebo != null && ebo.endTime != null) {
            String rsvET = DateUtil.getFormatedTime(getActivity(), ebo.endTime, DateUtil.TIME_FORMAT_6);
            Hhmm hhmm = new Hhmm(rsvET);
            if (hhmm.toString().equals("00:00")) {
                hhmm.setHour(23);
                hhmm.setMinute(59);
            }
            rsvEndTime.setValue(hhmm.toString());
            setEndTimeMinTime(new Hhmm(rsvStartTime.getValue().toString()));
        } else {
            // With no stored end, the minimum end follows the start, and the default end is one
            // hour after the start (10:30 gives 11:30). A start in hour 23 gives 23:59.
            Hhmm startTime = new Hhmm(rsvStartTime.getValue().toString());
            setEndTimeMinTime(startTime);

            int startHour = startTime.getHourDigit();
            if (startHour < 23) {
                startHour = startHour + 1;
                startTime.setHour(startHour);
            } else {
                startTime.setHour(23);
                startTime.setMinute(59);
            }

            rsvEndTime.setValue(startTime.toString());
        }
        rsvEndTime.resetValueChange();
        rsvStartTime.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
            @Override
            public void onValueChange(Object o, Object o2) {
                if (o2 != null) {
                    String rsvST = o2.toString();
                    Hhmm startTime = new Hhmm(rsvST);
                    setEndTimeMinTime(startTime);

                    int startHour = startTime.getHourDigit();
                    // The end time is kept only when the user has already set it and
                    // RMSUtils.isBeforeEndTime accepts the new start against it. Otherwise the end
                    // is pushed to one hour after the start, with the same 23:59 cap.
                    if (isClickedEndtime && RMSUtils.isBeforeEndTime(startTime, rsvEndTime)) {
                    } else {
                        if (startHour < 23) {
                            startHour = startHour + 1;
                            startTime.setHour(startHour);
                        } else {
                            startTime.setHour(23);
                            startTime.setMinute(59);
                        }

                        // The flag is saved and restored in case the end picker's listener changes
                        // it during this setValue, so a change made by the code is not counted as
                        // a user choice.
                        boolean clickedBefore = isClickedEndtime;
                        rsvEndTime.setValue(startTime.toString());
                        isClickedEndtime = clickedBefore;

                    }
                    logger.debug("getListTask rsvStartTime");
                    new getListTask(getActivity()).execute();
                }

            }
        });
        rsvEndTime.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
            @Override
            public void onValueChange(Object o, Object o2) {
                // A null old value means the first assignment, which does not count as a user
                // choice.
                if (o2 != null && o != null) {
                    isClickedEndtime = true;
                }
                // A midnight pick is replaced by 23:59. That setValue may run this listener again
                // with "23:59".
                if (o2 != null && o2.toString().equals("00:00")) {
                    rsvEndTime.setValue("23:59");
                }
                if (o2 != null) {
                    logger.debug("getListTask rsvEndTime");
                    new getListTask(getActivity()).execute();
                }
            }
        });
        // The first room query runs only if the spinner already has entries in its data source.
        if (getActivity() != null && roomname != null && roomname.getDataSource() != null && roomname.getDataSource().size() > 0) {
            logger.debug("getListTask bindui");
            new getListTask(getActivity()).execute();
        }
    }

    /**
     * Sets the earliest end time to the next half-hour slot: 10:00 gives 10:30, 10:30 gives 11:00,
     * and 23:30 stays 23:30. Start minutes other than 0 or 30, such as 10:15, leave the minimum
     * unchanged. rsvEndTime must already be assigned.
     */
    private void setEndTimeMinTime(Hhmm startTime) {
        if (startTime == null) {
            return;
        }
        int startHour = startTime.getHourDigit();
        int startMin  = startTime.getMinuteDigit();
        if (startMin == 0) {
            rsvEndTime.setMinTime(startHour, 30);
        } else if (startMin == 30) {
            if (startHour == 23) {
                rsvEndTime.setMinTime(startHour, 30);
            } else {
                rsvEndTime.setMinTime(++startHour, 0);
            }
        }
    }

    @Override
    protected void collectDataFromUI(Object entity) throws ValidationException {
        super.collectDataFromUI(entity);

        RoomBookingReqEbo ebo = (RoomBookingReqEbo) entity;
        if (ebo == null) {
            return;
        }
        ebo.startTime = RMSUtils.collectDataOfTime(ebo.startDate.toString(), ebo.rsvStartTime);
        ebo.endTime   = RMSUtils.collectDataOfTime(ebo.startDate.toString(), ebo.rsvEndTime);
        logger.debug("ebo.rsvStartTime=" + ebo.rsvStartTime);
        logger.debug("ebo.startTime=" + ebo.startTime + "endtime=" + ebo.endTime);

        if(!ebo.startTime.before(ebo.endTime)) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.rms_700m_timeRangeCheck);
            throw new ValidationException();
        }
        if (ebo.reqOid != null) {
            ebo.reqOid = null;
        }
    }

    @Override
    protected void onSaveEntitySuccess(RoomBookingReqEbo data) {
        hideSoftKeyboard();
        if (getActivity() == null) return;
        try {
            if (getFromPageId().equals("List703M2") || getFromPageId().equals("View703M3")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("current_date", data.startTime);
                returnIntent.putExtra("date_sel", data.startDate.toString());
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                getActivity().finish();
            } else {
                if (getCgPage().getSaveButton().getNextPage().getPageId().equals(getFromPageId())){
                    getActivity().finish();
                } else {
                    Starter713.startBDD713M1(getActivity(), getCgContext().getTenantId(), BDD713M1InGroupFrameActivity.Tab.Other, getAppMeta().getAppCode(), false);
                }
            }
        } catch (Exception e){
            Starter713.startBDD713M1(getActivity(), getCgContext().getTenantId(), BDD713M1InGroupFrameActivity.Tab.Other, getAppMeta().getAppCode(), false);
        }
    }

    protected void showAlertDialog(int message) {
        LveUtils.showDialog(getActivity(), message);
    }

    /**
     * list_room holds the last server list, and ds holds the entries last given to the spinner.
     */
    private List<LabelValueBean> 					list_room;
    private List<LabelValueBean<String, ?>>			ds = new ArrayList<>();

    class getListTask  extends AccAsyncTask<Void, Void, RestResult<SkyListWrapper<LabelValueBean>>>
    {
        /**
         * No progress indicator is shown, so the room list refreshes quietly as the user edits.
         */
        public getListTask(Context context) {
            super(context);
            setShowProgress(false);
        }
        @Override
        protected RestResult<SkyListWrapper<LabelValueBean>> doInBackground(Void... params) {
            // The tenant id comes from casting the task's context to CgContext, and each end of
            // the range is built from a picker plus the date field's value.
            Ids ids = new Ids().tid(((CgContext)getContext()).getTenantId());
            RoomBookingReqListAvailableRoomArgData rmbdlist = new RoomBookingReqListAvailableRoomArgData();
            rmbdlist.startTime = RMSUtils.getTimePicker(rsvStartTime, startDate.getValue().toString());
            rmbdlist.endTime = RMSUtils.getTimePicker(rsvEndTime, startDate.getValue().toString());

            return RestRscHolder.getObjectMap(RMS700MRsc.class).listAvailableRoomSync(rmbdlist, ids);

        }

        @Override
        protected void onPostExecute(RestResult<SkyListWrapper<LabelValueBean>> result) {
            super.onPostExecute(result);
            // Results are dropped once the fragment is detached. A failed result leaves the
            // spinner unchanged.
            if (getActivity() == null) {
                return;
            }
            if(result.isSuccess())
            {
                updateData(result);
            }

        }
    }

    /**
     * If the list is empty, the spinner is cleared. With a room id above 0 selected, the user is
     * told that room is unavailable and selected_room becomes -1; otherwise the user is told no
     * room is free at this time. If the list is not empty, the spinner is rebuilt and the earlier
     * room is selected again if present. If it is absent, an alert is shown but selected_room is
     * kept.
     */
    private void updateData( RestResult<SkyListWrapper<LabelValueBean>> result) {
        list_room = ((SkyListWrapper<LabelValueBean>) result.getEntity()).getList();

        ds = new ArrayList<LabelValueBean<String, ?>>();
        if (list_room.size() == 0) {
            if (selected_room > 0) {
                showAlertDialog(R.string.rms_system_ppContent_roomUnavailable);
                roomname.setLabelValueBeanDateSource(ds, true);
                selected_room = -1;
            } else {
                showAlertDialog(R.string.rms_system_ppContent_noRoomThisTime);
                roomname.setLabelValueBeanDateSource(ds, true);

            }
        } else {
            ds = RMSUtils.getRoomDateSource(list_room);
            roomname.setLabelValueBeanDateSource(ds);
            if (selected_room == -1) {
                return;
            }
            if (RMSUtils.checkIsHaveSelectedRoom(selected_room, ds)) {
                roomname.setValue(selected_room);

            } else {
                showAlertDialog(R.string.rms_system_ppContent_roomUnavailable);
            }
        }

    }

}
