/*
 * Maps stored work-day-type numbers 1 to 3 to WorkDay, RestDay and DayOff, and to labels from the
 * bts_workdaytypeenum string array. Unused_0 takes ordinal 0, so value() and the constructor
 * number agree for every constant. Unused_0 is left out of allEnums and getEnum(int).
 */
package com.belvalia.bts.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WorkDayTypeEnum implements L10NEnum {
    Unused_0(0),
    WorkDay(1),
    RestDay(2),
    DayOff(3),
    ;

    /**
     * index() reports positions in this array, so WorkDay is 0 while its value() is 1; the two
     * numberings must not be mixed.
     */
    private static WorkDayTypeEnum[] allEnums = {
            WorkDay,
            RestDay,
            DayOff,
            };
    public static WorkDayTypeEnum[] getAllEnums() {
        return allEnums;
    }
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; ++i)
            ret[i] = allEnums[i].toString(context);
        return ret;
    }

    private int index;

    WorkDayTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return this.ordinal();
    }

    public static WorkDayTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return WorkDay;
        case 2:
            return RestDay;
        case 3:
            return DayOff;
        default:
            return null;
        }
    }

    public static WorkDayTypeEnum getEnum(String enumName) {
        return WorkDayTypeEnum.valueOf(enumName);
    }

    /**
     * Compares by declaration order, so DayOff is above RestDay and Unused_0 is below all the
     * others.
     */
    public boolean above(WorkDayTypeEnum compareEnum) {
        return this.compareTo(compareEnum) > 0;
    }

    public boolean below(WorkDayTypeEnum compareEnum) {
        return this.compareTo(compareEnum) < 0;
    }

    /**
     * Unused_0 is not in allEnums, so calling this on it reaches the throw.
     */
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
            String[] resources = mResources.getStringArray(R.array.bts_workdaytypeenum);

            // RestDay, for example, reads element 2; a shorter array falls back to element 0, and
            // an empty one throws into the catch, giving an empty string.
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
