/*
 * Enumerates invite code types with localizable display names. Each constant's index matches its
 * declaration position, so value() (the ordinal) and getEnum(int) use the same numbers. Unused_0
 * and Unused_6 hold positions 0 and 6, which keeps Referral at 7. Both are excluded from allEnums
 * and from getEnum(int).
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InviteCodeTypeEnum implements L10NEnum {
    Unused_0(0),
    Group(1),
    DomainLink(2),
    DomainByDomain(3),
    DomainByPhone(4),
    DomainByEmail(5),
    Unused_6(6),
    Referral(7),
    ;

    private int index;

    private InviteCodeTypeEnum(int index) {
        this.index = index;
    }

    /**
     * This array has six entries, and index() gives a position in it. So Referral.index() is 5
     * although its value() is 7, and index() on either Unused constant throws RuntimeException.
     */
    private static InviteCodeTypeEnum[] allEnums = { Group, DomainLink, DomainByDomain, DomainByPhone, DomainByEmail, Referral };

    public static InviteCodeTypeEnum[] getAllEnums() {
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
     * 0, 6 and anything outside 1 to 7 return null.
     */
    public static InviteCodeTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Group;
            case 2:
                return DomainLink;
            case 3:
                return DomainByDomain;
            case 4:
                return DomainByPhone;
            case 5:
                return DomainByEmail;
            case 7:
                return Referral;
            default:
                return null;
        }
    }

    /**
     * valueOf accepts any constant name, including the Unused ones. It throws
     * IllegalArgumentException for an unknown name.
     */
    public static InviteCodeTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(InviteCodeTypeEnum other) {
        return this.compareTo(other) > 0 ? true : false;
    }

    public boolean below(InviteCodeTypeEnum other) {
        return this.compareTo(other) < 0 ? true : false;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        // Looks up by the stored index, so DomainByEmail reads items[5]. It falls back to items[0]
        // when the array is shorter, and to an empty string on any exception.
        try {
            String[] items = context.getResources().getStringArray(R.array.bdd_invitecodetypeenum);
            if (index < items.length) {
                return items[index];
            } else {
                return items[0];
            }
        } catch(Exception e) {
            // Ignore
            return "";
        }
    }
}
