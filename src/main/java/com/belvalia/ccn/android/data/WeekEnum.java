/*
 * Maps weekdays to integer codes and localized display names. Unused_0 only fills ordinal 0, so
 * value() equals each day's code, from Monday 1 to Sunday 7. Only the seven real days are listed
 * in allEnums. toString(Context) reads the name at the stored code from a string-array resource.
 * index() gives a day's position in allEnums, which is one less than its code.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WeekEnum implements L10NEnum {
    Unused_0(0),
    Monday(1),

    Tuesday(2),

    Wednesday(3),

    Thursday(4),

    Friday(5),

    Saturday(6),

    Sunday(7),

    ;

    // position of the localized name in R.array.ccn_weekenum
    private int index;

    private WeekEnum(int i) {
        index = i;
    }

    /**
     * Leaves out Unused_0, so lists built from getAllEnums and getAllEnumLocalizedName offer only
     * Monday to Sunday, in that order.
     */
    private static WeekEnum[] allEnums = {Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday};

    public static WeekEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] displayNames = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; i++) {
            displayNames[i] = allEnums[i].toString(context);
        }
        return displayNames;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Reverses value(). Codes 1-7 give the matching day; 0 or any other number returns null.
     */
    public static WeekEnum getEnum(int v) {
        switch(v) {
            case 1: return Monday;

            case 2: return Tuesday;

            case 3: return Wednesday;

            case 4: return Thursday;

            case 5: return Friday;

            case 6: return Saturday;

            case 7: return Sunday;

            default: return null;
        }
    }

    /**
     * valueOf needs the exact constant name, such as "Monday", and throws IllegalArgumentException
     * for any other text.
     */
    public static WeekEnum getEnum(String v) {
        return valueOf(v);
    }

    /**
     * Compares declaration order, so Sunday.above(Monday) is true.
     */
    public boolean above(WeekEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(WeekEnum other) {
        return this.compareTo(other) < 0;
    }

    /**
     * Differs from the index field: Monday returns 0 here but holds 1 there. Unused_0 is not in
     * allEnums, so calling this on it throws.
     */
    public int index() {
        for(int i = 0; i < allEnums.length; i++) {
            if( allEnums[i].name().equals(this.name()) ) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String disp = "";

        try {
            String[] displayArray = context.getResources().getStringArray(R.array.ccn_weekenum);
            // An index past the end of the array falls back to entry 0. A missing resource or an
            // empty array ends in the catch and returns an empty string.
            if( index < displayArray.length ) {
                disp = displayArray[index];
            } else {
                disp = displayArray[0];
            }
        } catch( Exception e ) {
            disp = "";
        }

        return disp;
    }
}
