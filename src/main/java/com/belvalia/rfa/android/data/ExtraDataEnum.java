package com.belvalia.rfa.android.data;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Unused_0 keeps Eform at ordinal and value 1.
 */
public enum ExtraDataEnum implements L10NEnum {
    Unused_0(0),
    Eform(1),
    ;

    private int index;
    /**
     * Only Eform is listed; it has index 0.
     */
    private static ExtraDataEnum[] allEnums = { 
        Eform,
    };

    private  ExtraDataEnum(int index) {
        this.index = index;
    }

    public static ExtraDataEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumLocalizedName = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; ++i) {
            allEnumLocalizedName[i] = allEnums[i].toString(context);
        }

        return allEnumLocalizedName;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Only 1 maps to Eform; everything else returns null.
     */
    public static ExtraDataEnum  getEnum(int value) {
        switch (value) {
            case 1: return Eform;
        }

        return null;
    }

    public static ExtraDataEnum  getEnum(String value)
    {
        return ExtraDataEnum.valueOf(value);
    }

    public  boolean above(ExtraDataEnum _v) { return compareTo(_v) > 0; }
    public  boolean below(ExtraDataEnum _v) { return compareTo(_v) < 0; }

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
            String[] localizedStrings = context.getResources().getStringArray(
                    R.array.rfa_extradataenum);

            // Reads resource entry 1 for Eform; falls back to entry 0, or to "" on any failure.
            if (index < localizedStrings.length) {
                return localizedStrings[index];
            }

            return localizedStrings[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
