/*
 * Converts option type codes 1 and 2 to Normal and Void and back, with labels from the
 * bdp_optiontypeenum string array. Unused_0 occupies ordinal 0, so each ordinal equals its code,
 * and allEnums holds only Normal and Void.
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OptionTypeEnum implements L10NEnum {
    Unused_0(0), Normal(1), Void(2);

    private int index;
    private static OptionTypeEnum[] allEnums = {Normal, Void};

    private OptionTypeEnum(int i) {
        this.index = i;
    }

    public static OptionTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Labels follow allEnums order, so element 0 is Normal's label and element 1 is Void's, each
     * looked up by code.
     */
    public static String[] getAllEnumLocalizedName(Context c) {
        String[] allStr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            allStr[i] = allEnums[i].toString(c);
        }

        return allStr;
    }

    public int value() {
        return this.ordinal();
    }

    public static OptionTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Normal;
            case 2:
                return Void;
            default:
                return null;
        }
    }

    public static OptionTypeEnum getEnum(String key) {
        return valueOf(key);
    }

    public boolean above(final OptionTypeEnum outerEnum) {
        return this.compareTo(outerEnum) > 0;
    }

    public boolean below(final OptionTypeEnum outerEnum) {
        return this.compareTo(outerEnum) < 0;
    }

    /**
     * Returns a position in allEnums, not the code: Normal gives 0 and Void gives 1, while
     * Unused_0 throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            // Void's code 2 needs at least three array entries, or element 0 is used; any
            // exception gives an empty string.
            return context.getResources().getStringArray(R.array.bdp_optiontypeenum)[index < context.getResources().getStringArray(R.array.bdp_optiontypeenum).length ? index : 0];
        } catch(Exception e) {
            return "";
        }
    }
}
