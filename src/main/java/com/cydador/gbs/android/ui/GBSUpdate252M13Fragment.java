/*
 * Extends the generated 252M edit screen with an all-day switch for an event's start and end
 * pickers. bindDataToUI sets both pickers' mode and values from the EventEbo and attaches a
 * checkbox listener that converts the shown text whenever the switch flips; collectDataFromUI then
 * parses the pickers' text back into startTime and expiryTime with the parser matching the switch
 * and rejects a start later than the end. The isAllDayChecked flag is the state these steps share.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgCheckBox;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.resource.GBS252MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.util.MessageUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSUpdate252M13Fragment extends GBSUpdate252M13CoreFragment implements ActivityRegistered {
    final private static Logger logger = LoggerFactory.getLogger(GBSUpdate252M13Fragment.class);

    CgDateTimePicker starttime;
    CgDateTimePicker endtime;
    CgCheckBox checkBox_allDay;
    /**
     * Written by bindDataToUI and the checkbox listener, read by collectDataFromUI to choose
     * between the all-day and timed parsers; it starts false.
     */
    boolean isAllDayChecked = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
            // The widgets are assigned before super.onViewCreated so that they are already
            // available if the base class binds data during that call.
            starttime = (CgDateTimePicker)view.findViewById(R.id.gbs_update252m13_field_startTime);
            endtime = (CgDateTimePicker)view.findViewById(R.id.gbs_update252m13_field_expiryTime);
            checkBox_allDay = (CgCheckBox) view.findViewById(R.id.gbs_update252m13_field_alldayevent);
            super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindDataToUI(final EventEbo ebo, Map<String, List<?>> refData, View focusedView) {
        super.bindDataToUI(ebo, refData, focusedView);
        // Super has already bound the generic fields; with no entity the pickers are left with
        // their current interval and mode.
        if (ebo == null) {
            return;
        }

        // The 30-minute step is applied even when the time fields turn out to be null, because the
        // null check follows.
        starttime.setMinuteInterval(30);
        endtime.setMinuteInterval(30);
        // If any of the three fields is null, the pickers keep what super bound and this method
        // attaches no checkbox listener, so isAllDayChecked keeps its earlier value.
        if (ebo.expiryTime == null || ebo.startTime == null || ebo.allDayEvent == null) {
            return;
        }

        // mode 0: date only, mode 1: date with hour and minute
        if (ebo.allDayEvent) {
            isAllDayChecked = true;
            checkBox_allDay.setValue(true);
            starttime.setMode(CgDateTimePicker.MODE_Y6DDATE);
            endtime.setMode(CgDateTimePicker.MODE_Y6DDATE);
            // In all-day mode the Date values are wrapped in CalDate for the date-only picker,
            // whereas the timed branch below passes the Date itself.
            starttime.setValue(new CalDate(ebo.startTime));
            endtime.setValue(new CalDate(ebo.expiryTime));
        }
        else {
            isAllDayChecked = false;
            checkBox_allDay.setValue(false);
            starttime.setMode(CgDateTimePicker.MODE_TIME);
            endtime.setMode(CgDateTimePicker.MODE_TIME);
            starttime.setValue(ebo.startTime);
            endtime.setValue(ebo.expiryTime);
        }

        // Each branch reads the text the picker shows after its mode is changed and converts it
        // with a GBSUtils parser before setting it back, so the value carries across the switch;
        // ToCalDateFromYDHMString is used when turning all-day on and ToDateFromY6DString when
        // turning it off, with start and end passing different second arguments.
        checkBox_allDay.setOnCheckedChangeListener(new CgCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked == true) {//true
                    logger.debug("check");
                    isAllDayChecked = true; //alldayevent checked
                    starttime.setMode(CgDateTimePicker.MODE_Y6DDATE);
                    endtime.setMode(CgDateTimePicker.MODE_Y6DDATE);
                    String starttime_value = starttime.getTextView().getText().toString();
                    CalDate strCalDate = GBSUtils.ToCalDateFromYDHMString(starttime_value);
                    starttime.setValue(strCalDate);
                    String endtime_value = endtime.getTextView().getText().toString();
                    CalDate edtCalDate = GBSUtils.ToCalDateFromYDHMString(endtime_value);
                    endtime.setValue(edtCalDate);
                }
                else { //false
                    logger.debug("No check");
                    isAllDayChecked = false; //alldayevent unchecked
                    starttime.setMode(CgDateTimePicker.MODE_TIME);
                    endtime.setMode(CgDateTimePicker.MODE_TIME);
                    String starttime_value = starttime.getTextView().getText().toString();
                    Date strDate = GBSUtils.ToDateFromY6DString(starttime_value, 1);
                    starttime.setValue(strDate);
                    String endtime_value = endtime.getTextView().getText().toString();
                    Date edtDate = GBSUtils.ToDateFromY6DString(endtime_value, 2);
                    endtime.setValue(edtDate);
                }
            }
        });
    }

    @Override
    protected void collectDataFromUI(Object ebo) throws ValidationException {
        // Super fills the other fields first; startTime and expiryTime are then overwritten from
        // the picker text, so whatever super put in them is replaced.
        super.collectDataFromUI(ebo);
        EventEbo event = (EventEbo)ebo;
        if (isAllDayChecked) {
            event.startTime = GBSUtils.getStartTimeIsAllDay(starttime.getTextView().getText().toString());
            event.expiryTime = GBSUtils.getEndTimeIsAllDay(endtime.getTextView().getText().toString());
        }else {
            event.startTime = GBSUtils.getStartTimeIsNotAllDay(starttime.getTextView().getText().toString());
            event.expiryTime = GBSUtils.getEndTimeIsNotAllDay(endtime.getTextView().getText().toString());
        }
        // Only a start strictly after the end is rejected; equal times pass. For example, start
        // 10:00 with end 09:30 shows the toast and throws ValidationException to the caller.
        if (event.startTime.after(event.expiryTime)) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.gbs_system_GBS202W_fromOverTo);
            throw new ValidationException();
        }
    }

    /**
     * Replaces the generated version: every page id, including ones other than "List252M2", loads
     * through updateFromList252M2Sync, so an unknown opener still gets an entity rather than null;
     * a null page id still makes the switch throw NullPointerException.
     */
    @Override
    protected EventEbo queryEntityBG(Ids ids) {
        EventEbo key = getKeyEbo();
        String fromPageId = getFromPageId();
        switch (fromPageId) {
            case "List252M2":
                return ((GBS252MRsc) getRsc()).updateFromList252M2Sync(key, ids).getEntity();
            default:
                return ((GBS252MRsc) getRsc()).updateFromList252M2Sync(key, ids).getEntity();
        }
    }

}
