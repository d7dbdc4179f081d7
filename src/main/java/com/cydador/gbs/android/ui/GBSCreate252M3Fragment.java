/*
 * Extends the 252M3 create screen with an all-day switch for the start and expiry pickers and a
 * check that the start is not after the end. onCreate sends the save button back to the page that
 * opened this screen. onViewCreated caches the two pickers and the checkbox, and bindDataToUI
 * resets them to all-day mode with today's date and installs the toggle listener.
 * collectDataFromUI then converts the picker text into entity times according to isAllDayChecked,
 * the flag that both methods share.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgCheckBox;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.cydador.gbs.android.data.EventEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.util.MessageUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSCreate252M3Fragment
        extends GBSCreate252M3CoreFragment
        implements ActivityRegistered {
    private static final Logger logger = LoggerFactory.getLogger(GBSCreate252M3Fragment.class);
    CgCheckBox checkBox_allDay;
    CgDateTimePicker starttime;
    CgDateTimePicker endtime;
    /**
     * True while the pickers are in date mode. bindDataToUI and the checkbox listener set it, and
     * collectDataFromUI reads it to choose the conversion.
     */
    boolean isAllDayChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String pageId = this.getFromPageId();

        // When the page defines a save button, saving returns to the originating page and to the
        // function code that BdbUtils derives from that page id.
        if (getCgPage().getSaveButton() != null) {
            getCgPage().getSaveButton().setNextPageId(pageId);
            getCgPage().getSaveButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(pageId));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindDataToUI dereferences these three fields, so they are assigned before
        // super.onViewCreated and must be in place before any binding runs.
        starttime = (CgDateTimePicker) view.findViewById(R.id.gbs_create252m3_field_startTime);
        endtime = (CgDateTimePicker) view.findViewById(R.id.gbs_create252m3_field_expiryTime);
        checkBox_allDay = (CgCheckBox) view.findViewById(R.id.gbs_create252m3_field_alldayevent);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindDataToUI(EventEbo ebo, Map<String, List<?>> dataKey2ObjListMap, View view) {
        super.bindDataToUI(ebo, dataKey2ObjListMap, view);

        if (ebo == null) return;
        starttime.setMode(CgDateTimePicker.MODE_Y6DDATE);
        endtime.setMode(CgDateTimePicker.MODE_Y6DDATE);

        // Whatever the superclass bound, the form starts in all-day mode: both pickers are set to
        // a new CalDate with a 30-minute step, and the checkbox is ticked.
        isAllDayChecked = true;
        starttime.setValue(new CalDate());
        starttime.setMinuteInterval(30);
        endtime.setValue(new CalDate());
        endtime.setMinuteInterval(30);
        checkBox_allDay.setValue(true);
        checkBox_allDay.setOnCheckedChangeListener(new CgCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                String startvalue;
                String endvalue;
                // Each toggle reparses the text currently shown in each picker with a GBSUtils
                // helper and sets the result back in the new mode, instead of resetting the
                // values.
                if (checked) {
                    isAllDayChecked = true;
                    starttime.setMode(CgDateTimePicker.MODE_Y6DDATE);
                    endtime.setMode(CgDateTimePicker.MODE_Y6DDATE);

                    startvalue = starttime.getTextView().getText().toString();
                    starttime.setValue(GBSUtils.ToCalDateFromYDHMString(startvalue));

                    endvalue = endtime.getTextView().getText().toString();
                    endtime.setValue(GBSUtils.ToCalDateFromYDHMString(endvalue));
                } else {
                    isAllDayChecked = false;
                    starttime.setMode(CgDateTimePicker.MODE_TIME);
                    endtime.setMode(CgDateTimePicker.MODE_TIME);

                    startvalue = starttime.getTextView().getText().toString();
                    starttime.setValue(GBSUtils.ToDateFromY6DString(startvalue, 1));

                    endvalue = endtime.getTextView().getText().toString();
                    endtime.setValue(GBSUtils.ToDateFromY6DString(endvalue, 2));

                }
            }
        });
    }

    @Override
    protected void collectDataFromUI(Object workingEntity) throws ValidationException {
        super.collectDataFromUI(workingEntity);
        EventEbo ebo = (EventEbo) workingEntity;
        boolean isDateChckedNoEntity = isAllDayChecked;


        // The GBSUtils helper pair is chosen by the mode flag, not by reading the checkbox widget.
        if (isDateChckedNoEntity) {
            String startvalue = starttime.getTextView().getText().toString();
            ebo.startTime = GBSUtils.getStartTimeIsAllDay(startvalue);

            String endvalue = endtime.getTextView().getText().toString();
            ebo.expiryTime = GBSUtils.getEndTimeIsAllDay(endvalue);
        } else {
            String startvalue = starttime.getTextView().getText().toString();
            ebo.startTime = GBSUtils.getStartTimeIsNotAllDay(startvalue);

            String endvalue = endtime.getTextView().getText().toString();
            ebo.expiryTime = GBSUtils.getEndTimeIsNotAllDay(endvalue);
        }
        logger.debug("start=" + ebo.startTime + "end=" + ebo.expiryTime);

        // Only a start strictly after the expiry fails, and equal times pass. A failure shows a
        // toast and throws ValidationException to the caller.
        if (ebo.startTime.after(ebo.expiryTime)) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.gbs_system_GBS202W_fromOverTo);
            throw new ValidationException();
        }
    }
}
