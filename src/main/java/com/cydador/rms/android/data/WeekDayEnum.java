/*
 * Defines the seven weekdays plus a leading placeholder, numbered 1 (Sunday) to 7 (Saturday), with
 * the placeholder Unused_0 at 0. Days can be looked up by that number or by constant name,
 * compared by declaration order, and shown with labels taken from a localized string-array
 * resource. The static allEnums list drives the list-style helpers and index().
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WeekDayEnum implements L10NEnum {
    Unused_0(0), Sunday(1), Monday(2), Tuesday(3), Wednesday(4), Thursday(5), Friday(6), Saturday(7);

    /**
     * Leaves out Unused_0, so getAllEnums, getAllEnumLocalizedName and index() only ever see the
     * seven real days, with Sunday first.
     */
    private static WeekDayEnum[] allEnums = { Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, };

    public static WeekDayEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }

    private int index;

    private WeekDayEnum(int index) {
        this.index = index;
    }

    /**
     * The ordinal matches the constructor index because the constants are declared in index order:
     * Monday has ordinal 2 and index 2.
     */
    public int value() {
        return this.ordinal();
    }

    public static WeekDayEnum getEnum(int ordinal) {
        // Only 1 to 7 map to a day. An argument of 0 returns null rather than Unused_0, as does
        // any other unmatched number.
        switch (ordinal) {
            case 1:
                return Sunday;
            case 2:
                return Monday;
            case 3:
                return Tuesday;
            case 4:
                return Wednesday;
            case 5:
                return Thursday;
            case 6:
                return Friday;
            case 7:
                return Saturday;
        }
        return null;
    }

    public static WeekDayEnum getEnum(String name) {
        // Enum.valueOf needs the exact constant name: an unknown name throws
        // IllegalArgumentException and null throws NullPointerException.
        return WeekDayEnum.valueOf(name);
    }

    public boolean above(WeekDayEnum e) {
        // Compares by declaration order, so Saturday.above(Sunday) is true and
        // Sunday.above(Sunday) is false.
        return compareTo(e) > 0;
    }

    public boolean below(WeekDayEnum e) {
        return compareTo(e) < 0;
    }

    /**
     * Returns the zero-based position in allEnums, one less than value(): Sunday gives 0, Saturday
     * gives 6. Unused_0 is not in the list, so it falls through to the exception.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] array = context.getResources().getStringArray(R.array.rms_weekdayenum);
            // The index selects the label, so Saturday needs an array of at least 8 entries. A
            // shorter array falls back to entry 0, and any failure, such as a missing resource,
            // yields an empty string.
            if (index < array.length) {
                return array[index];
            } else {
                return array[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}
