/*
 * Lists the work-day targets after a placeholder at ordinal 0, so each real constant's ordinal
 * matches its constructor number. value() and getEnum convert to and from that number, and
 * toString(Context) looks the name up in a string array. allEnums keeps the real constants in
 * order so that both array getters line up by position.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WorkDayTargetEnum implements L10NEnum {
        Unused_0(0),
        /* 預設 */
        Default(1),
        /* 部門 */
        Department(2),
        /* 個人 */
        Personal(3);

    private static WorkDayTargetEnum[] allEnums = {
        Default,
        Department,
        Personal
    };

    private int index;

    WorkDayTargetEnum(int index) {
        this.index = index;
    }

    public static WorkDayTargetEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            ret[i] = allEnums[i].toString(context);
        }

        return ret;
    }

    /**
     * Ordinal and constructor number agree only because Unused_0 takes ordinal 0; Department
     * returns 2.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Only 1 to 3 map back; 0 and anything else give null.
     */
    public static WorkDayTargetEnum getEnum(int value) {
        WorkDayTargetEnum ret;

        switch (value) {
            case 1:
                ret = Default;
                break;
            case 2:
                ret = Department;
                break;
            case 3:
                ret = Personal;
                break;
            default:
                ret = null;
        }

        return ret;
    }

    public static WorkDayTargetEnum getEnum(String value) {
        return WorkDayTargetEnum.valueOf(value);
    }

    public boolean above(WorkDayTargetEnum other){
        return (this.compareTo(other) > 0);
    }


    public boolean below(WorkDayTargetEnum other){
        return (this.compareTo(other) < 0);
    }


    /**
     * Position in allEnums, one below value(): Personal gives 2, while Unused_0 is absent and
     * reaches the exception.
     */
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
        try {
            String[] names = context.getResources().getStringArray(R.array.hrs_workdaytargetenum);
            // Indexes by the constructor number, so names[0] belongs to no real constant and is
            // the fallback when the array is too short.
            return (index<names.length) ? names[index] : names[0];
        } catch (Exception e) {
            return "";
        }
    }
}
