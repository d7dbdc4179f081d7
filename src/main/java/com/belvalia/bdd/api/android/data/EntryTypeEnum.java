/*
 * Lists the ways an entry can be made. Each constant carries a number from 0 to 17 that serves
 * both as its value and as its slot in the string array bdd_entrytypeenum. getEnum turns numbers
 * or names back into constants, and index gives a position in the selectable list allEnums.
 * toString(Context) supplies display text, which getAllEnumLocalizedName collects into one label
 * per selectable constant. Adding a constant needs matching updates to the declaration order,
 * allEnums, the getEnum switch and the string array.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EntryTypeEnum implements L10NEnum {
    /**
     * The numbers follow declaration order, so ordinal and the constructor number agree;
     * InviteEmail is 3.
     */
    Unused_0(0), AutoAccept(1), InvitePhone(2), InviteEmail(3), Approval(4), DomainEmail(5), SvcApi(6), Creator(7), Default(8), Explore(9), SubDomain(10), PublicPage(11), Invite(12), DomainEmailMatch(13), BuddyInvite(14), GroupInvite(15), SelfDomain(16), DomainRobot(17)
    ;

    private int index;
    /**
     * Holds all 17 selectable constants without Unused_0. getAllEnums returns this array itself.
     */
    private static EntryTypeEnum[] allEnums = {
        AutoAccept, InvitePhone, InviteEmail, Approval, DomainEmail, SvcApi, Creator, Default, Explore, SubDomain, PublicPage, Invite, DomainEmailMatch, BuddyInvite, GroupInvite, SelfDomain, DomainRobot
    };

    public static EntryTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(final Context context) {
        String[] allEnumLocalizedName = new String[allEnums.length];

        for(int i = 0; i < allEnums.length; ++i) {
            allEnumLocalizedName[i] = allEnums[i].toString(context);
        }

        return allEnumLocalizedName;
    }

    EntryTypeEnum(int index) {
        this.index = index;
    }

    
    /**
     * Uses ordinal, which equals the constructor number only while constants stay declared in
     * numeric order.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Only 1 to 17 map to a constant; 0, negatives and anything above 17 return null.
     */
    public static EntryTypeEnum getEnum(int value) {
        switch(value) {
        case 1:
            return EntryTypeEnum.AutoAccept;
        case 2:
            return EntryTypeEnum.InvitePhone;
        case 3:
            return EntryTypeEnum.InviteEmail;
        case 4:
            return EntryTypeEnum.Approval;
        case 5:
            return EntryTypeEnum.DomainEmail;
        case 6:
            return EntryTypeEnum.SvcApi;
        case 7:
            return EntryTypeEnum.Creator;
        case 8:
            return EntryTypeEnum.Default;
        case 9:
            return EntryTypeEnum.Explore;
        case 10:
            return EntryTypeEnum.SubDomain;
        case 11:
            return EntryTypeEnum.PublicPage;
        case 12:
            return EntryTypeEnum.Invite;
        case 13:
            return EntryTypeEnum.DomainEmailMatch;
        case 14:
            return EntryTypeEnum.BuddyInvite;
        case 15:
            return EntryTypeEnum.GroupInvite;
        case 16:
            return EntryTypeEnum.SelfDomain;
        case 17:
            return EntryTypeEnum.DomainRobot;
        default:
            return null;
        }
    }

    /**
     * Uses valueOf, so an unknown name throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static EntryTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Follows declaration order, e.g. DomainRobot.above(Creator) is true because 17 > 7.
     */
    public boolean above(EntryTypeEnum anchor) {
        return this.compareTo(anchor) > 0;
    }

    public boolean below(EntryTypeEnum anchor) {
        return this.compareTo(anchor) < 0;
    }

    /**
     * Searches allEnums by name, so InviteEmail gives 2 and DomainRobot gives 16. Unused_0 is not
     * listed, so it hits the RuntimeException.
     */
    public int index() {
        for(int i = 0; i < allEnums.length; ++i) {
            if(allEnums[i].name().equals(this.name()))
                return i;
        }

        // should not reach here
        throw  new RuntimeException("can't find enum index...");
    }

    /**
     * Reads the entry at the constant's own number. DomainRobot needs at least 18 entries, or it
     * falls back to entry 0. Any exception gives an empty string.
     */
    public String toString(Context context) {
        try {
            String[] arrays = context.getResources().getStringArray(R.array.bdd_entrytypeenum);

            if(this.index < arrays.length) {
                return arrays[this.index];
            } else {
                return arrays[0];
            }
        } catch(Exception ex) {
            return "";
        }
    }
}
