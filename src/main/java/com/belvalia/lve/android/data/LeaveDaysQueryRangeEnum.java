/*
 * Lists the year ranges for a leave-days query and gives each a localized label from a string
 * array resource. Unused_0 holds position 0 so that ordinals match the numbers getEnum(int)
 * accepts; ThisYear is 1 and LastYear 2. allEnums holds only the two selectable ranges, so
 * getAllEnumLocalizedName returns two labels in that order, and index() gives a position in that
 * array: 0 for ThisYear, 1 for LastYear.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveDaysQueryRangeEnum implements L10NEnum {
    Unused_0 (0),
    ThisYear (1),
    LastYear (2);

    /**
     * Shared array returned as is by getAllEnums; writes to it affect every caller.
     */
    private static LeaveDaysQueryRangeEnum[] allEnums = { ThisYear, LastYear };

    private int index;

    LeaveDaysQueryRangeEnum(int index) {
        this.index = index;
    }

    public static LeaveDaysQueryRangeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedList = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; ++i) {
            localizedList[i] = allEnums[i].toString(context);
        }

        return localizedList;
    }

    /**
     * Ordinal equals the constructor index only while the declaration order stays 0, 1, 2.
     */
    public int value() {
        return ordinal();
    }


    /**
     * Only 1 and 2 map to constants; anything else, 0 included, gives null.
     */
    public static LeaveDaysQueryRangeEnum getEnum(int index) {
        switch (index) {

            case 1: return ThisYear;
            case 2: return LastYear;
            default:
                return null;
        }
    }

    /**
     * Uses valueOf, so an unknown name throws IllegalArgumentException and a null name throws
     * NullPointerException.
     */
    public static LeaveDaysQueryRangeEnum getEnum(String str) {
        return valueOf(str);
    }

    /**
     * Compares by declaration order, so LastYear is above ThisYear.
     */
    public boolean above(LeaveDaysQueryRangeEnum em) {
        return compareTo(em) > 0;
    }

    public boolean below(LeaveDaysQueryRangeEnum em) {
        return compareTo(em) < 0;
    }

    /**
     * Unused_0 is not in allEnums, so calling this on it throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] localizedList = context.getResources().getStringArray(R.array.lve_leavedaysqueryrangeenum);
            // LastYear reads element 2; if the resource array has only two entries, that index is
            // past the end and element 0 is shown. Any exception, from a null context, a missing
            // resource or an empty array, gives "".
            return index < localizedList.length ? localizedList[index] : localizedList[0];
        } catch (Exception e) {
            return "";
        }
    }

}
