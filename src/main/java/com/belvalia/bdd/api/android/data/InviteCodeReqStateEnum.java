/*
 * Enumerates invite code request states with localizable display names. Each constant's index
 * equals its declaration position, so value() (the ordinal) and getEnum(int) share numbering: 1 is
 * Active and 2 is Inactive. Unused_0 pads position 0 and is left out of allEnums, getEnum(int) and
 * the localized name list.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InviteCodeReqStateEnum implements L10NEnum {
    Unused_0(0),
    Active(1),
    Inactive(2),
    ;

    private int index;

    private InviteCodeReqStateEnum(int index) {
        this.index = index;
    }

    /**
     * index() reports a position in this array, so Active.index() is 0 while Active.value() is 1.
     * Calling index() on Unused_0 throws RuntimeException.
     */
    private static InviteCodeReqStateEnum[] allEnums = { Active, Inactive };

    public static InviteCodeReqStateEnum[] getAllEnums() {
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
     * Values other than 1 and 2, including 0, return null rather than throwing.
     */
    public static InviteCodeReqStateEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Active;
            case 2:
                return Inactive;
            default:
                return null;
        }
    }

    public static InviteCodeReqStateEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(InviteCodeReqStateEnum other) {
        return this.compareTo(other) > 0 ? true : false;
    }

    public boolean below(InviteCodeReqStateEnum other) {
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

    /**
     * Uses the stored index, not index(), so Active reads items[1]. An array too short for the
     * index yields items[0], and a missing resource or an empty array yields an empty string.
     */
    @Override
    public String toString(Context context) {
        try {
            String[] items = context.getResources().getStringArray(R.array.bdd_invitecodereqstateenum);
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
