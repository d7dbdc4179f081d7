/*
 * Defines three constants and their localized labels, read from the lvs_uileavedataunitenum string
 * array. Each constant stores its declared number in index, and toString(Context) uses it to pick
 * the array entry. allEnums holds only HourOnly and DayAndHour and drives getAllEnums,
 * getAllEnumLocalizedName and index().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * UiLeaveDataUnitEnum
 */
    
public enum UiLeaveDataUnitEnum  implements L10NEnum {
    Unused_0       (  0),
    HourOnly       (  1),
    DayAndHour     (  2);

    private int index;
    private UiLeaveDataUnitEnum(final int index) {
        this.index = index;
    
    }
    
    /**
     * Unused_0 is left out, so lists built from getAllEnums or getAllEnumLocalizedName offer two
     * choices: HourOnly at position 0 and DayAndHour at position 1.
     */
    private static UiLeaveDataUnitEnum[] allEnums = {UiLeaveDataUnitEnum.HourOnly, UiLeaveDataUnitEnum.DayAndHour
    };
    
    /**
     * return all the defined enums in this EnumType.
     */
    public static UiLeaveDataUnitEnum[] getAllEnums() {
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] allEnumLocalizedName = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++)
            allEnumLocalizedName[i] = allEnums[i].toString(ctx);
    
        return allEnumLocalizedName;
    }

    public int value() {
        // The constants are declared in the order of their numbers 0, 1, 2, so ordinal() equals
        // the stored index; reordering them would break that match.
        return ordinal();
    }

    /**
     * Reverses value() for 1 and 2 only; 0 and every other number give null, so Unused_0 does not
     * round-trip.
     */
    public static UiLeaveDataUnitEnum getEnum(int value) {
        switch (value) {
        case 1 : return HourOnly;
        case 2 : return DayAndHour;
        }
        return null;
    }

    public static UiLeaveDataUnitEnum getEnum(String name) {
        // Delegates to Enum.valueOf, which throws IllegalArgumentException for an unknown name and
        // NullPointerException for null.
        return valueOf(name);
    }

    public boolean above(UiLeaveDataUnitEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(UiLeaveDataUnitEnum other) {
        return this.compareTo(other) < 0;
    }


    /**
     * Returns the position within allEnums, not the stored index: DayAndHour gives 1 though its
     * index field is 2, and Unused_0 throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals((this.name())))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] arr = ctx.getResources().getStringArray(R.array.lvs_uileavedataunitenum);
            // An index past the array end falls back to the first entry, and any failure, such as
            // a missing resource, returns an empty string. With a two-entry array, DayAndHour
            // (index 2) would get arr[0].
            if (this.index < arr.length)
                return arr[this.index];
            else
                return arr[0];
        } catch (Exception e) {
            return "";
        }
    }

}

// end of UiLeaveDataUnitEnum.java
