/*
 * Lists the query ranges OneMonth and TwoMonth behind a placeholder, Unused_0, whose slot makes
 * OneMonth's ordinal 1 and TwoMonth's 2.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum QueryRangeEnum implements L10NEnum {
     /* Do not care */

     Unused_0(0)
    ,/* 1 month */

     OneMonth(1)
    ,/* 2 months */

     TwoMonth(2)
    ;

    /**
     * Only the selectable constants, in label order; getAllEnums returns this same array, so a
     * caller writing into it changes what index() and getAllEnumLocalizedName see for everyone.
     */
    private static QueryRangeEnum[] allEnums = { OneMonth, TwoMonth };

    private int index;

    private QueryRangeEnum(int index) {
        this.index = index;
    }

    public static QueryRangeEnum[] getAllEnums() {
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
        // Returns the ordinal, not the stored index field; the two match only while the constants
        // stay declared in number order.
        return this.ordinal();
    }

    public static QueryRangeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return OneMonth;
            case 2:
                return TwoMonth;
            default:
            return null;
        }

    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name, so unlike getEnum(int) this
     * never returns null.
     */
    public static QueryRangeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(QueryRangeEnum i) {
        return this.compareTo(i) > 0;
    }

    public boolean below(QueryRangeEnum i) {
        return this.compareTo(i) < 0;
    }

    /**
     * 0-based: OneMonth gives 0 and TwoMonth 1, one less than value(); Unused_0 is not in allEnums
     * and throws.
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
            String[] strings = context.getResources().getStringArray(R.array.lvs_queryrangeenum);
            return index < strings.length ? strings[index] : strings[0];
        } catch (Exception e) {
            return "";
        }
    }
}
