package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Reasons why an employee does not need to sign-in or sign-out.
 */
public enum ClockNotRequiredReasonEnum implements L10NEnum {
    /**
     * The placeholders keep each constant's number equal to its declaration position; removing or
     * reordering constants changes value() and the order used by above() and below().
     */
    Unused_0(0),
/**
 * Approved Leave, as stated in the corresponding Leave Application.
 */
    Leave(1),
    Unused_2(2),
/**
 * Calendar's Non-working Day.
 */
    CalendarNonWorkingDay(3),
/**
 * Calendar's Public Holiday.
 */
    CalendarPublicHoliday(4),
/**
 * Work Time Slot has non-working days, and the date falls inside.
 */
    WorkTimeSlotNonWorkingDay(5),
/**
 * Employee is not required to sign in/sign out.
 */
    EmployeeNotCcnRequired(6),
/**
 * Calendar's Make Up Workday.
 */
    MakeUpWorkday(7),
    /**
     * No localized-name doc; its number is 8.
     */
    CompensatoryTime(8);

    /**
     * Cache all enums so that getAllEnums() will not need to create new instance everytime
     */
    private static ClockNotRequiredReasonEnum[] allEnums = {
    Leave,
    CalendarNonWorkingDay,
    CalendarPublicHoliday,
    WorkTimeSlotNonWorkingDay,
    EmployeeNotCcnRequired,
    MakeUpWorkday,
    CompensatoryTime
     };

    /**
     * The number passed to the constructor; toString(Context) uses it to pick an entry from the
     * string array.
     */
    private int index;
    ClockNotRequiredReasonEnum(int index) {
        this.index = index;
    }

    /**
     * @return An array containing all enumerations.
     */
    public static ClockNotRequiredReasonEnum[] getAllEnums() {
        // Returns the shared cached array, so any change a caller makes to it affects every later
        // caller. Unused_0 and Unused_2 are not included.
        return allEnums;
    }

    /**
     * @param context Android context.
     * @return An array containing all localized strings of the enumerations.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        // Names come out in allEnums order, which leaves out the two unused entries.
        String names[] = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    /**
     * @return The integer value of the enumeration.
     */
    public int value() {
        // Returns the declaration position. It equals the constructor number only while the
        // constants stay declared in numeric order.
        return this.ordinal();
    }

    /**
     * @param intValue Integer value used to lookup enumeration.
     * @return The enumeration of the specified integer value.
     */
    public static ClockNotRequiredReasonEnum getEnum(int intValue) {
        // 0, 2 and any number outside 1 to 8 all return null, so callers must check for null.
        if (intValue == 1) {
            return Leave;
        } else if (intValue == 3) {
            return CalendarNonWorkingDay;
        } else if (intValue == 4) {
            return CalendarPublicHoliday;
        } else if (intValue == 5) {
            return WorkTimeSlotNonWorkingDay;
        } else if (intValue == 6) {
            return EmployeeNotCcnRequired;
        } else if (intValue == 7) {
            return MakeUpWorkday;
        } else if (intValue == 8) {
            return CompensatoryTime;
        } else {
            return null;
        }
    }

    /**
     * @param name Name used to lookup enumeration.
     * @return The enumeration of the specified name.
     */
    public static ClockNotRequiredReasonEnum getEnum(String name) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null; it does not return null.
        return ClockNotRequiredReasonEnum.valueOf(name);
    }

    /**
     * @return True if the current enum is above the specified enum
     */
    public boolean above(ClockNotRequiredReasonEnum compareTo) {
        // Compares declaration order, not the value of index. For example, CalendarPublicHoliday
        // (4) is above Leave (1).
        return this.compareTo(compareTo) > 0;
    }

    /**
     * @return True if the current enum is below the specified enum
     */
    public boolean below(ClockNotRequiredReasonEnum compareTo) {
        return this.compareTo(compareTo) < 0;
    }

    public int index() {
        // Gives the position in allEnums, not the constructor number. For example, Leave is 0 and
        // CalendarNonWorkingDay is 1.
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Thrown for Unused_0 and Unused_2, because they are not in allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            // Indexed by the constructor number, so the array resource must list names in that
            // numbering. For example, MakeUpWorkday reads entry 7.
            String[] __list = context.getResources().getStringArray(R.array.ccn_clocknotrequiredreasonenum);
            // A number past the end of the array falls back to entry 0 rather than throwing.
            if (this.index < __list.length)
                return __list[this.index];
            else
                return __list[0];
        } catch (Exception e) {
            // Any failure, such as a null context or a missing resource, yields an empty string.
            return "";
        }
    }

}
