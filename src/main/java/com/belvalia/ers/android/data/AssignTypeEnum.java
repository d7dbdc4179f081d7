/*
 * Maps assignment types between stored numbers, constant names and localized labels. Unused_0
 * fills number 0 so each constant's ordinal equals its number, while allEnums lists only the
 * selectable types used by index() and by the label list.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AssignTypeEnum implements L10NEnum {
    Unused_0(0),
    Auto(1),
    Manual(2),
    ;

    private static AssignTypeEnum[] allEnums = { Auto, Manual };

    /**
     * Number given in the constructor; it equals the ordinal and is the position read from the
     * string-array resource.
     */
    private int index;

    private AssignTypeEnum(int i) {
        index = i;
    }

    public static AssignTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Returns null for 0 and for any number other than 1 or 2.
     */
    public static AssignTypeEnum getEnum(int value) {
        switch (value) {
                case 1:
                    return Auto;
                case 2:
                    return Manual;
                default:
                    return null;
        }
    }

    public static AssignTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(AssignTypeEnum typeObj) {
        return compareTo(typeObj) > 0;
    }

    public boolean below(AssignTypeEnum typeObj) {
        return compareTo(typeObj) < 0;
    }

    /** values() also contains the Unused entries, so use this for the position within allEnums.
     */
    public int index() {
        // Manual.index() is 1 here while value() is 2; Unused_0 is not in allEnums, so it reaches
        // the throw.
        for(int i=0; i<allEnums.length; i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] stringArray = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++)
            stringArray[i] = getEnum(allEnums[i].toString()).toString(context);

        return stringArray;
    }
    
    @Override
    public String toString(Context context) {
        try {
            String[] names = context.getResources().getStringArray(R.array.ers_assigntypeenum);
            // An index past the array's end falls back to entry 0; any failure reading the
            // resource yields an empty string.
            if (index < names.length) {
                return names[index];
            } else {
                return names[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}
