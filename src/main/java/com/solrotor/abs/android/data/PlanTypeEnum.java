/*
 * Maps plan tiers to integer codes and to localized labels read from a string-array resource. The
 * code is the ordinal, so value() and getEnum(int) round-trip for every constant except the
 * placeholder Unused_0, and ordinal order drives above and below.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum PlanTypeEnum implements L10NEnum {
    Unused_0(0),
    Trial(1),
    Free(2),
    Basic(3),
    Premium(4);

    /**
     * Picker order without Unused_0; index() reports positions here, so Trial is 0 and Premium is
     * 3.
     */
    private static PlanTypeEnum[] allEnums = {
        Trial,
        Free,
        Basic,
        Premium
    };

    private int index;

    private PlanTypeEnum(int index) {
        this.index = index;
    }

    public static PlanTypeEnum[] getAllEnums() {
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

    public static PlanTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Trial;
            case 2:
                return Free;
            case 3:
                return Basic;
            case 4:
                return Premium;
            default:
                // Zero and unknown codes give null, not Unused_0.
                return null;
        }
    }

    public static PlanTypeEnum getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(PlanTypeEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(PlanTypeEnum val) {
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

        // Reached only for Unused_0, which allEnums leaves out.
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Reads the entry whose number is the index field, which equals the ordinal, so Basic reads
     * entry 3. A short array falls back to entry 0, and an empty array or a failed lookup is
     * caught and yields an empty string.
     */
    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(
                R.array.abs_plantypeenum);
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
