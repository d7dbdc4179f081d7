/*
 * Encodes punch place options as codes 1 to 3, with Unused_0 at code 0 so that ordinals equal the
 * codes. Code lookup, name lookup and ordering follow declaration order, while allEnums and the
 * label list skip Unused_0, and labels come from a string-array resource indexed by code.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PunchPlaceEnum implements L10NEnum {
    /**
     * Must stay first; removing it would make value() return code minus one for every other
     * constant.
     */
    Unused_0(0),    // Unused value
    None(1),
    InOffice(2),
    OtherCity(3),;

    /**
     * index() positions run 0 to 2 for codes 1 to 3; Unused_0 is not listed, so its index()
     * throws.
     */
    private static PunchPlaceEnum[] allEnums = new PunchPlaceEnum[]{None,
            InOffice, OtherCity};

    private int index;

    private PunchPlaceEnum(int val) {
        index = val;
    }

    public static PunchPlaceEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] enumNames = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; ++i) {
            enumNames[i] = allEnums[i].toString(context);
        }

        return enumNames;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Accepts only 1 to 3, so getEnum(value()) round-trips for every constant except Unused_0,
     * which maps back to null.
     */
    public static PunchPlaceEnum getEnum(int value) {
        switch (value) {
            case 1:
                return None;
            case 2:
                return InOffice;
            case 3:
                return OtherCity;
        }

        return null;
    }

    public static PunchPlaceEnum getEnum(String strVal) {
        return valueOf(strVal);
    }

    public boolean above(PunchPlaceEnum t) {
        return compareTo(t) > 0;
    }

    public boolean below(PunchPlaceEnum t) {
        return compareTo(t) < 0;
    }

    // position of this constant in allEnums
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] enumValues = context.getResources().getStringArray(
                    R.array.ccn_punchplaceenum);
            
            // Out-of-range codes fall back to entry 0; any exception, such as a missing resource
            // or an empty array, yields an empty string.
            return index < enumValues.length ? enumValues[index]
                    : enumValues[0];
        } catch (Exception e) {
            return "";
        }
    }
}
