/*
 * Localizable enum with two formula choices, Old and New, after a placeholder Unused_0 at ordinal
 * 0. value() is the ordinal, getEnum maps an int or a name back to a constant, and
 * toString(Context) picks a display name from a string-array resource.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CalcFormulaEnum implements L10NEnum {
    /**
     * Each constructor argument equals the constant's ordinal and is used by toString(Context) as
     * its position in the display-name array.
     */
    Unused_0(0), Old(1), New(2);
    private int index;
    private CalcFormulaEnum(int index) {
        this.index = index;
    }

    /**
     * Leaves out Unused_0, so getAllEnums and getAllEnumLocalizedName list only Old and New.
     */
    private static CalcFormulaEnum[] allEnums = { Old, New };

    public static CalcFormulaEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumLocalizedName = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            allEnumLocalizedName[i] = allEnums[i].toString(context);
        }
        return allEnumLocalizedName;
    }
    
    public int value() {
        return this.ordinal();
    }
    /**
     * Reverses value(): getEnum(2) gives New, and 0 or any other number gives null.
     */
    public static CalcFormulaEnum getEnum(int value) {
        switch (value) {
            case 1: return CalcFormulaEnum.Old;
            case 2: return CalcFormulaEnum.New;
            default:
                return null;
        }
    }

    public static CalcFormulaEnum getEnum(String name) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return CalcFormulaEnum.valueOf(name);
    }

    /**
     * above and below compare declaration order, so New.above(Old) is true.
     */
    public boolean above(CalcFormulaEnum e) {
        return this.compareTo(e) > 0;
    }

    public boolean below(CalcFormulaEnum e) {
        return this.compareTo(e) < 0;
    }

    /**
     * Position in allEnums, not the constructor index: Old gives 0, New gives 1, and Unused_0
     * throws because it is not in the array.
     */
    public int index() {
        for (int i=0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] displayNames = context.getResources().getStringArray(R.array.pal_calcformulaenum);
            // With index 2 and a three-entry array it returns the third entry. An index past the
            // end falls back to the first entry, and any failure, such as a missing resource or an
            // empty array, returns "".
            return index < displayNames.length ? displayNames[index] : displayNames[0];
        } catch (Exception e) {
            return "";
        }
    }}
