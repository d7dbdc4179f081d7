/*
 * Localized enum of four policies after a placeholder Unused_0 at 0, so ordinal, constructor index
 * and numeric value agree (Manually 1 through Team 4). getEnum(int) and value() map between
 * constants and numbers. allEnums holds only the four real constants, used for listing and for
 * index(). toString(Context) reads the label from the bdd_invitepolicyenum string array at the
 * constant's number.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InvitePolicyEnum implements L10NEnum {

    Unused_0(0),
    Manually(1),
    AutoInvite(2),
    ForcedJoin(3),
    Team(4)
    ;
    /**
     * Positions here run 0 to 3, one below value(), since Unused_0 is not included.
     */
    private static InvitePolicyEnum[] allEnums = {
            Manually,
            AutoInvite,
            ForcedJoin,
            Team,
    };
    /**
     * Returns the live static array; callers that modify it change the order and content every
     * other caller sees.
     */
    public static InvitePolicyEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] arr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            arr[i] = allEnums[i].toString(context);
        }
        return arr;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Numbers other than 1 to 4, including 0, return null.
     */
    public static InvitePolicyEnum getEnum(int value) {
        switch(value) {
            case 1:
                return Manually;
            case 2:
                return AutoInvite;
            case 3:
                return ForcedJoin;
            case 4:
                return Team;
            default:
                return null;
        }
    }

    public static InvitePolicyEnum getEnum(String enumStr) {
        // valueOf needs the exact constant name, such as "AutoInvite"; an unknown name throws
        // IllegalArgumentException and null throws NullPointerException.
        return valueOf(enumStr);
    }

    private int index;

    InvitePolicyEnum(int index) {
        this.index = index;
    }

    /**
     * An enum A above (or below) enum B if A compareTo (B) is positive (or
     * negative).
     */
    public boolean above(InvitePolicyEnum that) {
        // compareTo follows declaration order, so Team.above(ForcedJoin) is true and
        // Manually.below(AutoInvite) is true.
        return compareTo(that) > 0;
    }

    public boolean below(InvitePolicyEnum that) {
        return compareTo(that) < 0;
    }

    /**
     * The linear search by name gives Team 3; Unused_0 is absent from allEnums and reaches the
     * exception.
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
            String arr[] = context.getResources().getStringArray(R.array.bdd_invitepolicyenum);
            // Team reads arr[4], so a resource with four or fewer entries gives it arr[0] instead;
            // a failed lookup gives "".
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
