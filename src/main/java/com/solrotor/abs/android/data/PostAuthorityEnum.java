/*
 * Defines posting permissions as integer codes plus localized names drawn from a string-array
 * resource, with the ordinal serving as the code. allEnums lists the three real choices for
 * selection lists, and getAllEnumLocalizedName produces labels parallel to it.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum PostAuthorityEnum implements L10NEnum {
    Unused_0(0),
    Allow(1),
    Deny(2),
    Approve(3);

    /**
     * Unused_0 is left out, so positions here run one below the codes: Deny is code 2 but position
     * 1.
     */
    private static PostAuthorityEnum[] allEnums = {
        Allow,
        Deny,
        Approve
    };

    private int index;

    private PostAuthorityEnum(int index) {
        this.index = index;
    }

    public static PostAuthorityEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result;

        result = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    public int value() {
        return ordinal();
    }

    public static PostAuthorityEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Allow;
            case 2:
                return Deny;
            case 3:
                return Approve;
            default:
                return null;
        }
    }

    /**
     * Enum.valueOf matches only the exact, case-sensitive constant name and throws
     * IllegalArgumentException for any other text.
     */
    public static PostAuthorityEnum getEnum(String str) {
        return valueOf(str);
    }

    /**
     * Compares ordinals, so Approve is above Allow; equal values are neither above nor below.
     */
    public boolean above(PostAuthorityEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(PostAuthorityEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Indexes by the code, so Unused_0 reads entry 0 and Allow reads entry 1. If the array is too
     * short, entry 0 is returned, and any exception gives an empty string.
     */
    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(
                R.array.abs_postauthorityenum);
            if (index < strings.length) {
                return strings[index];
            } else {
                return strings[0];
            }
        } catch (Exception ex) {

        }

        return "";
    }
}
