/*
 * Maps plan types to the codes 1 to 4 and to localized labels from an Android string array.
 * Unused_0 keeps code 0 and is left out of allEnums, so only Trial, Free, Basic and Premium are
 * listed, looked up by getEnum(int) or given an index(). The code equals the declaration position,
 * so value() returns it too.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 0:<s-ignore>
 * 1: Trial
 * 2: Free
 * 3: Basic
 * 4: Premium
 */
public enum PlanTypeEnum implements L10NEnum {
    Unused_0(0),
    Trial(1),
    Free(2),
    Basic(3),
    Premium(4);

    private static PlanTypeEnum[] allEnums = {
    PlanTypeEnum.Trial,
    PlanTypeEnum.Free,
    PlanTypeEnum.Basic,
    PlanTypeEnum.Premium,
    };

    /** all valid enums */
    public static PlanTypeEnum[] getAllEnums() {
        // The shared static array is returned, not a copy, so writes by a caller affect index()
        // and getAllEnumLocalizedName.
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] allEnumLabels = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            // labels[i] belongs to getAllEnums()[i]; Trial is labels[0] but is read from resource
            // position 1.
            allEnumLabels[i] = allEnums[i].toString(ctx);
        }

        return allEnumLabels;
    }

    private int index;

    private PlanTypeEnum(int i) {
        index = i;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Any code other than 1 to 4, including 0, gives null.
     */
    public static PlanTypeEnum getEnum(int i) {
        switch (i) {
        case 1: return PlanTypeEnum.Trial;
        case 2: return PlanTypeEnum.Free;
        case 3: return PlanTypeEnum.Basic;
        case 4: return PlanTypeEnum.Premium;
        default:
            return null;
        }
    }

    public static PlanTypeEnum getEnum(String name) {
        return PlanTypeEnum.valueOf(name);
    }

    /**
     * Declaration order decides, so Premium.above(Free) is true.
     */
    public boolean above(PlanTypeEnum ae) {
        return compareTo(ae) > 0;
    }

    public boolean below(PlanTypeEnum ae) {
        return compareTo(ae) < 0;
    }

    /**
     * Linear search by name: Basic gives 2 while value() gives 3. Unused_0 throws
     * RuntimeException.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] values = ctx.getResources().getStringArray(R.array.bdd_plantypeenum);

            // Premium reads values[4]; an array with fewer than five entries gives values[0], and
            // any exception gives an empty string.
            return (index < values.length)? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
