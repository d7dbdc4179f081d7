/*
 * Payroll status, ordered Editing, Calculated, Confirmed and Released, preceded by an Unused_0
 * placeholder so that each constant's ordinal equals its index value. Lookups turn codes or names
 * into constants, allEnums lists the four real statuses for pickers, and toString(Context) reads a
 * localized label from a string-array resource.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PayrollStatusEnum implements L10NEnum {
    Unused_0(0),

    /**
     * Newly created.
     */
    Editing(1),

    /**
     * The payroll is calculated.
     */
    Calculated(2),

    /**
     * The payroll is confirmed.
     */
    Confirmed(3),

    /**
     * The payroll is released.
     */
    Released(4);

    /**
     * Unused_0 is left out, so positions here are one lower than the codes: Editing is at 0 and
     * Released at 3. getAllEnums hands back this same array, so writing into it changes what later
     * calls see.
     */
    private static PayrollStatusEnum[] allEnums = { Editing,
          Calculated, Confirmed, Released };

    private int index;

    private PayrollStatusEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the shared static array itself rather than a new one.
     */
    public static PayrollStatusEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Labels come out in allEnums order, so position i matches getAllEnums()[i] and index().
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++)
            names[i] = allEnums[i].toString(context);
        return names;
    }

    /**
     * Because the constants are declared with indices 0 to 4 in order, the ordinal equals the
     * code, so getEnum(x.value()) returns x for the four real statuses.
     */
    public int value() {
        return ordinal();
    }

    /**
     * A code of 0 or any value outside 1 to 4 yields null, which callers must check for.
     */
    public static PayrollStatusEnum getEnum(int value) {
        switch (value) {
            case 1: return Editing;
            case 2: return Calculated;
            case 3: return Confirmed;
            case 4: return Released;
            default: return null;
        }
    }

    /**
     * Uses Enum.valueOf, so an unknown name throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static PayrollStatusEnum getEnum(String value) {
        return valueOf(value);
    }

    /**
     * compareTo follows declaration order, so Released.above(Confirmed) is true and
     * Editing.above(Editing) is false.
     */
    public boolean above(PayrollStatusEnum op) {
        return this.compareTo(op) > 0 ? true : false;
    }

    public boolean below(PayrollStatusEnum op) {
        return this.compareTo(op) < 0 ? true : false;
    }

    /**
     * Get the enum index of the constant for situations like spinner.
     *
     */
    public int index() {
        // Linear search by name over allEnums. Unused_0 is not in the array, so calling this on it
        // throws.
        for (int i = 0; i < allEnums.length; i++)
            if (allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try{
            String[] descriptions = context.getResources()
                    .getStringArray(R.array.pal_payrollstatusenum);

            // Uses the index field (1 to 4), not index(), so Calculated reads descriptions[2]. A
            // shorter array falls back to element 0, and a missing resource or null context is
            // caught and gives "".
            return index < descriptions.length ? descriptions[index] : descriptions[0];
        } catch (Exception e) {
            return "";
        }

    }
}
