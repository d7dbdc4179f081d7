/*
 * Enumerates two assignment modes, Auto as 1 and Manual as 2, after a placeholder Unused_0, so
 * each constant's ordinal equals its code. value() and getEnum convert in both directions,
 * allEnums lists only the real modes, and toString(Context) picks a localized label from a string
 * array resource.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformAssignTypeEnum implements L10NEnum
{
    Unused_0  (0),
    Auto  (1),
    Manual  (2),
    ;
    private int index;
    EformAssignTypeEnum(int index) { this.index = index; }

    /**
     * Unused_0 is left out, so getAllEnums and getAllEnumLocalizedName both give two entries, Auto
     * then Manual.
     */
    private static EformAssignTypeEnum[] allEnums = {
        Auto,
        Manual,
    };

    public static EformAssignTypeEnum[] getAllEnums() { return allEnums; }
    public static String[] getAllEnumLocalizedName(Context context){
        String[] retArray = new String[allEnums.length];
        for(int i=0 ; i<allEnums.length; i++) {
            retArray[i]=allEnums[i].toString(context);
        }
        return retArray;
    }

    public int value() { return ordinal(); }

    public static EformAssignTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Auto;
            case 2:
                return Manual;
        }
        // Zero, negative or unknown codes return null rather than Unused_0.
        return null;
    }

    public static EformAssignTypeEnum getEnum(String name) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(name);
    }

    public boolean above(EformAssignTypeEnum enumToCompare) {
        if (compareTo(enumToCompare) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean below(EformAssignTypeEnum enumToCompare) {
        if (compareTo(enumToCompare) < 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * @description Please use int value() to retrieve the value from enum.
     *
     */
    public int index() {
        // Returns the position in allEnums, not the stored code: Auto gives 0, Manual gives 1, and
        // Unused_0 reaches the throw.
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
            Resources res = context.getResources();
            String[] enumGroupValues = res.getStringArray(R.array.lvs_eformassigntypeenum);
            // Indexes by the stored code, so Manual reads entry 2. With fewer than three entries
            // it falls back to entry 0, and any exception, such as a missing resource, gives an
            // empty string.
            return enumGroupValues[(index < enumGroupValues.length) ? index : 0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
