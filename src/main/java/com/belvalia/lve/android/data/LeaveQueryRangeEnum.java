/*
 * Lists the time ranges for a leave query and gives each a localized label from a string array
 * resource. Unused_0 holds position 0 so that ordinals match the numbers 1 to 6 accepted by
 * getEnum(int). allEnums holds the six selectable ranges in declaration order. index() gives a
 * position in it, so ThisMonth has value 6 but index 5. Labels are looked up by the constructor
 * index, so the resource array is read with a placeholder at element 0.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveQueryRangeEnum implements L10NEnum {
    /**
     * Not selectable: it is left out of allEnums, getEnum(0) returns null, and index() throws for
     * it.
     */
    Unused_0 (0),
    LastMonth (1),
    LastSixMonths (2),
    LastYear (3),
    ThisYear (4),
    ThisQuarter (5),
    ThisMonth (6);

    /**
     * Shared array returned by getAllEnums without copying; any write to it changes what later
     * callers see.
     */
    private static LeaveQueryRangeEnum[] allEnums = { LastMonth, LastSixMonths, LastYear, ThisYear, ThisQuarter, ThisMonth};

    private int index;

    LeaveQueryRangeEnum(int index) {
        this.index = index;
    }

    public static LeaveQueryRangeEnum[] getAllEnums() {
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
     * Ordinal equals the constructor index only while declaration order matches the 0 to 6
     * numbering.
     */
    public int value() {
        return ordinal();
    }


    /**
     * Numbers outside 1 to 6 give null, so callers must check the result.
     */
    public static LeaveQueryRangeEnum getEnum(int index) {
        switch (index) {

            case 1: return LastMonth;
            case 2: return LastSixMonths;
            case 3: return LastYear;
            case 4: return ThisYear;
            case 5: return ThisQuarter;
            case 6: return ThisMonth;
            default:
                return null;
        }
    }

    /**
     * Unknown names throw IllegalArgumentException from valueOf; a null name throws
     * NullPointerException.
     */
    public static LeaveQueryRangeEnum getEnum(String str) {
        return valueOf(str);
    }

    /**
     * Order follows declaration, so ThisMonth is above LastMonth even though it is the later
     * period; the comparison reflects list order, not length or date.
     */
    public boolean above(LeaveQueryRangeEnum em) {
        return compareTo(em) > 0;
    }

    public boolean below(LeaveQueryRangeEnum em) {
        return compareTo(em) < 0;
    }

    /**
     * Linear search by name; for LastYear it returns 2 while value() returns 3.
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
            String[] localizedList = context.getResources().getStringArray(R.array.lve_leavequeryrangeenum);
            // ThisQuarter reads element 5. With a shorter array that index is past the end and
            // element 0 is shown. A null context, a missing resource or an empty array throws and
            // gives "".
            return index < localizedList.length ? localizedList[index] : localizedList[0];
        } catch (Exception e) {
            return "";
        }
    }

}
