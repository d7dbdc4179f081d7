/*
 * Enumerates logging modes for REST traffic as ordinal-coded constants with localized names from a
 * string-array resource. The order Disabled, HeaderOnly, FullContent, ExceptionOnly is the ordinal
 * order, so above and below compare by position in that list, not by amount of output.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum RestLogLevelEnum implements L10NEnum {
    Unused_0(0),
    Disabled(1),
    HeaderOnly(2),
    FullContent(3),
    ExceptionOnly(4);

    /**
     * Selectable levels only; getAllEnumLocalizedName builds its labels from this list in this
     * order.
     */
    private static RestLogLevelEnum[] allEnums = {
        Disabled,
        HeaderOnly,
        FullContent,
        ExceptionOnly
    };

    private int index;

    private RestLogLevelEnum(int index) {
        this.index = index;
    }

    public static RestLogLevelEnum[] getAllEnums() {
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
     * Code 4 gives ExceptionOnly; anything outside 1 to 4, including 0, gives null.
     */
    public static RestLogLevelEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Disabled;
            case 2:
                return HeaderOnly;
            case 3:
                return FullContent;
            case 4:
                return ExceptionOnly;
            default:
                return null;
        }
    }

    public static RestLogLevelEnum getEnum(String str) {
        return valueOf(str);
    }

    /**
     * ExceptionOnly.above(FullContent) is true because ordinal 4 exceeds 3.
     */
    public boolean above(RestLogLevelEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(RestLogLevelEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the position in allEnums, one less than the code: HeaderOnly gives 1.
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
                R.array.abs_restloglevelenum);
            // Falls back to entry 0 when the array has no entry at this code; an empty array
            // throws inside the try and ends as an empty string.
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
