/*
 * Localizable enum with two choices, RatioValue and EffectValue, after a placeholder Unused_0 at
 * ordinal 0. value() returns the ordinal and getEnum turns an int or a constant name back into a
 * constant. toString(Context) reads a display name from a string-array resource using the
 * constructor index.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CalculateForRefTableEnum implements L10NEnum {
    /**
     * Constructor indexes match the ordinals, so RatioValue's display name sits at array position
     * 1.
     */
    Unused_0(0), RatioValue(1), EffectValue(2);
    private int index;
    private CalculateForRefTableEnum(int index) {
        this.index = index;
    }

    /**
     * Holds only the two real choices; the placeholder is never offered by getAllEnums or the
     * localized name list.
     */
    private static CalculateForRefTableEnum[] allEnums = { RatioValue, EffectValue };

    public static CalculateForRefTableEnum[] getAllEnums() {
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
     * getEnum(1) gives RatioValue and getEnum(2) gives EffectValue; 0, negative or larger values
     * give null, so callers must handle null.
     */
    public static CalculateForRefTableEnum getEnum(int value) {
        switch (value) {
            case 1: return CalculateForRefTableEnum.RatioValue;
            case 2: return CalculateForRefTableEnum.EffectValue;
            default:
                return null;
        }
    }

    /**
     * Matches the exact constant name; any other string throws IllegalArgumentException.
     */
    public static CalculateForRefTableEnum getEnum(String name) {
        return CalculateForRefTableEnum.valueOf(name);
    }

    /**
     * Ordering follows declaration: EffectValue is above RatioValue, and both are above Unused_0.
     */
    public boolean above(CalculateForRefTableEnum e) {
        return this.compareTo(e) > 0;
    }

    public boolean below(CalculateForRefTableEnum e) {
        return this.compareTo(e) < 0;
    }

    /**
     * Scans allEnums by name, so RatioValue gives 0 and EffectValue gives 1, one less than
     * value(); Unused_0 throws RuntimeException.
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
            String[] displayNames = context.getResources().getStringArray(R.array.pal_calculateforreftableenum);
            // If the resource array has fewer entries than index, entry 0 is returned instead.
            // Errors, including an empty array, are caught and give "".
            return index < displayNames.length ? displayNames[index] : displayNames[0];
        } catch (Exception e) {
            return "";
        }
    }}
