/*
 * Localisable enum of payroll member types. Each constant's constructor index equals its ordinal,
 * and Unused_0 fills slot 0. Only All and Partial are listed in allEnums, which drives
 * getAllEnums, the localized-name list and index(). toString(Context) turns the stored index into
 * an entry of an Android string-array resource.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PayrollMemberTypeEnum implements L10NEnum {
    Unused_0(0),

    All(1),

    Partial(2),

    ;

    /**
     * Leaves out Unused_0, so getAllEnums and getAllEnumLocalizedName cover only All and Partial.
     */
    private static PayrollMemberTypeEnum[] allEnums =
        new PayrollMemberTypeEnum[] {
            All,
            Partial,
    };

    private int index;
    PayrollMemberTypeEnum(int index) {
        this.index = index;
    }

    public static PayrollMemberTypeEnum[] getAllEnums() {
        return PayrollMemberTypeEnum.allEnums;
    }
    /**
     * Returns two strings, the resource entries at positions 1 and 2, because each name comes from
     * toString(Context).
     */
    public static String[] getAllEnumLocalizedName(Context cxt) {
        String[] ret = new String[PayrollMemberTypeEnum.allEnums.length];
        for (int eindex = 0; eindex < PayrollMemberTypeEnum.allEnums.length; ++eindex) {
            ret[eindex] = PayrollMemberTypeEnum.allEnums[eindex].toString(cxt);
        }
        return ret;
    }

    /**
     * Returns the ordinal, which matches the constructor index: Unused_0 is 0, All is 1 and
     * Partial is 2.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Only 1 and 2 map to constants. Any other number, including 0, returns null rather than
     * Unused_0.
     */
    public static PayrollMemberTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return All;
            case 2:
                return Partial;
        }
        return null;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null.
     */
    public static PayrollMemberTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares by declaration order, so All.above(Unused_0) and Partial.above(All) are true.
     */
    public boolean above(PayrollMemberTypeEnum target) {
        return this.compareTo(target) > 0;
    }

    public boolean below(PayrollMemberTypeEnum target) {
        return this.compareTo(target) < 0;
    }

    /**
     * Gives the position within allEnums, not the ordinal: All is 0 and Partial is 1. Unused_0 is
     * not listed, so calling this on it throws.
     */
    public int index() {
        for (int i = 0; i < PayrollMemberTypeEnum.allEnums.length; ++i) {
            if (PayrollMemberTypeEnum.allEnums[i].name().equals(this.name()))
                return i;
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context cxt) {
        try {
            String[] resName = cxt.getResources().getStringArray(R.array.pal_payrollmembertypeenum);
            if (index < resName.length) {
                return resName[index];
            } else {
                return resName[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}
