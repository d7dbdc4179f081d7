/*
 * Two-outcome result type whose ordinal is its stored integer and whose display text comes from a
 * localized string array. Lookup by code goes through getEnum(int), lookup by name through
 * Enum.valueOf, and index() gives the position among the selectable values.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum ProcessResultEnum implements L10NEnum {
    Unused_0(0),
    Sucessful(1),
    Failed(2);

    /**
     * Sucessful and Failed only; the zero placeholder is never offered.
     */
    private static ProcessResultEnum[] allEnums = {
        Sucessful,
        Failed
    };

    private int index;

    private ProcessResultEnum(int index) {
        this.index = index;
    }

    public static ProcessResultEnum[] getAllEnums() {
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
     * Also equals the constructor argument, since the codes are declared 0, 1, 2 in order;
     * reordering the constants would change the codes.
     */
    public int value() {
        return ordinal();
    }

    public static ProcessResultEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Sucessful;
            case 2:
                return Failed;
            default:
                return null;
        }
    }

    public static ProcessResultEnum getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(ProcessResultEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(ProcessResultEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sucessful gives 0 and Failed 1; Unused_0 falls through to the exception.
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
                R.array.abs_processresultenum);
            // Failed reads entry 2; an array with only two entries sends it to entry 0 instead.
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
