/*
 * Lists the work-day types, with an unused placeholder at ordinal 0 so that WorkDay, RestDay and
 * DayOff have ordinals 1 to 3, matching their constructor numbers. Conversions to and from ints,
 * comparison by declaration order and localized names from a string array all build on that
 * numbering.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WorkDayTypeEnum implements L10NEnum {
        Unused_0(0),
        /* 工作日 */
        WorkDay(1),
        /* 休息日 */
        RestDay(2),
        /* 國定假日 */
        DayOff(3);

    /**
     * Leaves out Unused_0; getAllEnums returns this array itself rather than a copy, so writing
     * into it changes it for every caller.
     */
    private static WorkDayTypeEnum[] allEnums = {
        WorkDay,
        RestDay,
        DayOff
    };

    private int index;

    WorkDayTypeEnum(int index) {
        this.index = index;
    }

    public static WorkDayTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            ret[i] = allEnums[i].toString(context);
        }

        return ret;
    }

    public int value() {
        return ordinal();
    }

    public static WorkDayTypeEnum getEnum(int value) {
        WorkDayTypeEnum ret;

        switch (value) {
            case 1:
                ret = WorkDay;
                break;
            case 2:
                ret = RestDay;
                break;
            case 3:
                ret = DayOff;
                break;
            default:
                ret = null;
        }

        return ret;
    }

    /**
     * Enum.valueOf needs the exact constant name and throws IllegalArgumentException for an
     * unknown one, unlike the int overload, which returns null.
     */
    public static WorkDayTypeEnum getEnum(String value) {
        return WorkDayTypeEnum.valueOf(value);
    }

    /**
     * Declaration order decides: DayOff is above RestDay, and RestDay is below DayOff.
     */
    public boolean above(WorkDayTypeEnum other){
        return (this.compareTo(other) > 0);
    }


    public boolean below(WorkDayTypeEnum other){
        return (this.compareTo(other) < 0);
    }


    public int index() {
        for (int i = 0, cnt=allEnums.length; i<cnt; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        //should never come here.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        // Any exception, such as a missing resource, yields an empty string instead of
        // propagating.
        try {
            String[] names = context.getResources().getStringArray(R.array.hrs_workdaytypeenum);
            return (index<names.length) ? names[index] : names[0];
        } catch (Exception e) {
            return "";
        }
    }
}
