/*
 * Binds one calendar event row: weekday and day badge, title, time and calendar type. It switches
 * the row to a gray style when the event is past. Past is judged on eventEndTime when
 * eventDateType is set and on eventDate otherwise, and a missing time counts as not past. Each
 * text is set only when its source value is present; otherwise a recycled row keeps its previous
 * text.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.EventDateTypeEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * HRS730 M1
 */
public class HRS730M1CalendarsItemView extends RelativeLayout {

    protected TextView mWeek;
    protected TextView mDay;
    protected TextView mTitle;
    protected TextView mTime;
    protected TextView mType;
    protected RelativeLayout mWeeDayLayout;
    Context context;
    /**
     * Short weekday name in the default locale; the prefixes stripped in bindDataToUI leave only
     * the day part.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE");

    public HRS730M1CalendarsItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bindDataToUI(final CalendarEbo colleaguesEbo) {

        if (colleaguesEbo == null) {
            return;
        }

        if (colleaguesEbo.eventDateType != null) {
            //当前时间与事件时间类型,判断哪个时间大
            if (colleaguesEbo.eventEndTime != null && new CalDate(colleaguesEbo.eventEndTime).before(new CalDate(new Date()))) {
                isSetGrayStyle(true);
            } else {
                isSetGrayStyle(false);
            }
        } else {
            //当前时间与事件时间类型,判断哪个时间大
            if (colleaguesEbo.eventDate != null && new CalDate(colleaguesEbo.eventDate).before(new CalDate(new Date()))) {
                isSetGrayStyle(true);
            } else {
                isSetGrayStyle(false);
            }
        }

        if (colleaguesEbo.eventDate != null) {
            mWeek.setText(simpleDateFormat.format(colleaguesEbo.eventDate).replace("周", "").replace("週", "").replace("星期", ""));
        }
        // Only CustomRange shows "start ~ end", and only when both times exist; other types show
        // eventDate's string form.
        if (EventDateTypeEnum.CustomRange.equals(colleaguesEbo.eventDateType)) {
            if (colleaguesEbo.eventStartTime != null && colleaguesEbo.eventEndTime != null) {
                mTime.setText(new CalDate(colleaguesEbo.eventStartTime).toString() + " ~ " + new CalDate(colleaguesEbo.eventEndTime).toString());
            }
        } else {
            if (colleaguesEbo.eventDate != null) {
                mTime.setText(colleaguesEbo.eventDate.toString());
            }
        }
        if (colleaguesEbo.eventDate != null) {
            String time = colleaguesEbo.eventDate.toString();
            // The day badge is the text after the last hyphen, so a string ending in "-07" shows
            // 07; with no hyphen, mDay is left as it was.
            int index = time.lastIndexOf("-");
            if (index >= 0) {
                mDay.setText(colleaguesEbo.eventDate.toString().substring(index + 1));
            }
        }
        if (!StringUtil.isEmpty(colleaguesEbo.eventName)) {
            mTitle.setText(colleaguesEbo.eventName);
        }
        if (colleaguesEbo.calType != null) {
            mType.setText(colleaguesEbo.calType.toString(getContext()));
        }
    }

    /**
     * Sets the badge background and all four text colours for either style on every bind, so a
     * recycled row never keeps the style of an earlier event.
     */
    private void isSetGrayStyle(boolean gray) {
        mWeeDayLayout.setBackgroundResource(gray ? R.drawable.bg_hrs730m_calendar01 : R.drawable.bg_hrs730m_calendar02);
        mDay.setTextColor(gray ? getResources().getColor(R.color.gray_two) : Color.parseColor("#5393EA"));
        mTitle.setTextColor(gray ? getResources().getColor(R.color.gray_two) : Color.parseColor("#000000"));
        mTime.setTextColor(gray ? getResources().getColor(R.color.gray_two) : Color.parseColor("#000000"));
        mType.setTextColor(gray ? getResources().getColor(R.color.gray_two) : Color.parseColor("#000000"));
    }
}
