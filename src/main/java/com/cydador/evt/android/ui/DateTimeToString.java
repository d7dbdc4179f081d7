/*
 * Static entry point that forwards a context, two dates and a mode unchanged to
 * DateUtil.getFormatedDueTime.
 */
package com.cydador.evt.android.ui;

import android.content.Context;

import com.ralvovo.ama.util.DateUtil;

import java.util.Date;

public abstract class DateTimeToString {
    public static String dateTimeToString(Context context, Date date, Date date2, int mode){
        return DateUtil.getFormatedDueTime(context,date,date2,mode);
    }

}
