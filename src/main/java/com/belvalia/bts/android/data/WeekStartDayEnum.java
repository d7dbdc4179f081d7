/*
 * Maps stored week-start-day numbers to enum constants and to localized labels. Only Monday (1)
 * and Sunday (7) are offered, through allEnums and getEnum(int). The Unused_ constants fill
 * ordinals 0 and 2–6, so each constant's ordinal equals its stored number. Labels come from the
 * bts_weekstartdayenum string array, indexed by that same number.
 */
package com.belvalia.bts.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WeekStartDayEnum implements L10NEnum {
    Unused_0(0),
    Monday(1),
    Unused_2(2),
    Unused_3(3),
    Unused_4(4),
    Unused_5(5),
    Unused_6(6),
    Sunday(7),
    ;

    /**
     * Selectable constants in display order; index() returns positions in this array, so Monday is
     * 0 and Sunday is 1, which differ from their value() of 1 and 7.
     */
    private static WeekStartDayEnum[] allEnums = {
            Monday,
            Sunday,
            };
    public static WeekStartDayEnum[] getAllEnums() {
        return allEnums;
    }
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; ++i)
            ret[i] = allEnums[i].toString(context);
        return ret;
    }

    private int index;

    WeekStartDayEnum(int index) {
        this.index = index;
    }

    /**
     * The ordinal equals the constructor number because the constants are declared in order 0 to
     * 7; Sunday gives 7, which getEnum(int) maps back to Sunday.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Any other number, including those of the Unused_ constants, gives null.
     */
    public static WeekStartDayEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Monday;
        case 7:
            return Sunday;
        default:
            return null;
        }
    }

    public static WeekStartDayEnum getEnum(String enumName) {
        return WeekStartDayEnum.valueOf(enumName);
    }

    public boolean above(WeekStartDayEnum compareEnum) {
        return this.compareTo(compareEnum) > 0;
    }

    public boolean below(WeekStartDayEnum compareEnum) {
        return this.compareTo(compareEnum) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            Resources mResources = context.getResources();
            String[] resources = mResources.getStringArray(R.array.bts_weekstartdayenum);

            // An index past the array end falls back to the first label; an empty array or a
            // failed resource lookup lands in the catch and yields an empty string.
            if(index < resources.length)
                return resources[index];
            else
                return resources[0];
        } catch(Exception e) {
            // nop
        }
        return "";
    }
}
