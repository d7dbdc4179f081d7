/*
 * Localized enum of nineteen channel constants after a placeholder Unused_0 at 0, so each
 * constant's ordinal, constructor index and numeric value match, from BuddyQrCode 1 to DomainRobot
 * 19. value() and getEnum(int) convert between constants and those numbers. allEnums lists the
 * nineteen usable constants for display lists and for index(). toString(Context) reads labels from
 * the bdd_invitedchannelenum string array by the same number, so the resource slot for a constant
 * is its value.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InvitedChannelEnum implements L10NEnum {

    Unused_0(0),
    BuddyQrCode(1),
    BuddyInviteLink(2),
    BuddyUserId(3),
    GroupQrCode(4),
    GroupInviteLink(5),
    GroupId(6),
    CreateDomain(7),
    JoinDomain(8),
    CreateGroup(9),
    JoinGroup(10),
    BuddyInvitation(11),
    GroupInvitation(12),
    DomainInviteLink(13),
    DomainQrCode(14),
    DomainInvitation(15),
    DomainId(16),
    JoinDemoDomain(17),
    JoinDomainEmail(18),
    DomainRobot(19)
    ;
    /**
     * Order here matches declaration order minus Unused_0, so position is always value() minus 1:
     * JoinDomain (8) sits at 7.
     */
    private static InvitedChannelEnum[] allEnums = {
            BuddyQrCode,
            BuddyInviteLink,
            BuddyUserId,
            GroupQrCode,
            GroupInviteLink,
            GroupId,
            CreateDomain,
            JoinDomain,
            CreateGroup,
            JoinGroup,
            BuddyInvitation,
            GroupInvitation,
            DomainInviteLink,
            DomainQrCode,
            DomainInvitation,
            DomainId,
            JoinDemoDomain,
            JoinDomainEmail,
            DomainRobot,
    };
    /**
     * The array returned is the static field itself; altering it affects every caller and index().
     */
    public static InvitedChannelEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * The result has nineteen labels, where entry i comes from resource slot i+1; for example,
     * entry 0 is BuddyQrCode's label from slot 1.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] arr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            arr[i] = allEnums[i].toString(context);
        }
        return arr;
    }

    public int value() {
        // ordinal() gives the stored number only while declaration order matches the numbers, so a
        // new constant must be added at the end with the next number, and getEnum and allEnums
        // must be extended to match.
        return ordinal();
    }

    public static InvitedChannelEnum getEnum(int value) {
        switch(value) {
            case 1:
                return BuddyQrCode;
            case 2:
                return BuddyInviteLink;
            case 3:
                return BuddyUserId;
            case 4:
                return GroupQrCode;
            case 5:
                return GroupInviteLink;
            case 6:
                return GroupId;
            case 7:
                return CreateDomain;
            case 8:
                return JoinDomain;
            case 9:
                return CreateGroup;
            case 10:
                return JoinGroup;
            case 11:
                return BuddyInvitation;
            case 12:
                return GroupInvitation;
            case 13:
                return DomainInviteLink;
            case 14:
                return DomainQrCode;
            case 15:
                return DomainInvitation;
            case 16:
                return DomainId;
            case 17:
                return JoinDemoDomain;
            case 18:
                return JoinDomainEmail;
            case 19:
                return DomainRobot;
            default:
                // Zero, negative numbers and anything above 19 return null rather than a constant.
                return null;
        }
    }

    public static InvitedChannelEnum getEnum(String enumStr) {
        // Matching is by exact, case-sensitive constant name; a miss throws
        // IllegalArgumentException, and null throws NullPointerException.
        return valueOf(enumStr);
    }

    private int index;

    InvitedChannelEnum(int index) {
        this.index = index;
    }

    /**
     * An enum A above (or below) enum B if A compareTo (B) is positive (or
     * negative).
     */
    public boolean above(InvitedChannelEnum that) {
        // Comparison is by declaration order, so GroupQrCode.above(BuddyUserId) is true, since 4
        // is greater than 3.
        return compareTo(that) > 0;
    }

    public boolean below(InvitedChannelEnum that) {
        return compareTo(that) < 0;
    }

    /**
     * For DomainRobot the loop finds position 18; Unused_0 is not in allEnums and throws.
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
            String arr[] = context.getResources().getStringArray(R.array.bdd_invitedchannelenum);
            // DomainRobot reads arr[19], so a resource with nineteen or fewer entries returns the
            // first entry for it; any exception during lookup returns "".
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
