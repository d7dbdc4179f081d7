/*
 * Maps hukou type codes to enum constants and to localized labels from an Android string array.
 * Unused_0 takes code 0 so that each ordinal equals its code. It is kept out of allEnums, which
 * the listing, label and position methods read.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum HukouTypeEnum implements L10NEnum {
    Unused_0(0),
    City(1),
    Country(2),
    ;

    /**
     * Element of hrs_hukoutypeenum that toString(Context) reads; it equals the ordinal, so City
     * reads element 1.
     */
    private int index;

    HukouTypeEnum(int index) {
        this.index = index;
    }

    private static HukouTypeEnum[] allEnums = new HukouTypeEnum[] {
        City,
        Country,
    };

    public static HukouTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] enumsName = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            enumsName[i] = allEnums[i].toString(context);
        }
        return enumsName;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Code 0 and unknown codes give null, so Unused_0 is never returned here.
     */
    public static HukouTypeEnum getEnum(int value) {
        switch(value) {
            case 1: return City;
            case 2: return Country;
        }

        return null;
    }

    public static HukouTypeEnum getEnum(String e) {
        return valueOf(e);
    }

    public boolean above(HukouTypeEnum baseEnum) {
        return compareTo(baseEnum)>0;
    }

    public boolean below(HukouTypeEnum baseEnum) {
        return compareTo(baseEnum)<0;
    }

    /**
     * Returns the position in allEnums, not the code: City gives 0, Country gives 1, and Unused_0
     * throws.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            HukouTypeEnum curr = allEnums[i];
            if (curr.name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String enumsName[] = context.getResources().getStringArray(R.array.hrs_hukoutypeenum);
            // An index past the end falls back to element 0; a missing resource or an empty array
            // lands in the catch and yields "".
            if (index<enumsName.length) {
                return enumsName[index];
            }
            return enumsName[0];
        } catch (Exception ex) {
        }

        return "";
    }
}
