/*
 * Records whether report generation succeeded or failed as an ordinal code with a localized label.
 * getEnum(int) restores a constant from the code, giving null for 0 or anything unknown, and
 * toString(Context) reads the label at that code.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum RptStatusEnum implements L10NEnum {
    Unused_0(0),
    Successful(1),
    Failed(2);

    /**
     * Unused_0 is omitted, so pickers offer only Successful and Failed.
     */
    private static RptStatusEnum[] allEnums = {
        Successful,
        Failed
    };

    private int index;

    private RptStatusEnum(int index) {
        this.index = index;
    }

    public static RptStatusEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result;

        result = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    /**
     * Based on the ordinal: Successful gives 1 and Failed 2, matching getEnum(int).
     */
    public int value() {
        return ordinal();
    }

    public static RptStatusEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Successful;
            case 2:
                return Failed;
            default:
                return null;
        }
    }

    public static RptStatusEnum getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(RptStatusEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Successful.below(Failed) is true; Failed.below(Failed) is false.
     */
    public boolean below(RptStatusEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unused_0 is not in allEnums, so the loop finds nothing for it and the exception is thrown.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(
                R.array.abs_rptstatusenum);
            // Failed reads entry 2 when it exists; a lookup that throws is swallowed and gives an
            // empty string.
            if (index < strings.length) {
                return strings[index];
            } else {
                return strings[0];
            }
        } catch (Exception ex) {

        }

        return "";
    }
}
