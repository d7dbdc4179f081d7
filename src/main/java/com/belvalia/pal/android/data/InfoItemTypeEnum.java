/*
 * Lists info-item value types, each with a numeric code and a localized label read from a
 * string-array resource, and lookups in both directions. Unused_0 holds code 0 but is left out of
 * allEnums, so listings, labels and index() cover only Numeric, Percentage and Money.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InfoItemTypeEnum implements L10NEnum {
    Unused_0(0),
    Numeric(1),
    Percentage(2),
    Money(3);

    /**
     * This shared array is returned as is by getAllEnums, not copied. Its order sets index(), so
     * Numeric is 0 and Money is 2.
     */
    private static InfoItemTypeEnum[] allEnums = { Numeric, Percentage, Money };
    private int index;

    private  InfoItemTypeEnum(int index) {
        this.index = index;
    }

    public static InfoItemTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++)
            result[i] = allEnums[i].toString(context);
        return result;
    }
    
    /**
     * The ordinal equals the constructor code here, so Percentage gives 2, while index() gives it
     * 1.
     */
    public int value() {
        return ordinal();
    }

    public static InfoItemTypeEnum getEnum(int value) {
        switch (value){
            case 1:
            	return Numeric;
            case 2:
            	return Percentage;
            case 3:
            	return Money;
        }
        // Any code outside 1 to 3, including 0, yields null.
        return null;
    }

    public static InfoItemTypeEnum getEnum(String name) {
    	// valueOf throws IllegalArgumentException for an unknown name.
    	return InfoItemTypeEnum.valueOf(name);
    }

    public boolean above(InfoItemTypeEnum r) {
        return this.compareTo(r) > 0;
    }

    public boolean below(InfoItemTypeEnum r) {
        return this.compareTo(r) < 0;
    }

    public int index() {
        for (int i=0; i<allEnums.length; i++)
            if (allEnums[i].name().equals(name()))
                return i;

        // Reached only for Unused_0, which is missing from allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] tmp = ctx.getResources().getStringArray(R.array.pal_infoitemtypeenum);
            // The code is used as the array position. A code past the end falls back to entry 0,
            // and any failure, such as an empty array, returns an empty string.
            if (index < tmp.length)
                return tmp[index];
            else
                return tmp[0];
        }
        catch (Exception ex) {
            return "";
        }
    }
}
