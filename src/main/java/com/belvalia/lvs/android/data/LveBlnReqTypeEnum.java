/*
 * Lists the kinds of leave-balance request (grant, carry-over, clearing carry-over, grant with
 * carry-over) with numeric and localized forms. The numeric value is the ordinal, so Grant is 1
 * and GrantWithCarryOver is 4. Positions from getAllEnums() and index() start at 0 and skip
 * Unused_0. Labels come from a string-array resource indexed by the constructor number.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Type of a leave balance request.
 */
public enum LveBlnReqTypeEnum implements L10NEnum {
    /** Dummy */
    Unused_0(0),
    /** Grant budgets */
    Grant(1),
    /** Carry over budgets */
    CarryOver(2),
    /** Clear carry over budgets */
    ClearCarryOver(3),
    /** Grant budgets with carry over */
    GrantWithCarryOver(4);

    private static LveBlnReqTypeEnum[] allEnums = {
        Grant,
        CarryOver,
        ClearCarryOver,
        GrantWithCarryOver,};

    private int index = 0;

    LveBlnReqTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the shared static array itself, so writing into it changes what index() and the
     * label list see.
     */
    public static LveBlnReqTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Labels are built in allEnums order, so position i of the result describes getAllEnums()[i]
     * and matches that constant's index().
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] strs = new String[allEnums.length];

        for(int i=0; i<allEnums.length; i++) {
            strs[i] = allEnums[i].toString(context);
        }

        return strs;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Returns the LveBlnReqTypeEnum associated with the numeric value.
     */
    public static LveBlnReqTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return Grant;
            case 2:
                return CarryOver;
            case 3:
                return ClearCarryOver;
            case 4:
                return GrantWithCarryOver;
            default:
                return null;
        }
    }

    /**
     * Returns the LveBlnReqTypeEnum associated with the text value.
     */
    public static LveBlnReqTypeEnum getEnum(String name) {
        // Unlike getEnum(int), this accepts "Unused_0". An unknown name throws
        // IllegalArgumentException and null throws NullPointerException, as valueOf does.
        return valueOf(name);
    }

    public boolean above(LveBlnReqTypeEnum o) {
        return this.compareTo(o) > 0;
    }

    public boolean below(LveBlnReqTypeEnum o) {
        return this.compareTo(o) < 0;
    }

    public int index() {
        for(int i=0; i<allEnums.length; i++) {
            LveBlnReqTypeEnum enm = allEnums[i];

            if(enm.name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String str = "";
        try {
            String[] strs = context.getResources().getStringArray(R.array.lvs_lveblnreqtypeenum);

            // Example: ClearCarryOver reads entry 3, and with only three entries it falls back to
            // entry 0.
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
