/*
 * Balance grant units as a localizable enum whose labels come from an Android string-array
 * resource. Unused_0 takes ordinal 0, so OneHour, HalfDay and OneDay have values 1 to 3. Only
 * these three appear in allEnums, which backs pick lists and index().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GrantBlnUnitEnum implements L10NEnum {
    /**
     * Unused, keeps value 0 reserved
     */
    Unused_0(0), 
    /**
     * 1 Hour
     */
    OneHour(1), 
    /**
     * half Day
     */
    HalfDay(2), 
    /**
     * 1 Day
     */
    OneDay(3), 
    ;

    private int index;

    GrantBlnUnitEnum(int index) {
        this.index = index;
    }

    /**
     * Unused_0 is left out, so getAllEnums and the localized name list have three entries; the
     * array itself is returned, not a copy.
     */
    private static GrantBlnUnitEnum[] allEnums = { OneHour, HalfDay, OneDay, };

    public static GrantBlnUnitEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        // the value is the enumeration ordinal, not the index field
        return ordinal();
    }

    /**
     * Get the enum for a value, or null if there is none.
     */
    public static GrantBlnUnitEnum getEnum(int value) {
        // Only 1 to 3 resolve; 0 and every other number give null.
        switch (value) {
            case 1:
                return GrantBlnUnitEnum.OneHour;
            case 2:
                return GrantBlnUnitEnum.HalfDay;
            case 3:
                return GrantBlnUnitEnum.OneDay;
        }
        return null;
    }

    public static GrantBlnUnitEnum getEnum(String name) {
        // Relies on valueOf, so an unknown name throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(name);
    }

    public boolean above(GrantBlnUnitEnum e) {
        // Compares declaration order, so OneDay is above HalfDay and HalfDay above OneHour.
        return compareTo(e) > 0;
    }

    public boolean below(GrantBlnUnitEnum e) {
        return compareTo(e) < 0;
    }

    /**
     * Position in allEnums, one less than value(): HalfDay gives 1; Unused_0 reaches the
     * exception.
     */
    public int index() {
        int i = 0;
        for (; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context)
    {
        try{
            String[] enumnames;
            Resources res = context.getResources();

            // The index field picks the label, so OneDay reads element 3; a shorter array falls
            // back to element 0, and any exception yields an empty string.
            enumnames = res.getStringArray(R.array.lvs_grantblnunitenum);
            if (index < enumnames.length)
                    return enumnames[index];
            else
            return enumnames[0];
        } catch (Exception e) {
            return "";
        }
    }

}
