/*
 * Defines bill statuses, each with a numeric code, and localizes them from a string-array
 * resource. Unused_0 is declared but left out of allEnums, so getAllEnums, getAllEnumLocalizedName
 * and index() cover only Processing and Completed, and getEnum(int) maps only codes 1 and 2.
 */
package com.belvalia.bdb.android.data;

import android.content.Context;

import com.belvalia.bdb.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BillStatusEnum implements L10NEnum {

Unused_0(0), Processing(1), Completed(2)
    ;

    private int index;
    BillStatusEnum(int index) { this.index = index; }


    private static BillStatusEnum[] allEnums = {
            BillStatusEnum.Processing, 
            BillStatusEnum.Completed 
        };
    /**
     * Returns the shared array itself, so a caller writing into it changes it for every later
     * caller.
     */
    public static BillStatusEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }


    /**
     * The ordinal matches the constructor codes here: Unused_0 is 0, Processing 1, Completed 2.
     * Reordering the constants would break that match.
     */
    public int value() {
        return ordinal();
    }

    public static BillStatusEnum getEnum(int index) {
        switch (index) {
            case 1: return Processing;
            case 2: return Completed;
        }
        // Any other code, including 0, yields null.
        return null;
    }

    public static BillStatusEnum getEnum(String val) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(val);
    }

    /**
     * Comparison follows declaration order, so Completed is above Processing and both are above
     * Unused_0.
     */
    public boolean above(BillStatusEnum e) {
        return this.compareTo(e) > 0;
    }

    public boolean below(BillStatusEnum e) {
        return this.compareTo(e) < 0;
    }


    /**
     * Gives the position within allEnums: Processing is 0 and Completed is 1. Unused_0 matches
     * nothing and reaches the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++)
            if (allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] strAry = context.getResources().getStringArray(R.array.bdb_billstatusenum);
            // Uses the constructor code, not index(), so Processing reads element 1. A code past
            // the array end falls back to element 0, and any exception, such as a missing
            // resource, returns "".
            return index < strAry.length ? strAry[index] : strAry[0];
        } catch(Exception e) {
            return "";
        }
    }
}
