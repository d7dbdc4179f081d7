/*
 * Lists the ranges ThisMonth and ThisYear behind a placeholder, Unused_0. The number a constant is
 * built with equals its ordinal, is what value() returns and getEnum(int) reads, and picks its
 * label in toString(Context); index() instead counts from 0 over allEnums.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum QueryRangeForLveBlnLogEnum implements L10NEnum {
     /* Do not care */

     Unused_0(0)
    ,/* this month */

     ThisMonth(1)
    ,/* this year */

     ThisYear(2)
    ;

    private static QueryRangeForLveBlnLogEnum[] allEnums = { ThisMonth, ThisYear };

    private int index;

    private QueryRangeForLveBlnLogEnum(int index) {
        this.index = index;
    }

    public static QueryRangeForLveBlnLogEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Labels come out in allEnums order, so labels[i] belongs to allEnums[i] and to the constant
     * whose index() is i; a failed lookup leaves an empty string in that slot.
     */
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

    public static QueryRangeForLveBlnLogEnum getEnum(int value) {
        switch(value) {
            case 1:
                return ThisMonth;
            case 2:
                return ThisYear;
            default:
            return null;
        }

    }

    public static QueryRangeForLveBlnLogEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, so ThisYear.above(ThisMonth) is true and every selectable
     * constant is above Unused_0.
     */
    public boolean above(QueryRangeForLveBlnLogEnum i) {
        return this.compareTo(i) > 0;
    }

    public boolean below(QueryRangeForLveBlnLogEnum i) {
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
            String[] strings = context.getResources().getStringArray(R.array.lvs_queryrangeforlveblnlogenum);
            return index < strings.length ? strings[index] : strings[0];
        } catch (Exception e) {
            return "";
        }
    }
}
