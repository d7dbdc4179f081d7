/*
 * Enumerates tenant permission levels, Member (1) and Admin (2), behind a placeholder at 0. It
 * converts codes and names to constants and reads localized labels from an Android string array.
 * It has the same shape as the other tenant enums: allEnums skips the placeholder, index() is a
 * position in that list, and toString(Context) reads the label at the numeric code.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantPermTypeEnum implements L10NEnum {
    Unused_0(0),
    Member(1),
    Admin(2);

    /**
     * Position 0 in this list is Member, whose code is 1, so index() and value() always differ by
     * one.
     */
    private static TenantPermTypeEnum[] allEnums = { Member, Admin };
    private int index;

    private TenantPermTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    public static TenantPermTypeEnum getEnum(int i) {
        switch(i) {
            case 1:
                return Member;
            case 2:
                return Admin;
            default:
                return null;
        }
    }

    public static TenantPermTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Declaration order puts Admin above Member, and both above Unused_0.
     */
    public boolean above(TenantPermTypeEnum reference) {
        return compareTo(reference) > 0;
    }

    public boolean below(TenantPermTypeEnum reference) {
        return compareTo(reference) < 0;
    }

    public int index() {
        for (int i=0; i<allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public static TenantPermTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ac) {
        String[] allEnumName = new String[allEnums.length];
        for (int i=0; i<allEnums.length; ++i) {
            allEnumName[i] = allEnums[i].toString(ac);
        }
        return allEnumName;
    }

    @Override
    public String toString(Context ac) {
        try {
            String[] texts = ac.getResources().getStringArray(R.array.acc_tenantpermtypeenum);
            // Admin has index 2, so a resource array with only two labels falls back to texts[0]
            // for it.
            if (index < texts.length)
                return texts[index];
            return texts[0];
        } catch (Exception e) {
            return "";
        }
    }
}
