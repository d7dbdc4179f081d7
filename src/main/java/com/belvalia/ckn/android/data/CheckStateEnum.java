/*
 * Enumerates the check states CheckIn and CheckOut, with localized names read from a string-array
 * resource at each constant's stored index. Unused_0 fills slot 0 but sits outside allEnums, so
 * getEnum(int) never returns it and index() throws for it.
 */
package com.belvalia.ckn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ckn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CheckStateEnum implements L10NEnum {
    Unused_0(0),
    CheckIn(1),
    CheckOut(2),
    ;

    private int index;

    private CheckStateEnum(int index) {
        this.index = index;
    }

    /**
     * The order here gives index(): CheckIn is 0 and CheckOut 1, which is value() minus one.
     */
    private static CheckStateEnum[] allEnums = new CheckStateEnum[] {
            CheckIn,
            CheckOut,
    };

    /**
     * Hands out the shared array, not a copy.
     */
    public static CheckStateEnum[] getAllEnums() { return allEnums; }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] enumName = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            enumName[i] = allEnums[i].toString(context);
        }
        return enumName;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Get enum from int value.
     * @param value int value of the enum.
     * @return The enum if there is a enum with value specified, null otherwise.
     */
    public static CheckStateEnum getEnum(int value) {

        switch (value) {
            case 1:
                return CheckIn;

            case 2:
                return CheckOut;

            default:
                // 0, negatives and any value above 2 map to null.
                return null;
        }
    }

    public static CheckStateEnum getEnum(String name) {
        // Throws IllegalArgumentException for a name with no matching constant; the match is
        // case-sensitive.
        return CheckStateEnum.valueOf(name);
    }

    public boolean above(CheckStateEnum cse) {
        return this.compareTo(cse) > 0;
    }

    public boolean below(CheckStateEnum cse) {
        return this.compareTo(cse) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name()))
                return i;
        }

        // Only Unused_0 reaches this.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            Resources r = context.getResources();
            String[] enumArray = r.getStringArray(R.array.ckn_checkstateenum);
            // E.g. CheckIn reads entry 1 and CheckOut entry 2. An index past the end falls back to
            // entry 0, and failures such as a missing resource or an empty array yield "".
            if (index < enumArray.length)
                return enumArray[index];

            // return first entry.
            return enumArray[0];
        } catch (Exception e) {
            return "";
        }
    }

}
