/*
 * Reads the CalendarViewer XML attributes once, in the constructor, into a CalendarExtraAttrs
 * object and a selectMode field for the calendar widget to use. Every value falls back to a
 * default when the attribute is absent. Modes default to 0, and the year range defaults to 1971
 * through 2055, January to December.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.belvalia.coreui.R;
import com.haibin.calendarview.CalendarExtraAttrs;

final class CalendarViewerDelegate {
    /**
     * Filled in by the constructor. Package-private so other classes in this package can read it
     * directly.
     */
    CalendarExtraAttrs extraAttrs = new CalendarExtraAttrs();

    /**
     * A copy of extraAttrs.selectMode. Changing one later does not change the other.
     */
    int selectMode; //日期选择模式

    CalendarViewerDelegate(Context context, @Nullable AttributeSet attrs) {

        // A null attrs yields only the defaults given to each getInt call below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarViewer);

        extraAttrs.defaultStatus = typedArray.getInt(R.styleable.CalendarViewer_default_status_attr, 0);

        extraAttrs.calendarShowMode = typedArray.getInt(R.styleable.CalendarViewer_calendar_show_mode_attr, 0);
        extraAttrs.monthViewShowMode = typedArray.getInt(R.styleable.CalendarViewer_month_view_show_mode_attr, 0);

        extraAttrs.minYear = typedArray.getInt(R.styleable.CalendarViewer_min_year_attr, 1971);
        extraAttrs.maxYear = typedArray.getInt(R.styleable.CalendarViewer_max_year_attr, 2055);
        extraAttrs.minYearMonth = typedArray.getInt(R.styleable.CalendarViewer_min_year_month_attr, 1);
        extraAttrs.maxYearMonth = typedArray.getInt(R.styleable.CalendarViewer_max_year_month_attr, 12);

        extraAttrs.selectMode = typedArray.getInt(R.styleable.CalendarViewer_select_mode_attr, 0);
        selectMode = extraAttrs.selectMode;

        // Every read must happen before this line, because the TypedArray must not be used after
        // recycle.
        typedArray.recycle();
    }
}
