/*
 * Enumerates tenant permission levels with a placeholder at ordinal 0, and each constant's stored
 * index equals its ordinal. allEnums lists only the real levels, and its positions drive index()
 * and getAllEnumLocalizedName. value() and toString(Context) use the ordinal-based numbers
 * instead.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantPermTypeEnum implements L10NEnum {
    Unused_0(0),
    Member(1),
    Admin(2);

	private int index;

    /**
     * Leaves out Unused_0, so positions here are one less than ordinals: Member is 0 and Admin is
     * 1. getAllEnums returns this array itself, not a copy.
     */
    private static TenantPermTypeEnum[] allEnums = {
      Member, 
      Admin, 
    };

    TenantPermTypeEnum(int arg0) {
        index =  arg0;
    }

    public static TenantPermTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    
    public int value() {
        return ordinal();
    }

    /**
     * Accepts only 1 and 2. Zero, negatives and any other number give null, so callers must check
     * the result.
     */
    public static TenantPermTypeEnum getEnum(int index) {
        switch (index) {
        case 1:
            return Member;
        case 2:
            return Admin;
        default:
            return null;
        }
    }

    public static TenantPermTypeEnum getEnum(String value) {
        return TenantPermTypeEnum.valueOf(value);
    }

    public boolean above(TenantPermTypeEnum arg) {
        return this.compareTo(arg) > 0;
    }

    public boolean below(TenantPermTypeEnum arg) {
        return this.compareTo(arg) < 0;
    }

    /**
     * Searches allEnums by name. Unused_0 is not in the list, so calling this on it throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Looks up by the stored index, not index(), so Admin reads array[2]. An index past the
     * array's end falls back to array[0], and any failure, such as a missing resource, yields an
     * empty string.
     */
    public String toString(Context context) {
        try {
            String[] array = context.getResources().getStringArray(R.array.bdd_tenantpermtypeenum);
            int i = index;
            if (i < array.length)
                return array[i];
            else
                return array[0];
        } catch (Exception e) {
            return "";
        }
    }
}
