/*
 * Localized enum with three usable constants after a placeholder Unused_0 at position 0, so each
 * constant's ordinal, constructor index and numeric value match (Buddy 1, Group 2, Domain 3).
 * getEnum(int) and value() convert to and from these numbers. allEnums lists the usable constants
 * only. toString(Context) picks a label from the bdd_invitelinktypeenum string array at that
 * number.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InviteLinkTypeEnum implements L10NEnum {

    Unused_0(0),
    Buddy(1),
    Group(2),
    Domain(3)
    ;
    /**
     * Unused_0 is left out, so positions here are one less than value(): Group is at position 1.
     */
    private static InviteLinkTypeEnum[] allEnums = {
            Buddy,
            Group,
            Domain,
    };
    /**
     * The shared static array itself is returned, not a copy, so writing into it changes index()
     * and getAllEnumLocalizedName for every caller.
     */
    public static InviteLinkTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] arr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            arr[i] = allEnums[i].toString(context);
        }
        return arr;
    }

    /**
     * ordinal() equals the constructor argument only while the constants stay declared in numeric
     * order starting at 0.
     */
    public int value() {
        return ordinal();
    }

    public static InviteLinkTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return Buddy;
            case 2:
                return Group;
            case 3:
                return Domain;
            default:
                // Both 0 (Unused_0) and out-of-range numbers give null, so callers must null-check
                // instead of catching an exception.
                return null;
        }
    }

    public static InviteLinkTypeEnum getEnum(String enumStr) {
        return valueOf(enumStr);
    }

    private int index;

    InviteLinkTypeEnum(int index) {
        this.index = index;
    }

    /**
     * An enum A above (or below) enum B if A compareTo (B) is positive (or
     * negative).
     */
    public boolean above(InviteLinkTypeEnum that) {
        return compareTo(that) > 0;
    }

    public boolean below(InviteLinkTypeEnum that) {
        return compareTo(that) < 0;
    }

    /**
     * This is the position in allEnums, so Domain gives 2; Unused_0 is not listed and throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Get the corresponding locale string
     *
     * @param context
     *            - Android Context to get the resource.
     * @return - The locale string of the enum value
     */
    @Override
    public String toString(Context context) {
        try {
            String arr[] = context.getResources().getStringArray(R.array.bdd_invitelinktypeenum);
            // Group reads arr[2]. If the resource has too few entries, the first entry is used;
            // any exception, such as a missing resource, gives "".
            if (index < arr.length) {
                return arr[index];
            }
            else {
                return arr[0];
            }
        }
        catch (Exception ex) {
            return "";
        }
    }
}
