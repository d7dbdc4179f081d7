/*
 * Converts member type codes 1 to 3 to Single, Multiple and All and back, and labels each from the
 * bdp_membertypeenum string array. Unused_0 takes ordinal 0, so value() returns the same number as
 * the code field. Only Single, Multiple and All appear in allEnums.
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum {
    Unused_0(0), Single(1), Multiple(2), All(3);

    private int index;
    private static MemberTypeEnum[] allEnums = {Single, Multiple, All};

    private MemberTypeEnum(int i) {
        this.index = i;
    }

    /**
     * Returns the shared static array itself, so writing to it would change what index() and
     * getAllEnumLocalizedName see.
     */
    public static MemberTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context c) {
        String[] allStr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            allStr[i] = allEnums[i].toString(c);
        }

        return allStr;
    }

    public int value() {
        return this.ordinal();
    }

    public static MemberTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Single;
            case 2:
                return Multiple;
            case 3:
                return All;
            default:
                return null;
        }
    }

    public static MemberTypeEnum getEnum(String key) {
        // valueOf needs the exact constant name. getEnum("Unused_0") returns Unused_0 even though
        // getEnum(0) returns null, and an unknown name throws IllegalArgumentException.
        return valueOf(key);
    }

    public boolean above(final MemberTypeEnum outerEnum) {
        return this.compareTo(outerEnum) > 0;
    }

    public boolean below(final MemberTypeEnum outerEnum) {
        return this.compareTo(outerEnum) < 0;
    }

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
            return context.getResources().getStringArray(R.array.bdp_membertypeenum)[index < context.getResources().getStringArray(R.array.bdp_membertypeenum).length ? index : 0];
        } catch(Exception e) {
            return "";
        }
    }
}
