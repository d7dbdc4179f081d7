/*
 * Overtime duration steps, half hour and one hour, with code lookups, ordering checks and
 * localized labels from a string array resource. Unused_0 holds code 0, so HalfHour is 1 and
 * OneHour is 2, and both value() and the constructor code equal the ordinal.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtDurationTypeEnum implements L10NEnum {

    Unused_0(0),
    HalfHour(1),
    OneHour(2),
    ;

    public int value() {
        return ordinal();
    }

    /**
     * Only 1 and 2 map to constants; 0 and other codes return null.
     */
    public static OtDurationTypeEnum getEnum(int value) {
        switch (value) {

        case 1:
            return OtDurationTypeEnum.HalfHour;

        case 2:
            return OtDurationTypeEnum.OneHour;
        }
        return null;
    }

    /**
     * valueOf throws IllegalArgumentException for a name that matches no constant, including
     * lower-case spellings.
     */
    public static OtDurationTypeEnum getEnum(String name) {
        return OtDurationTypeEnum.valueOf(name);
    }

    private int index = -1;

    private static OtDurationTypeEnum[] allEnums = {
        OtDurationTypeEnum.HalfHour,
        OtDurationTypeEnum.OneHour
    };

    public static OtDurationTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            localizedNames[i] = allEnums[i].toString(context);
        }
        return localizedNames;
    }

    OtDurationTypeEnum(int index) {
        this.index = index;
    }

    /**
     * The comparison follows declaration order, so OneHour.above(HalfHour) is true.
     */
    public boolean above(OtDurationTypeEnum ele) {
        return compareTo(ele) > 0;
    }

    public boolean below(OtDurationTypeEnum ele) {
        return compareTo(ele) < 0;
    }

    /**
     * Returns the index into allEnums, so HalfHour gives 0 and OneHour 1; Unused_0 is not in the
     * array and throws.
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
    public String toString(Context context) {
        try {
            String[] names = context.getResources().getStringArray(R.array.ots_otdurationtypeenum);
            // The label is looked up by code, so OneHour reads names[2]; an array that is too
            // short falls back to names[0].
            if (index < names.length) {
                return names[index];
            } else {
                return names[0];
            }
        } catch (Exception ex) {
            return "";
        }
    }
}
