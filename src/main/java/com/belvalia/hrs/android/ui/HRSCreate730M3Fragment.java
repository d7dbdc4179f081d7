/*
 * Adds calendar-list handling and date-type UI to the generated create page. afterViews reads the
 * View731M2 flag and the calendar list from the arguments, and queryEntityBG then stamps that
 * list's calListOid on the new event. bindDataToUI shows either the date or the start/end pickers
 * and keeps them in step with the date-type widget. collectDataFromUI rejects a range whose start
 * is after its end, and onSaveEntitySuccess picks the return page. If queryEntityBG runs before
 * afterViews, calendarListEbo is still null and the event gets no list.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.EventDateTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Calendar event create page that toggles between a single date and a start/end time range. When
 * opened from View731M2 the new event goes into that calendar list, and saving returns there.
 */
public class HRSCreate730M3Fragment extends HRSCreate730M3CoreFragment {
    /**
     * False unless the "isFromView731M2" argument is true; getBoolean yields false when the key is
     * absent.
     */
    boolean isFromView731M2;

    /**
     * The calendar list handed over by View731M2, or null when opened from elsewhere.
     */
    CalendarListEbo calendarListEbo;

    protected void afterViews() {
        if (getArguments() != null) {
            this.isFromView731M2 = getArguments().getBoolean("isFromView731M2");
            Serializable calendarList = getArguments().getSerializable("CalendarListEbo");
            // instanceof also rejects null, so a missing or wrongly typed "CalendarListEbo"
            // argument leaves the field null.
            if (calendarList instanceof CalendarListEbo) {
                this.calendarListEbo = (CalendarListEbo) calendarList;
            }
        }
    }

    @Override
    protected CalendarEbo queryEntityBG(Ids ids) {
        // The base class either prefills the entity from the server or returns a blank one; only
        // the list id is overwritten here.
        CalendarEbo ebo = super.queryEntityBG(ids);
        // A new event created from a calendar list's page belongs to that list.
        if (ebo != null && this.calendarListEbo != null && this.calendarListEbo.calListOid != null) {
            ebo.calListOid = this.calendarListEbo.calListOid;
        }
        return ebo;
    }

    protected void bindDataToUI(final CalendarEbo ebo, Map<String, List<?>> data, final View view) {
        super.bindDataToUI(ebo, data, view);
        // super.bindDataToUI has already run even when this method returns early, so the base
        // fields are still bound.
        if (getActivity() == null || view == null || ebo == null) {
            return;
        }

        final CgWidget eventDate = (CgWidget)view.findViewById(R.id.hrs_create730m3_field_eventdate);
        final CgDateTimePicker eventStartTime = (CgDateTimePicker)view.findViewById(R.id.hrs_create730m3_field_eventstarttime);
        final CgDateTimePicker eventEndTime = (CgDateTimePicker)view.findViewById(R.id.hrs_create730m3_field_eventendtime);

        CgWidget eventDateTypeWidget = (CgWidget) view.findViewById(R.id.hrs_create730m3_field_eventdatetype);

        // Both pickers step in 30-minute intervals, e.g. 9:00, 9:30, 10:00.
        eventStartTime.setMinuteInterval(30);
        eventEndTime.setMinuteInterval(30);

        // A new event starts as a single day.
        if (ebo.eventDateType == null) {
            // Only the widget is set; ebo.eventDateType stays null, so the branch below shows the
            // single date, which matches the widget. The change listener is attached further down,
            // so this setValue does not fire it.
            eventDateTypeWidget.setValue(EventDateTypeEnum.SingleDay);
        }

        // Any value other than CustomRange, null included, shows the single date field.
        if (EventDateTypeEnum.CustomRange.equals(ebo.eventDateType)) {
            eventDate.setVisibility(View.GONE);
            eventStartTime.setVisibility(View.VISIBLE);
            eventEndTime.setVisibility(View.VISIBLE);
        } else {
            eventDate.setVisibility(View.VISIBLE);
            eventStartTime.setVisibility(View.GONE);
            eventEndTime.setVisibility(View.GONE);
        }

        // Later changes to the date type switch the visibility. Here the test is on SingleDay, so
        // every other new value, null included, shows the start and end pickers.
        eventDateTypeWidget.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
            @Override
            public void onValueChange(Object oldValue, Object newValue) {
                EventDateTypeEnum edte = (EventDateTypeEnum)newValue;
                // Single day selected: show the date only
                if (EventDateTypeEnum.SingleDay.equals(edte)) {
                    eventDate.setVisibility(View.VISIBLE);
                    eventStartTime.setVisibility(View.GONE);
                    eventEndTime.setVisibility(View.GONE);
                } else {
                    eventDate.setVisibility(View.GONE);
                    eventStartTime.setVisibility(View.VISIBLE);
                    eventEndTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void onSaveEntitySuccess(CalendarEbo resultEbo) {
        // When returning to View731M2, the saved entity goes back as "RESULT_EBO" with result code
        // RESULT_ENTITY_UPDATED; otherwise the base class handles the success.
        if (this.isFromView731M2) {
            hideSoftKeyboard();
            CgContext cgContext = this.getCgContext();
            Intent intent = new Intent();
            intent.putExtra("RESULT_EBO", resultEbo);
            cgContext.goToNextPage(this, getCgPage().getApp().getAppCode(), "View731M2", intent, RequestCodeStore.RESULT_ENTITY_UPDATED);
        } else
            super.onSaveEntitySuccess(resultEbo);
    }

    protected void collectDataFromUI(Object data) throws ValidationException {
        // The base method runs first; the check below then reads the entity's date type and both
        // times.
        super.collectDataFromUI(data);

        CalendarEbo ebo = (CalendarEbo)data;

        // A custom range must not end before it starts; both times are required for that check.
        if (EventDateTypeEnum.CustomRange.equals(ebo.eventDateType)
                && ebo.eventStartTime != null && ebo.eventEndTime != null
                && ebo.eventStartTime.after(ebo.eventEndTime)) {
            // after() is strict, so a start of 10:00 with an end of 9:30 is rejected, while equal
            // times pass. The message is shown before the exception is thrown.
            ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 629, null);
            throw new ValidationException();
        }
    }

}
