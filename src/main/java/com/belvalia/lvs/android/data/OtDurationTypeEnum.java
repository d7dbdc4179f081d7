/*
 * Maps an overtime duration choice between a stored integer, its constant name and a localized
 * label from the lvs_otdurationtypeenum string array. Unused_0 takes slot 0 but is kept out of
 * allEnums, so selection lists hold only HalfHour and OneHour.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtDurationTypeEnum implements L10NEnum {
    Unused_0(0),
    HalfHour(1),

    OneHour(2),
    ;

    // Selectable values, excluding the unused placeholder.
    private static OtDurationTypeEnum[] allEnums = new OtDurationTypeEnum[]{
            HalfHour,

            OneHour,
    };

    private int index;

    OtDurationTypeEnum(int index) {
        this.index = index;
    }

    public static OtDurationTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ss = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            ss[i] = allEnums[i].toString(context);
        }
        return ss;
    }

    public static OtDurationTypeEnum getEnum(String name) {
        return OtDurationTypeEnum.valueOf(name);
    }

    public int value() {
        return ordinal();
    }

    /**
     * Inverse of value() for 1 and 2. The number 0 and any other number give null rather than an
     * exception.
     */
    public static OtDurationTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return HalfHour;
            case 2:
                return OneHour;
        }
        return null;
    }

    public boolean above(OtDurationTypeEnum enu) {
        return (compareTo(enu) > 0);
    }

    public boolean below(OtDurationTypeEnum enu) {
        return (compareTo(enu) < 0);
    }

    /**
     * Returns the position in allEnums, not the index field: HalfHour gives 0 though its index is
     * 1. Unused_0 is not in allEnums, so it throws.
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
            String[] strs = context.getResources().getStringArray(R.array.lvs_otdurationtypeenum);
            // An index past the array end falls back to entry 0; for example, OneHour with a
            // two-entry array returns strs[0]. A missing resource or a null context is caught and
            // yields an empty string.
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
