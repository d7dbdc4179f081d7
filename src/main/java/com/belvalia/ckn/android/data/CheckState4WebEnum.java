/*
 * Enumerates web check states whose localized names come from a string-array resource, indexed by
 * each constant's stored index. Unused_0 holds slot 0 but is left out of allEnums. It therefore
 * has no index(), no entry in getAllEnumLocalizedName and no getEnum(int) mapping.
 */
package com.belvalia.ckn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ckn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CheckState4WebEnum implements L10NEnum {
    Unused_0(0),
    All(1),
    CheckIn(2),
    CheckOut(3),
    ;

    private int index;

    private CheckState4WebEnum(int index) {
        this.index = index;
    }

    /**
     * Listing order defines index(): All is 0, CheckIn 1 and CheckOut 2, one less than each
     * value().
     */
    private static CheckState4WebEnum[] allEnums = new CheckState4WebEnum[] {
        All,
        CheckIn,
        CheckOut,
    };

    /**
     * Returns the shared array itself, so a caller's writes change it for everyone.
     */
    public static CheckState4WebEnum[] getAllEnums() { return allEnums; }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] enumName = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            enumName[i] = allEnums[i].toString(context);
        }
        return enumName;
    }

    public int value() {
        // The ordinal equals the constructor index only because the constants are declared in
        // index order.
        return this.ordinal();
    }

    /**
     * Get enum from int value.
     * @param value int value of the enum.
     * @return The enum if there is a enum with value specified, null otherwise.
     */
    public static CheckState4WebEnum getEnum(int value) {

        switch (value) {
            case 1:
                return All;

            case 2:
                return CheckIn;

            case 3:
                return CheckOut;

            default:
                // Unknown values, including 0 for Unused_0, give null rather than an exception.
                return null;
        }
    }

    public static CheckState4WebEnum getEnum(String name) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return CheckState4WebEnum.valueOf(name);
    }

    public boolean above(CheckState4WebEnum cswe) {
        // Compares declaration order, e.g. CheckOut.above(CheckIn) is true.
        return this.compareTo(cswe) > 0;
    }

    public boolean below(CheckState4WebEnum cswe) {
        return this.compareTo(cswe) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name()))
                return i;
        }

        // Reached only for Unused_0.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            Resources r = context.getResources();
            String[] enumArray = r.getStringArray(R.array.ckn_checkstate4webenum);
            // E.g. CheckOut reads entry 3. A shorter array falls back to entry 0, and an empty
            // array throws, which the catch turns into "".
            if (index < enumArray.length)
                return enumArray[index];

            // return first entry.
            return enumArray[0];
        } catch (Exception e) {
            return "";
        }
    }

}
