/*
 * Localized enum of four query kinds after a placeholder Unused_0 at 0, so ordinal, constructor
 * index and numeric value agree (All 1, Calendar 2, Today 3, Upcoming 4). value() and getEnum(int)
 * convert between constants and numbers. allEnums lists the four usable constants for labels and
 * index(). toString(Context) takes the label from the bdd_itemquerytypeenum string array at that
 * number.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ItemQueryTypeEnum implements L10NEnum {

    Unused_0(0),
    All(1),
    Calendar(2),
    Today(3),
    Upcoming(4)
    ;
    /**
     * Unused_0 is skipped, so Today, with value 3, is at position 2.
     */
    private static ItemQueryTypeEnum[] allEnums = {
            All,
            Calendar,
            Today,
            Upcoming,
    };
    /**
     * Callers get the shared static array, not a copy, so it must not be written to.
     */
    public static ItemQueryTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] arr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            arr[i] = allEnums[i].toString(context);
        }
        return arr;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Only 1 to 4 map to constants; 0 and everything else give null.
     */
    public static ItemQueryTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return All;
            case 2:
                return Calendar;
            case 3:
                return Today;
            case 4:
                return Upcoming;
            default:
                return null;
        }
    }

    public static ItemQueryTypeEnum getEnum(String enumStr) {
        // Needs an exact constant name such as "Upcoming"; other text throws
        // IllegalArgumentException.
        return valueOf(enumStr);
    }

    private int index;

    ItemQueryTypeEnum(int index) {
        this.index = index;
    }

    /**
     * An enum A above (or below) enum B if A compareTo (B) is positive (or
     * negative).
     */
    public boolean above(ItemQueryTypeEnum that) {
        // Uses declaration order, so Upcoming.above(Today) is true and All.below(Calendar) is
        // true.
        return compareTo(that) > 0;
    }

    public boolean below(ItemQueryTypeEnum that) {
        return compareTo(that) < 0;
    }

    /**
     * Upcoming gives 3 after scanning the whole array; Unused_0 throws because it is not listed.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Get the corresponding locale string
     *
     * @param context
     *            - Android Context to get the resource.
     * @return - The locale string of the enum value
     */
    @Override
    public String toString(Context context) {
        try {
            String arr[] = context.getResources().getStringArray(R.array.bdd_itemquerytypeenum);
            // Upcoming reads arr[4], so a resource with four or fewer entries gives it the first
            // entry; any exception returns "".
            if (index < arr.length) {
                return arr[index];
            }
            else {
                return arr[0];
            }
        }
        catch (Exception ex) {
            return "";
        }
    }
}
