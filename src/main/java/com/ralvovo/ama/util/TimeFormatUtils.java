/*
 * Formats dates for display according to a numeric format type, using formatters built for one
 * locale. Type 7 gives the localized "today" or "yesterday" string, a weekday-month-day form for
 * other dates this year, or a full slash date for other years. Every other type looks up a slot in
 * TIME_FORMAT.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import com.belvalia.bdd.R;

import org.androidannotations.annotations.EBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@EBean
public class TimeFormatUtils {

    protected Context context;

    private SimpleDateFormat EEE_MM_D;
    private SimpleDateFormat YYYY_MM_DD_SLASH;

    private SimpleDateFormat[] TIME_FORMAT = new SimpleDateFormat[8];

    public TimeFormatUtils() {
        init(Locale.getDefault());
    }

    /**
     * Rebuilds the shared formatters for the given locale; the constructor calls it with the
     * default locale.
     */
    public void init(Locale locale) {
        EEE_MM_D = new SimpleDateFormat("EEE, MM/d", locale);
        YYYY_MM_DD_SLASH = new SimpleDateFormat("yyyy/MM/dd", locale);

        TIME_FORMAT[2] = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
    }

    public String formatTime(int formatType, Date time) {
        switch (formatType) {
            case 7: {
                if (TimeUtil.isSameYear(time)) {
                    if (TimeUtil.isToday(time)) {
                        // context is assigned by TimeFormatUtils_.init_ after construction, so
                        // type 7 needs an instance obtained that way.
                        return context.getString(R.string.today);
                    } else {
                        if (TimeUtil.isYesterday(time)) {
                            return context.getString(R.string.yesterday);
                        } else {
                            return EEE_MM_D.format(time);
                        }
                    }
                } else {
                    return YYYY_MM_DD_SLASH.format(time);
                }
            }
            default: {
                // Only slot 2 is filled, so other types from 0 to 7 throw
                // UnsupportedOperationException, and values outside 0-7 fail on the array index.
                SimpleDateFormat dateFormat = TIME_FORMAT[formatType];
                if (dateFormat == null) {
                    throw new UnsupportedOperationException("unsupported format serial, enhance it your self !!");
                } else {
                    return dateFormat.format(time);
                }
            }
        }
    }


}
