/*
 * Version types as an enum whose numeric value is the declaration ordinal; Unused_0 holds slot 0
 * so that Production maps to 1. getEnum(int) and value() convert in both directions. allEnums
 * lists only the real constants, for display, and toString(Context) looks each constant up in a
 * string array resource by its index field.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum VersionTypeEnum implements L10NEnum {

    
    Unused_0(0),
    Production(1),
    Test(2),
    Unknown(3),
    AppUpdate(4),
    ;
    
    /**
     * Unused_0 is left out, so each position here is one less than value(): Production is at 0 and
     * AppUpdate at 3.
     */
    private static VersionTypeEnum[] allEnums = new VersionTypeEnum[] {
                  Production,
                  Test,
                  Unknown,
                  AppUpdate,
            };

    private int index;

    private VersionTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the shared array itself, not a copy. A caller that writes into it changes what
     * getAllEnumLocalizedName and index() see.
     */
    public static VersionTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] enumLocalized = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            enumLocalized[i] = allEnums[i].toString(context);
        }
        return enumLocalized;
    }

    public int value() {
        return ordinal();
    }

    /**
     * 0 and any number outside 1..4 return null, so callers must check the result.
     */
    public static VersionTypeEnum getEnum(int value) {
        switch(value) {
            case 1: return Production;
            case 2: return Test;
            case 3: return Unknown;
            case 4: return AppUpdate;
            default: return null;
        }
    }

    /**
     * Delegates to valueOf, which throws for a name that matches no constant.
     */
    public static VersionTypeEnum getEnum(String value) {
        return VersionTypeEnum.valueOf(value);
    }
    
    public boolean above(VersionTypeEnum e) {
        return this.compareTo(e) > 0;
    }

    public boolean below(VersionTypeEnum e) {
        return this.compareTo(e) < 0;
    }
    
    /**
     * Linear search of allEnums. Unused_0 is not in that array, so calling this on Unused_0
     * reaches the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] enums = context.getResources().getStringArray(R.array.bdd_versiontypeenum);
            // For example, Test has index 2 and reads element 2. If the array is shorter, element
            // 0 is used instead. An empty or missing array lands in the catch and returns an empty
            // string.
            if (index < enums.length) {
                return enums[index];
            }
            else {
                return enums[0];
            }
        }
        catch (Exception e) {
            return "";
        }
    }
}
