/*
 * Maps stored integer codes to work-year calculation choices and to localized labels for them.
 * Codes 1 and 2 are the real choices. Unused_0 only fills code 0 and is left out of allEnums, so
 * the lists from getAllEnums and getAllEnumLocalizedName line up position by position, and index()
 * gives a constant's place in them.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WorkYearCalcTypeEnum implements L10NEnum
{
    Unused_0(0),
    Full(1),
    Number(2),
    ;

    /**
     * Selectable constants in display order. A constant's position here is what index() returns,
     * not value(): Full sits at position 0 but has value 1.
     */
    private static WorkYearCalcTypeEnum[] allEnums = new WorkYearCalcTypeEnum[] {
        WorkYearCalcTypeEnum.Full,
        WorkYearCalcTypeEnum.Number,
    };

    public static WorkYearCalcTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    WorkYearCalcTypeEnum(int index) {
        this.index = index;
    }

    private int index;

    /**
     * For every constant the ordinal equals the constructor index, so value() round-trips through
     * getEnum(int): Number gives 2, and getEnum(2) gives Number.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Any code other than 1 or 2, including 0 for Unused_0, yields null, so callers must handle a
     * null result.
     */
    public static WorkYearCalcTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Full;
            case 2:
                return Number;
            default:
                return null;
        }
    }

    /**
     * valueOf matches the exact constant name and throws IllegalArgumentException for an unknown
     * name.
     */
    public static WorkYearCalcTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Comparison follows declaration order, so Number is above Full and every real choice is above
     * Unused_0.
     */
    public boolean above(WorkYearCalcTypeEnum referance) {
        return this.compareTo(referance) > 0;
    }

    public boolean below(WorkYearCalcTypeEnum referance) {
        return this.compareTo(referance) < 0;
    }

    // Position of this constant within allEnums
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] strs = context.getResources().getStringArray(R.array.lvs_workyearcalctypeenum);
            // An index past the end of the label array falls back to the first label. A missing
            // resource, a null context or an empty array all end in the catch and give "".
            return (index < strs.length)? strs[index]: strs[0];
        } catch (Exception e) {
            return "";
        }
    }
}
