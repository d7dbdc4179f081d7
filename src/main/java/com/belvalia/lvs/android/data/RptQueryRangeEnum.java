/*
 * Lists five report ranges, ThisMonth, LastMonth, ThisQuarter, ThisYear and Custom, behind a
 * placeholder, Unused_0, numbered 1 to 5 so each number equals the ordinal. value() and
 * getEnum(int) convert to and from the number, index() gives the position among the five, and
 * toString(Context) picks a label by number.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RptQueryRangeEnum implements L10NEnum {
     /* Do not care */

     Unused_0(0)
    ,ThisMonth(1)
    ,LastMonth(2)
    ,ThisQuarter(3)
    ,ThisYear(4)
    ,Custom(5)
    ;

    private static RptQueryRangeEnum[] allEnums = { ThisMonth, LastMonth, ThisQuarter, ThisYear, Custom };

    private int index;

    private RptQueryRangeEnum(int index) {
        this.index = index;
    }

    public static RptQueryRangeEnum[] getAllEnums() {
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
     * Each case must match the constructor numbers; 0, negatives and anything above 5 give null.
     */
    public static RptQueryRangeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return ThisMonth;
            case 2:
                return LastMonth;
            case 3:
                return ThisQuarter;
            case 4:
                return ThisYear;
            case 5:
                return Custom;
            default:
            return null;
        }

    }

    public static RptQueryRangeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(RptQueryRangeEnum i) {
        return this.compareTo(i) > 0;
    }

    public boolean below(RptQueryRangeEnum i) {
        return this.compareTo(i) < 0;
    }

    /**
     * Linear search by name: Custom gives 4 after four misses; Unused_0 finds no match and throws.
     */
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
            String[] strings = context.getResources().getStringArray(R.array.lvs_rptqueryrangeenum);
            // Custom reads strings[5]; any exception, including an empty array making strings[0]
            // fail, gives an empty string.
            return index < strings.length ? strings[index] : strings[0];
        } catch (Exception e) {
            return "";
        }
    }
}
