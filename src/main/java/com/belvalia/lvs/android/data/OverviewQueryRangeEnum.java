/*
 * Lists the overview ranges Today and Upcoming after a placeholder, Unused_0, so each constant's
 * ordinal equals its constructor number. value() and getEnum(int) convert to and from that number,
 * index() gives the 0-based slot among the selectable constants, and toString(Context) looks up a
 * label in a string-array resource by the constructor number.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OverviewQueryRangeEnum implements L10NEnum {
     /* Do not care */

     Unused_0(0)
    ,/* today */

     Today(1)
    ,/* upcoming */

     Upcoming(2)
    ;

    private static OverviewQueryRangeEnum[] allEnums = { Today, Upcoming };

    private int index;

    private OverviewQueryRangeEnum(int index) {
        this.index = index;
    }

    public static OverviewQueryRangeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedName = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++) {
            localizedName[i] = allEnums[i].toString(context);
        }
        return localizedName;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * 0 and any number other than 1 or 2 give null, so Unused_0 is never returned.
     */
    public static OverviewQueryRangeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return Today;
            case 2:
                return Upcoming;
            default:
            return null;
        }

    }

    public static OverviewQueryRangeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(OverviewQueryRangeEnum i) {
        return this.compareTo(i) > 0;
    }

    public boolean below(OverviewQueryRangeEnum i) {
        return this.compareTo(i) < 0;
    }

    public int index() {
        for(int i=0; i<allEnums.length; i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(R.array.lvs_overviewqueryrangeenum);
            // Today reads strings[1]; a number past the end falls back to strings[0], and any
            // exception, such as a missing resource or an empty array, gives an empty string.
            return index < strings.length ? strings[index] : strings[0];
        } catch (Exception e) {
            return "";
        }
    }
}
