/*
 * Lists invite channels numbered 0 to 13 in declaration order, with Unused_0 at 0 left out of
 * allEnums. value() and the index field both give the declared number, e.g. ReferralLink gives 13,
 * while index() gives its position in allEnums, one less, so ReferralLink gives 12. getEnum(int)
 * accepts 1 to 13, getEnum(String) delegates to valueOf, and toString(Context) reads the localized
 * resource entry at the declared number.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InviteChannelEnum implements L10NEnum {
    /**
     *0
     */
    Unused_0(0),

    /**
     *1
     */
    CreateGroup(1),

    /**
     *2
     */
    CreateDomain(2),

    /**
     *3
     */
    JoinGroup(3),

    /**
     *4
     */
    JoinDomain(4),

    /**
     *5
     */
    JoinDomainEmail(5),

    /**
     *6
     */
    JoinDemoDomain(6),

    /**
     *7
     */
    BuddyInvitation(7),

    /**
     *8
     */
    BuddyInviteLink(8),

    /**
     *9
     */
    GroupInvitation(9),

    /**
     *10
     */
    GroupInviteLink(10),

    /**
     *11
     */
    DomainInvitation(11),

    /**
     *12
     */
    DomainInviteLink(12),

    /**
     *13
     */
    ReferralLink(13),
    ;


    /**
     * Holds the thirteen constants from CreateGroup to ReferralLink; getAllEnumLocalizedName
     * returns one name per entry in this order.
     */
    private static InviteChannelEnum[] allEnums = {CreateGroup,CreateDomain,JoinGroup,JoinDomain,JoinDomainEmail,JoinDemoDomain,BuddyInvitation,BuddyInviteLink,GroupInvitation,GroupInviteLink,DomainInvitation,DomainInviteLink,ReferralLink};

    private int index;

    InviteChannelEnum(int index) {
        this.index = index;
    }

    public static InviteChannelEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for(int i=0;i<allEnums.length;i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        // ordinal() equals the declared number only while constants stay declared in numeric
        // order.
        return ordinal();
    }

    public static InviteChannelEnum getEnum(int value) {
        // 0, which is Unused_0's number, and anything above 13 return null.
        switch(value) {
            case 1:
                return CreateGroup;
            case 2:
                return CreateDomain;
            case 3:
                return JoinGroup;
            case 4:
                return JoinDomain;
            case 5:
                return JoinDomainEmail;
            case 6:
                return JoinDemoDomain;
            case 7:
                return BuddyInvitation;
            case 8:
                return BuddyInviteLink;
            case 9:
                return GroupInvitation;
            case 10:
                return GroupInviteLink;
            case 11:
                return DomainInvitation;
            case 12:
                return DomainInviteLink;
            case 13:
                return ReferralLink;
        }
        return null;
    }

    public static InviteChannelEnum getEnum(String name) {
        return InviteChannelEnum.valueOf(name);
    }

    public boolean above(InviteChannelEnum e) {
        // Compares by declaration order, e.g. JoinGroup.above(CreateDomain) is true.
        return (this.compareTo(e) > 0);
    }

    public boolean below(InviteChannelEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        // Matches by name across the thirteen entries; Unused_0 never matches and reaches the
        // exception.
        for(int i=0;i<allEnums.length;i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            //get the localized string array
            String[] strArr = context.getResources().getStringArray(R.array.bdd_invitechannelenum);

            //the index field is the position of this enum's name in the string array
            int enumIndex = index;

            // ReferralLink reads entry 13, so the resource array needs fourteen entries; with
            // fewer it shows entry 0.
            if(enumIndex < strArr.length)
                return strArr[enumIndex];
            else
                return strArr[0];
        }
        catch(Exception ex) {
            // A null context, a missing resource or an empty array all end here with an empty
            // string.
            return "";
        }
    }

}
