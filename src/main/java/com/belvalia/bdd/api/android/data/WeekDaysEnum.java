/*
 * Days of the week as an enum whose numeric value is the ordinal, Monday 1 through Sunday 7, with
 * Unused_0 taking 0. getEnum(int) and value() convert between number and constant. allEnums lists
 * the seven days for display, and toString(Context) reads a string array resource by each
 * constant's index field.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WeekDaysEnum implements L10NEnum {

    
    Unused_0(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6),
    Sunday(7),
    ;
    
    /**
     * The seven days without Unused_0, so each position is value() minus one: Monday is at 0 and
     * Sunday at 6.
     */
    private static WeekDaysEnum[] allEnums = new WeekDaysEnum[] {
                  Monday,
                  Tuesday,
                  Wednesday,
                  Thursday,
                  Friday,
                  Saturday,
                  Sunday,
            };

    private int index;

    private WeekDaysEnum(int index) {
        this.index = index;
    }

    public static WeekDaysEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Element i is the localized name of allEnums[i], so the result has seven entries, with Monday
     * first.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] enumLocalized = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            enumLocalized[i] = allEnums[i].toString(context);
        }
        return enumLocalized;
    }

    /**
     * Matches the index field as well, since both follow declaration order. Reordering the
     * constants would change these numbers.
     */
    public int value() {
        return ordinal();
    }

    /**
     * 0, negative numbers and anything above 7 return null.
     */
    public static WeekDaysEnum getEnum(int value) {
        switch(value) {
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

    public static WeekDaysEnum getEnum(String value) {
        return WeekDaysEnum.valueOf(value);
    }
    
    /**
     * Compares by declaration order, so Sunday is above Monday and Monday is below Tuesday.
     */
    public boolean above(WeekDaysEnum e) {
        return this.compareTo(e) > 0;
    }

    public boolean below(WeekDaysEnum e) {
        return this.compareTo(e) < 0;
    }
    
    /**
     * Searches allEnums by name. Unused_0 is absent from that array, so calling this on Unused_0
     * throws.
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
            String[] enums = context.getResources().getStringArray(R.array.bdd_weekdaysenum);
            // Sunday reads element 7, so the array needs eight entries; with only seven, Sunday
            // falls back to element 0. A missing or empty array is caught and yields an empty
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
