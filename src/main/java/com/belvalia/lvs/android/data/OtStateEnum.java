/*
 * Maps an overtime state (Submitted, Approved or Rejected) between a stored integer, its constant
 * name and a localized label from the lvs_otstateenum string array. In this package it types the
 * signAction column of OvertimeFlowLog records and their query criteria. Unused_0 fills slot 0 and
 * is left out of the selectable list.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtStateEnum implements L10NEnum {
    Unused_0(0),

    Submitted(1),

    Approved(2),

    Rejected(3),
    ;

    // Selectable values, excluding the unused placeholder.
    private static OtStateEnum[] allEnums = new OtStateEnum[]{
            Submitted,

            Approved,

            Rejected,
    };

    private int index;

    OtStateEnum(int index) {
        this.index = index;
    }

    public static OtStateEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ss = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            ss[i] = allEnums[i].toString(context);
        }
        return ss;
    }

    public static OtStateEnum getEnum(String name) {
        return OtStateEnum.valueOf(name);
    }

    public int value() {
        return ordinal();
    }

    /**
     * Returns the constant whose value() equals the number; for example, 3 gives Rejected. The
     * number 0 and any out-of-range number give null rather than throwing.
     */
    public static OtStateEnum getEnum(int value) {
        switch(value) {
            case 1:
                return Submitted;
            case 2:
                return Approved;
            case 3:
                return Rejected;
        }
        return null;
    }

    /**
     * Compares by declaration order, so Approved.above(Submitted) is true. A null argument makes
     * compareTo throw NullPointerException.
     */
    public boolean above(OtStateEnum enu) {
        return (compareTo(enu) > 0);
    }

    public boolean below(OtStateEnum enu) {
        return (compareTo(enu) < 0);
    }

    /**
     * Returns the index into allEnums, and so into the array from getAllEnumLocalizedName:
     * Rejected gives 2. Unused_0 throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] strs = context.getResources().getStringArray(R.array.lvs_otstateenum);
            if (index < strs.length) {
                return strs[index];
            } else {
                return strs[0];
            }
        } catch(Exception e) {
            return "";
        }
    }
}
