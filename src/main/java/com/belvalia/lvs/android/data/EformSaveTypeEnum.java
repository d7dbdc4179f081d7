/*
 * Enumerates the two save modes, Draft as 1 and Submit as 2, after a placeholder Unused_0, so
 * ordinals match codes. getEnum and value() convert between code and constant. allEnums holds the
 * selectable pair, and toString(Context) reads a localized label from a string array resource by
 * code.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformSaveTypeEnum implements L10NEnum
{
    Unused_0  (0),
    Draft  (1),
    Submit  (2),
    ;
    private int index;
    EformSaveTypeEnum(int index) { this.index = index; }

    /**
     * Holds only Draft and Submit, so localized-name arrays built from it have two entries.
     */
    private static EformSaveTypeEnum[] allEnums = {
        Draft,
        Submit,
    };

    public static EformSaveTypeEnum[] getAllEnums() { return allEnums; }
    public static String[] getAllEnumLocalizedName(Context context){
        String[] retArray = new String[allEnums.length];
        for(int i=0 ; i<allEnums.length; i++) {
            retArray[i]=allEnums[i].toString(context);
        }
        return retArray;
    }

    public int value() { return ordinal(); }

    public static EformSaveTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Draft;
            case 2:
                return Submit;
        }
        // Any code other than 1 or 2, including 0, gives null.
        return null;
    }

    public static EformSaveTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, which here matches the codes, so Submit.above(Draft) is true and
     * Draft.above(Draft) is false.
     */
    public boolean above(EformSaveTypeEnum enumToCompare) {
        if (compareTo(enumToCompare) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean below(EformSaveTypeEnum enumToCompare) {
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
        // Draft gives 0 and Submit gives 1 here, one less than value(). Unused_0 is not in
        // allEnums and throws.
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
            String[] enumGroupValues = res.getStringArray(R.array.lvs_eformsavetypeenum);
            // Submit reads entry 2 of the array. An array of two or fewer entries makes it fall
            // back to entry 0, and a failed lookup returns an empty string.
            return enumGroupValues[(index < enumGroupValues.length) ? index : 0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
