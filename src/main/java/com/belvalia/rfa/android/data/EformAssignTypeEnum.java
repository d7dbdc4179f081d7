/*
 * Localizable enum for how a form is assigned, Auto or Manual. Each constant's code equals its
 * declaration position, and Unused_0 holds code 0. Helpers convert codes and names to constants
 * and list the selectable values with their display text. That text is read from the
 * rfa_eformassigntypeenum string array at the constant's code.
 */
package com.belvalia.rfa.android.data;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformAssignTypeEnum implements L10NEnum {
    Unused_0(0),
    Auto(1),
    Manual(2),
    ;

    private int index;
    /**
     * Only Auto and Manual are offered. This array is returned as is, not copied.
     */
    private static EformAssignTypeEnum[] allEnums = { 
        Auto,
        Manual,
    };

    private  EformAssignTypeEnum(int index) {
        this.index = index;
    }

    public static EformAssignTypeEnum[] getAllEnums() {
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
        // The ordinal matches the code: Auto gives 1 and Manual gives 2.
        return ordinal();
    }

    /**
     * Code 0 and any value other than 1 or 2 return null rather than throwing.
     */
    public static EformAssignTypeEnum  getEnum(int value) {
        switch (value) {
            case 1: return Auto;
            case 2: return Manual;
        }

        return null;
    }

    public static EformAssignTypeEnum  getEnum(String value)
    {
        // Uses the exact constant name, and valueOf throws for an unknown name.
        return EformAssignTypeEnum.valueOf(value);
    }

    /**
     * Compares by declaration order, so Manual is above Auto.
     */
    public  boolean above(EformAssignTypeEnum _v) { return compareTo(_v) > 0; }
    public  boolean below(EformAssignTypeEnum _v) { return compareTo(_v) < 0; }

    /**
     * Returns the position among selectable constants: Auto gives 0 and Manual gives 1. Unused_0
     * throws.
     */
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
                    R.array.rfa_eformassigntypeenum);

            // With a two-entry array, Manual's code 2 is out of range and returns entry 0. Any
            // resource failure returns an empty string.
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
