/*
 * Defines twenty channel constants, each with an explicit number equal to its declaration position
 * from 0 to 19, and converts them to and from ints, names and localized labels. allEnums omits
 * Unused_0, so getAllEnums, getAllEnumLocalizedName and index() see nineteen constants, while
 * value(), getEnum(int) and toString(Context) use the explicit numbers. A new constant has to go
 * into the declaration, allEnums and the getEnum switch together, declared in numeric order so
 * value() stays right.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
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
    DomainRobot(19);

    private int index;
    InvitedChannelEnum(int newIndex) {this.index = newIndex;}

    /**
     * getAllEnums returns this array itself, and its order fixes both the label list order and the
     * index() results.
     */
    private static InvitedChannelEnum [] allEnums = 
    {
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

    public static InvitedChannelEnum [] getAllEnums()
    {
    	return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context)
    {
    	String[] strings = new String[allEnums.length];
    	for(int i = 0; i < allEnums.length; i++)
    	{
    		strings[i] = allEnums[i].toString(context);
    	}
    	return strings;
    }
    
    /**
     * ordinal() equals the explicit number only because constants are declared in numeric order:
     * JoinGroup gives 10.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Values 1 to 19 map to constants; 0, 20 and anything else give null.
     */
    public static InvitedChannelEnum getEnum(int value) {
        switch(value) {
            case 1:return BuddyQrCode;
            case 2:return BuddyInviteLink;
            case 3:return BuddyUserId;
            case 4:return GroupQrCode;
            case 5:return GroupInviteLink;
            case 6:return GroupId;
            case 7:return CreateDomain;
            case 8:return JoinDomain;
            case 9:return CreateGroup;
            case 10:return JoinGroup;
            case 11:return BuddyInvitation;
            case 12:return GroupInvitation;
            case 13:return DomainInviteLink;
            case 14:return DomainQrCode;
            case 15:return DomainInvitation;
            case 16:return DomainId;
            case 17:return JoinDemoDomain;
            case 18:return JoinDomainEmail;
            case 19:return DomainRobot;
            default:return null;
        }
    }

    /**
     * get enum constance by String name
     * @param name
     * @return
     */
    public static InvitedChannelEnum getEnum(String name)
    {
    	// Accepts Unused_0 by name; unknown names throw IllegalArgumentException.
    	return InvitedChannelEnum.valueOf(name);
    }
    
    /**
     * test if this enum constance is above a give InvitedChannelEnum
     * @param obj
     * @return
     */
    public boolean above(InvitedChannelEnum obj)
    {
    	return this.compareTo(obj) > 0;
    }
    
    /**
     * test if this enum constance is below a give InvitedChannelEnum
     * @param obj
     * @return
     */
    public boolean below(InvitedChannelEnum obj)
    {
    	return this.compareTo(obj) < 0;
    }
    /**
     * get the explicit defined enum index for this constance
     * @return
     */
    public int index()
    {
    	// Returns the allEnums position, one less than the explicit number: DomainRobot gives 18,
    	// BuddyQrCode 0, and Unused_0 throws.
    	int index = 0;
    	while(index < allEnums.length)
    	{
    		if(allEnums[index].name().equals(this.name()))
    			return index;
    		++index;
    	}
    	throw new RuntimeException("can't find enum index...");
    }
    
	@Override
	public String toString(Context context) {
        try {
            String[] strArray = context.getResources().getStringArray(R.array.acc_invitedchannelenum);
            // With a 15-entry array, DomainQrCode (14) gets element 14 but DomainInvitation (15)
            // falls back to element 0; a full set of labels needs 20 entries.
            if(index < strArray.length)
                return strArray[index];
            return strArray[0];
        } catch (Exception exp) {
            return "";
        }
	}
}
