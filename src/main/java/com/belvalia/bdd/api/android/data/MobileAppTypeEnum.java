/*
 * Enumerates mobile app types: a placeholder at number 0 and three real types at 1 to 3. It maps
 * between types and their numbers or names, and compares types by declaration order. It reads
 * localized labels from a string array resource using each constant's stored index, and a helper
 * labels all real types at once.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MobileAppTypeEnum implements L10NEnum {
    Unused_0(0), //as placeholder
    CoreSvc(1),
    Embedded(2),
    Native(3),
    ;

    private int index;

    private MobileAppTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Lists the real types only, in order; getAllEnums, index() and getAllEnumLocalizedName all
     * walk this array, so Unused_0 is in none of their results.
     */
    private static MobileAppTypeEnum[] allEnums = {        CoreSvc,        Embedded,        Native,    };

    public static MobileAppTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Returns one label per real type in allEnums order, three in all; a type whose lookup fails
     * contributes an empty string.
     */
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
     * Only 1, 2 and 3 map to a type; 0 and any other number return null.
     */
    public static MobileAppTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return CoreSvc;
            case 2:
                return Embedded;
            case 3:
                return Native;
            default:
                return null;
        }
    }

    public static MobileAppTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(MobileAppTypeEnum mate) {
        return this.compareTo(mate) > 0;
    }

    public boolean below(MobileAppTypeEnum mate) {
        return this.compareTo(mate) < 0;
    }

    /**
     * Native gives 2 here while value() gives 3; Unused_0 throws because it is not listed.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Native reads entry 3 of the array; if the array is shorter than that, entry 0 is returned,
     * and a lookup failure yields an empty string.
     */
    @Override
    public String toString(Context context) {
        try {
            String[] l10nEnums = context.getResources().getStringArray(R.array.bdd_mobileapptypeenum);

            if (index < l10nEnums.length) {
                return l10nEnums[index];
            } else {
                return l10nEnums[0];
            }
        }
        catch (Exception ignoredException) {
            return "";
        }
    }
}
