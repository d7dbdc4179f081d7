/*
 * Distinguishes normal and management reports by an ordinal code and a localized name from a
 * string array. value() converts a constant to its code and getEnum(int) converts back, while
 * toString(Context) supplies the display text that getAllEnumLocalizedName collects.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum RptClassEnum implements L10NEnum {
    Unused_0(0),
    Normal(1),
    Management(2);

    /**
     * Normal and Management only, at positions 0 and 1.
     */
    private static RptClassEnum[] allEnums = {
        Normal,
        Management
    };

    private int index;

    private RptClassEnum(int index) {
        this.index = index;
    }

    public static RptClassEnum[] getAllEnums() {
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

    public int value() {
        return ordinal();
    }

    /**
     * Code 2 maps to Management; 0 and unknown codes map to null.
     */
    public static RptClassEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Normal;
            case 2:
                return Management;
            default:
                return null;
        }
    }

    /**
     * Throws for any text that is not an exact constant name, so "normal" fails while "Normal"
     * succeeds.
     */
    public static RptClassEnum getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(RptClassEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(RptClassEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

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
                R.array.abs_rptclassenum);
            // Management reads entry 2; a two-entry array makes it show entry 0, and any thrown
            // exception yields an empty string.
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
