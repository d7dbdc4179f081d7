/*
 * Localizable enum for how a form is saved, as Draft or Submit. Codes equal declaration positions,
 * with Unused_0 holding 0. Codes and names convert to constants, and display text comes from the
 * rfa_eformsavetypeenum string array at each constant's code.
 */
package com.belvalia.rfa.android.data;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformSaveTypeEnum implements L10NEnum {
    Unused_0(0),
    Draft(1),
    Submit(2),
    ;

    private int index;
    /**
     * Lists the user-visible choices without Unused_0. Callers get this array itself.
     */
    private static EformSaveTypeEnum[] allEnums = { 
        Draft,
        Submit,
    };

    private  EformSaveTypeEnum(int index) {
        this.index = index;
    }

    public static EformSaveTypeEnum[] getAllEnums() {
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
        // The ordinal is the stored code: Draft gives 1 and Submit gives 2.
        return ordinal();
    }

    /**
     * Unknown codes, including 0, give null, so callers must check the result.
     */
    public static EformSaveTypeEnum  getEnum(int value) {
        switch (value) {
            case 1: return Draft;
            case 2: return Submit;
        }

        return null;
    }

    public static EformSaveTypeEnum  getEnum(String value)
    {
        // Exact names only, and valueOf throws when no constant matches.
        return EformSaveTypeEnum.valueOf(value);
    }

    /**
     * Ordering follows declaration, so Submit is above Draft.
     */
    public  boolean above(EformSaveTypeEnum _v) { return compareTo(_v) > 0; }
    public  boolean below(EformSaveTypeEnum _v) { return compareTo(_v) < 0; }

    /**
     * Returns the zero-based slot in allEnums, which is one less than the code for Draft and
     * Submit. Unused_0 throws.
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
                    R.array.rfa_eformsavetypeenum);

            // When the code reaches past the array, entry 0 is used. An exception from resource
            // lookup gives an empty string.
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
