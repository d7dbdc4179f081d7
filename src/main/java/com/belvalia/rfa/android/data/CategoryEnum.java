/*
 * Localizable category enum. Each constant carries an integer code equal to its declaration
 * position, and Unused_0 fills code 0 so that General is 1. Static helpers turn codes and names
 * into constants and list the selectable constants. Display text comes from the rfa_categoryenum
 * string array, indexed by the stored code.
 */
package com.belvalia.rfa.android.data;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CategoryEnum implements L10NEnum {
    Unused_0(0),
    General(1),
    ;

    private int index;
    /**
     * Holds the selectable constants only, without Unused_0. getAllEnums hands out this same
     * array, so a caller that changes it changes every later result.
     */
    private static CategoryEnum[] allEnums = { 
        General,
    };

    private  CategoryEnum(int index) {
        this.index = index;
    }

    public static CategoryEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumLocalizedName = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; ++i) {
            allEnumLocalizedName[i] = allEnums[i].toString(context);
        }

        return allEnumLocalizedName;
    }

    /**
     * The ordinal equals the stored code, because each constructor argument matches its
     * declaration position.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Maps a stored code back to a constant. Code 0 and any unknown code give null.
     */
    public static CategoryEnum  getEnum(int value) {
        switch (value) {
            case 1: return General;
        }

        return null;
    }

    public static CategoryEnum  getEnum(String value)
    {
        // Matches the exact constant name, and valueOf throws for an unknown name.
        return CategoryEnum.valueOf(value);
    }

    public  boolean above(CategoryEnum _v) { return compareTo(_v) > 0; }
    public  boolean below(CategoryEnum _v) { return compareTo(_v) < 0; }

    /**
     * Returns the position in allEnums, not the stored code: General gives 0 although its code is
     * 1. Unused_0 is not in the array and throws.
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
                    R.array.rfa_categoryenum);

            // A code past the array's end falls back to entry 0. An empty array or a missing
            // resource ends in the catch and yields an empty string.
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
