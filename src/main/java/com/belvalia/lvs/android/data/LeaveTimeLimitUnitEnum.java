/*
 * Names the units a leave time limit can be counted in, which are Day, Month and Year with codes 1
 * to 3. Each unit takes its label from the lvs_leavetimelimitunitenum string array at its code.
 * Unused_0 carries code 0 and is kept out of allEnums, so it never appears in the display lists
 * and index() rejects it.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveTimeLimitUnitEnum implements L10NEnum {

    Unused_0(0), Day(1), Month(2), Year(3)
    ;

    /**
     * Ordered as shown to users; each unit's position is its code minus one.
     */
    private static LeaveTimeLimitUnitEnum allEnums[] = {
        LeaveTimeLimitUnitEnum.Day,
        LeaveTimeLimitUnitEnum.Month,
        LeaveTimeLimitUnitEnum.Year,
    };
    private int index;

    LeaveTimeLimitUnitEnum(final int index) {
        this.index = index;
    }

    public static LeaveTimeLimitUnitEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(final Context context) {
        final String name[] = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            name[i] = allEnums[i].toString(context);
        }
        return name;
    }

    /**
     * Equals the code because of declaration order, so Year gives 3.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Give an integer value, return an enum
     *
     * @param i
     */
    public static LeaveTimeLimitUnitEnum getEnum(final int i) {
        // 0 and anything above 3 give null rather than a unit.
        switch(i){
            case 1:
                return Day;
            case 2:
                return Month;
            case 3:
                return Year;
            default:
                return null;
        }
    }

    public static LeaveTimeLimitUnitEnum getEnum(final String name) {
        return Enum.valueOf(LeaveTimeLimitUnitEnum.class, name);
    }

    /**
     * The order runs Day < Month < Year, so Year.above(Day) is true.
     */
    public boolean above(final LeaveTimeLimitUnitEnum e) {
        return compareTo(e) > 0;
    }

    public boolean below(final LeaveTimeLimitUnitEnum e) {
        return compareTo(e) < 0;
    }

    /**
     * Day gives 0 and Year gives 2; Unused_0 ends in the RuntimeException.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(final Context context) {
        try {
            String arry[] = context.getResources().getStringArray(R.array.lvs_leavetimelimitunitenum);
            // A code beyond the array's length falls back to element 0, and any exception,
            // including one on an empty array, yields "".
            if (index < arry.length) {
                return arry[index];
            }
            return arry[0];

        }
        catch(Exception e){
            return "";
        }
    }
}
