package com.belvalia.lve.android.ui.utils;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Display helpers shared by the leave screens (and by a few other apps): leave type, applicant,
 * applied days and hours, state texts, flow-log times, calendar day bounds and a one-button
 * message dialog.
 */
public class LveUtils {

    private LveUtils() {
    }

    /**
     * Shows a one-button message dialog with the given text; the button only closes it.
     */
    public static void showDialog(Context context, int messageResId) {
        if (context == null) {
            return;
        }
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(context,
                DialogTypeEnum.DialogType.One_Button_4_Message, null, context.getString(messageResId));
        dialogHelper.setButtonListeners(v -> dialogHelper.dismiss());
        dialogHelper.show();
    }

    /**
     * Returns a copy of the calendar moved to 00:00:00.000 of the same day; the argument is left
     * unchanged.
     */
    public static Calendar moveTimeInDate(Calendar calendar) {
        Calendar result = (Calendar) calendar.clone();
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    /**
     * Returns a copy of the calendar set to the last day of its month at 00:00:00.000, e.g. 30
     * April for any day in April.
     */
    public static Calendar endDateOfMonth(Calendar calendar) {
        Calendar result = moveTimeInDate(calendar);
        result.set(Calendar.DATE, result.getActualMaximum(Calendar.DATE));
        return result;
    }

    /**
     * Applied days as a number in the locale format, e.g. "1.5", without a unit.
     */
    public static String getDaysApplied(LeaveReqEbo ebo, Context context) {
        return getDaysApplied(ebo, context, false);
    }

    /**
     * Applied days in the locale format, e.g. "1.5 Days" with the unit; "" when the request has no
     * applied days.
     */
    public static String getDaysApplied(LeaveReqEbo ebo, Context context, boolean withUnit) {
        if (ebo == null || ebo.applyDays == null) {
            return "";
        }
        return formatAmount(ebo.applyDays, withUnit ? context.getString(R.string.abs_system_common_info_days) : null);
    }

    /**
     * Applied hours in the locale format, e.g. "3 Hours" with the unit; "" when the request has no
     * applied hours.
     */
    public static String getHoursApplied(LeaveReqEbo ebo, Context context, boolean withUnit) {
        if (ebo == null || ebo.applyHours == null) {
            return "";
        }
        return formatAmount(ebo.applyHours, withUnit ? context.getString(R.string.abs_system_common_info_hours) : null);
    }

    private static String formatAmount(Float amount, String unit) {
        String text = NumberFormat.getInstance().format(amount);
        return unit == null ? text : text + " " + unit;
    }

    /**
     * The name of a leave type.
     */
    public static String getLveType(LeaveTypeEbo ebo) {
        if (ebo == null) {
            return "";
        }
        return StringUtil.nullToEmpty(ebo.leaveTypeName);
    }

    /**
     * The leave type of a request as the server labels it for display, falling back to the type's
     * own name.
     */
    public static String getLveTypeForUI(LeaveReqEbo ebo) {
        if (ebo == null) {
            return "";
        }
        if (!StringUtil.isEmpty(ebo.leaveTypeNameForUi)) {
            return ebo.leaveTypeNameForUi;
        }
        return getLveType(ebo.leaveTypeEbo);
    }

    /**
     * The leave type name of a request, falling back to the display label the server sends.
     */
    public static String getMyLveType(LeaveReqEbo ebo) {
        if (ebo == null) {
            return "";
        }
        if (ebo.leaveTypeEbo != null && !StringUtil.isEmpty(ebo.leaveTypeEbo.leaveTypeName)) {
            return ebo.leaveTypeEbo.leaveTypeName;
        }
        return StringUtil.nullToEmpty(ebo.leaveTypeNameForUi);
    }

    /**
     * The leave period of a request as merged by the server, e.g. from date and slot to date and
     * slot.
     */
    public static String getMergeDuration(LeaveReqEbo ebo) {
        if (ebo == null) {
            return "";
        }
        return StringUtil.nullToEmpty(ebo.mergedDuration);
    }

    /**
     * The applicant's name: the request's employee name, then the employee record, then the name
     * on the e-form.
     */
    public static String getName(LeaveReqEbo ebo) {
        if (ebo == null) {
            return "";
        }
        if (!StringUtil.isEmpty(ebo.empName)) {
            return ebo.empName;
        }
        if (ebo.empEbo != null && !StringUtil.isEmpty(ebo.empEbo.name)) {
            return ebo.empEbo.name;
        }
        return StringUtil.nullToEmpty(ebo.eformEmpName);
    }

    /**
     * The localized state of a request, or of its e-form when the request state is not set.
     */
    public static String getStatus(LeaveReqEbo ebo, Context context) {
        if (ebo == null) {
            return "";
        }
        if (ebo.state != null) {
            return ebo.state.toString(context);
        }
        if (ebo.eformState != null) {
            return ebo.eformState.toString(context);
        }
        return "";
    }

    /**
     * The localized state (active or inactive) of a leave type.
     */
    public static String getStatus(LeaveTypeEbo ebo, Context context) {
        if (ebo == null || ebo.state == null) {
            return "";
        }
        return ebo.state.toString(context);
    }

    /**
     * The applied days together with the state, as the server composes it; built from the two
     * parts when the server sends none.
     */
    public static String getApplyDaysWithState(LeaveReqEbo ebo, Context context) {
        if (ebo == null) {
            return "";
        }
        if (!StringUtil.isEmpty(ebo.applyDaysWithState)) {
            return ebo.applyDaysWithState;
        }
        String days = getDaysApplied(ebo, context, true);
        String state = getStatus(ebo, context);
        if (days.isEmpty()) {
            return state;
        }
        return state.isEmpty() ? days : days + " " + state;
    }

    /**
     * The time of a flow-log step as date and time, e.g. "2024/03/01 09:30"; "" without a time.
     */
    public static String getProcessTime(Context context, Date time) {
        if (time == null) {
            return "";
        }
        return DateUtil.getFormatedTime(context, time, DateUtil.TIME_FORMAT_2);
    }
}
