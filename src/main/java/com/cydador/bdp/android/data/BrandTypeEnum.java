/*
 * Converts brand type codes 1 to 3 to constants and back, and labels them from the
 * bdp_brandtypeenum string array. Unused_0 holds ordinal 0, so each constant's ordinal equals its
 * code, and value() and getEnum(int) round-trip. allEnums lists only the three real constants and
 * backs getAllEnums, getAllEnumLocalizedName and index().
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BrandTypeEnum implements L10NEnum {
    Unused_0(0), BelvaLia(1), WorkDo(2), Both(3);

    private int index;
    /**
     * index() returns a position in this array, so BelvaLia gives 0 and Both gives 2; Unused_0 is
     * absent, so its index() throws.
     */
    private static BrandTypeEnum[] allEnums = {BelvaLia, WorkDo, Both};

    private BrandTypeEnum(int i) {
        this.index = i;
    }

    public static BrandTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context c) {
        String[] allStr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            allStr[i] = allEnums[i].toString(c);
        }

        return allStr;
    }

    public int value() {
        return this.ordinal();
    }

    public static BrandTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return BelvaLia;
            case 2:
                return WorkDo;
            case 3:
                return Both;
            default:
                // Code 0 and any code outside 1 to 3 give null.
                return null;
        }
    }

    public static BrandTypeEnum getEnum(String key) {
        return valueOf(key);
    }

    public boolean above(final BrandTypeEnum outerEnum) {
        return this.compareTo(outerEnum) > 0;
    }

    public boolean below(final BrandTypeEnum outerEnum) {
        return this.compareTo(outerEnum) < 0;
    }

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
            // The array is addressed by the code field, so WorkDo reads element 2. A code at or
            // beyond the array length falls back to element 0, and any exception, such as a
            // missing resource, yields an empty string.
            return context.getResources().getStringArray(R.array.bdp_brandtypeenum)[index < context.getResources().getStringArray(R.array.bdp_brandtypeenum).length ? index : 0];
        } catch(Exception e) {
            return "";
        }
    }
}
