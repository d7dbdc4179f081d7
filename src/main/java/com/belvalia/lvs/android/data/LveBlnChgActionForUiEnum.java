/*
 * Gives each leave-balance change action a number and a localized label. value() and getEnum(int)
 * convert between a constant and its ordinal. index() and getAllEnums() use positions in a list
 * that skips Unused_0, so Allocation has value 1 but index 0. toString(Context) picks a label from
 * a string-array resource using the constructor number, and getAllEnumLocalizedName returns labels
 * in the same order as getAllEnums().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Balance change actions as shown in the UI.
 */
public enum LveBlnChgActionForUiEnum implements L10NEnum {
    /** Dummy */
    Unused_0(0),
    /** Allocation of leave balance */
    Allocation(1),
    /** Balance adjustment */
    Adjustment(2),
    /** Leave request */
    LeaveRequest(3),
    /** Compensatory leave */
    CompensatoryLeave(4);

    /**
     * Unused_0 is left out, so each position here is one less than the constructor number:
     * Allocation is at 0 and CompensatoryLeave at 3.
     */
    private static LveBlnChgActionForUiEnum[] allEnums = {
        Allocation,
        Adjustment,
        LeaveRequest,
        CompensatoryLeave,};

    private int index = 0;

    LveBlnChgActionForUiEnum(int index) {
        this.index = index;
    }

    public static LveBlnChgActionForUiEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] strs = new String[allEnums.length];

        for(int i=0; i<allEnums.length; i++) {
            strs[i] = allEnums[i].toString(context);
        }

        return strs;
    }

    /**
     * Constants are declared in numeric order, so the ordinal equals the constructor number
     * (Adjustment gives 2), and getEnum(int) maps 1 to 4 back.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Returns the LveBlnChgActionForUiEnum associated with the numeric value.
     */
    public static LveBlnChgActionForUiEnum getEnum(int value) {
        // Any value outside 1 to 4 returns null rather than throwing, including 0, the value of
        // Unused_0.
        switch(value) {
            case 1:
                return Allocation;
            case 2:
                return Adjustment;
            case 3:
                return LeaveRequest;
            case 4:
                return CompensatoryLeave;
            default:
                return null;
        }
    }

    /**
     * Returns the LveBlnChgActionForUiEnum associated with the text value.
     */
    public static LveBlnChgActionForUiEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(LveBlnChgActionForUiEnum o) {
        return this.compareTo(o) > 0;
    }

    public boolean below(LveBlnChgActionForUiEnum o) {
        return this.compareTo(o) < 0;
    }

    public int index() {
        for(int i=0; i<allEnums.length; i++) {
            LveBlnChgActionForUiEnum enm = allEnums[i];

            if(enm.name().equals(name())) {
                return i;
            }
        }

        // Only Unused_0 reaches this, because every other constant is listed in allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String str = "";
        try {
            String[] strs = context.getResources().getStringArray(R.array.lvs_lveblnchgactionforuienum);

            // Example: LeaveRequest reads entry 3. If the array has only three entries, entry 0 is
            // used, and if the array is empty or loading fails the label stays empty.
            if(index < strs.length) {
                str = strs[index];
            } else {
                str = strs[0];
            }
        } catch(Exception e) {
            // fall back to an empty label
        }

        return str;
    }
}
