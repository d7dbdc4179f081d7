/*
 * Gives a number and a localized label to whether grant or carry-over requests are processed
 * first. value() is the ordinal, and getEnum(int) maps 1 and 2 back to constants. index() is the
 * position in allEnums, which omits Unused_0, so GrantFirst has value 1 but index 0.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Order in which grant and carry-over requests are processed.
 */
public enum LveBlnReqExecOrderEnum implements L10NEnum {
    /** Dummy */
    Unused_0(0),
    /** Process grant request first */
    GrantFirst(1),
    /** Process carry over request first */
    CarryOverFirst(2);

    private static LveBlnReqExecOrderEnum[] allEnums = {
        GrantFirst,
        CarryOverFirst,};

    private int index = 0;

    LveBlnReqExecOrderEnum(int index) {
        this.index = index;
    }

    public static LveBlnReqExecOrderEnum[] getAllEnums() {
        return allEnums;
    }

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
     * Returns the LveBlnReqExecOrderEnum associated with the numeric value.
     */
    public static LveBlnReqExecOrderEnum getEnum(int value) {
        switch(value) {
            case 1:
                return GrantFirst;
            case 2:
                return CarryOverFirst;
            default:
                return null;
        }
    }

    /**
     * Returns the LveBlnReqExecOrderEnum associated with the text value.
     */
    public static LveBlnReqExecOrderEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Comparison follows declaration order, so CarryOverFirst.above(GrantFirst) is true and
     * Unused_0 is below both.
     */
    public boolean above(LveBlnReqExecOrderEnum o) {
        return this.compareTo(o) > 0;
    }

    public boolean below(LveBlnReqExecOrderEnum o) {
        return this.compareTo(o) < 0;
    }

    /**
     * Searches allEnums linearly by name. Unused_0 is not listed, so calling this on it throws.
     */
    public int index() {
        for(int i=0; i<allEnums.length; i++) {
            LveBlnReqExecOrderEnum enm = allEnums[i];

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
            String[] strs = context.getResources().getStringArray(R.array.lvs_lveblnreqexecorderenum);

            // GrantFirst reads entry 1 and CarryOverFirst reads entry 2, so entry 0 is read only
            // for Unused_0 or as the fallback for a short array. If the array is empty or loading
            // fails, the label stays empty.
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
