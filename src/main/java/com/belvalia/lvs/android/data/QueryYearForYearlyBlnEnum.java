/*
 * Lists the year choices ThisYear and NextYear behind a placeholder, Unused_0, with conversions
 * between a constant, its number 1 or 2, its 0-based position in allEnums and its label from a
 * string-array resource.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum QueryYearForYearlyBlnEnum implements L10NEnum {
     /* Do not care */

     Unused_0(0)
    ,/* this year */

     ThisYear(1)
    ,/* next year */

     NextYear(2)
    ;

    private static QueryYearForYearlyBlnEnum[] allEnums = { ThisYear, NextYear };

    /**
     * Constructor number, used only to pick the label; for ThisYear it is 1 while index() is 0.
     */
    private int index;

    private QueryYearForYearlyBlnEnum(int index) {
        this.index = index;
    }

    public static QueryYearForYearlyBlnEnum[] getAllEnums() {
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

    public static QueryYearForYearlyBlnEnum getEnum(int value) {
        switch(value) {
            case 1:
                return ThisYear;
            case 2:
                return NextYear;
            default:
            return null;
        }

    }

    /**
     * Takes the exact constant name, so "NextYear" works; an unknown name throws
     * IllegalArgumentException and null throws NullPointerException, unlike getEnum(int), which
     * returns null.
     */
    public static QueryYearForYearlyBlnEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(QueryYearForYearlyBlnEnum i) {
        return this.compareTo(i) > 0;
    }

    public boolean below(QueryYearForYearlyBlnEnum i) {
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
            String[] strings = context.getResources().getStringArray(R.array.lvs_queryyearforyearlyblnenum);
            // NextYear reads strings[2]; if the resource holds only two entries, that index is out
            // of range and strings[0] is used instead.
            return index < strings.length ? strings[index] : strings[0];
        } catch (Exception e) {
            return "";
        }
    }
}
