/*
 * Localizable buddy-relationship status with seven constants, the first a placeholder at code 0.
 * allEnums lists the six real statuses and drives getAllEnums, getAllEnumLocalizedName and
 * index(). getEnum(int) maps codes 1 to 6 back to constants, and toString(Context) reads labels
 * from a string-array resource.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BuddyStatusEnum implements L10NEnum {
	Unused_0(0),
	MyBuddy(1),
	ExistingUser(2),
	NotUser(3),
	RequestSent(4),
	InvitedMe(5),
	Blocked(6),
	;

	/**
	 * Leaves out Unused_0, so positions here run one below the codes: MyBuddy sits at 0 although
	 * its code is 1.
	 */
	private static BuddyStatusEnum[] allEnums = {
		MyBuddy,
		ExistingUser,
		NotUser,
		RequestSent,
		InvitedMe,
		Blocked,
	};
	
	/**
	 * Returns the shared array itself, so a caller that writes into it changes what every later
	 * call sees.
	 */
	public static BuddyStatusEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		String ret[] = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			ret[i] = allEnums[i].toString(context);
		}
		
		return ret;
	}

	private int index;

	BuddyStatusEnum(int index) {
		this.index = index;
	}
	
	/**
	 * Returns ordinal(), which matches each code only because the constants are declared in code
	 * order from 0 to 6.
	 */
	public int value() {
		return ordinal();
	}
	/**
	 * Codes outside 1 to 6, including 0, return null rather than Unused_0.
	 */
	public static BuddyStatusEnum getEnum(int index) {
		switch (index) {				
		case 1:
			return BuddyStatusEnum.MyBuddy;
		case 2:
			return BuddyStatusEnum.ExistingUser;
		case 3:
			return BuddyStatusEnum.NotUser;
		case 4:
			return BuddyStatusEnum.RequestSent;
		case 5:
			return BuddyStatusEnum.InvitedMe;
		case 6:
			return BuddyStatusEnum.Blocked;
		default:
			break;
		}
		return null;
	}
	/**
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	public static BuddyStatusEnum getEnum(String enumName) {
		return BuddyStatusEnum.valueOf(enumName);
	}

	/**
	 * Compares declaration order, e.g. Blocked.above(MyBuddy) is true because 6 > 1.
	 */
	public boolean above(BuddyStatusEnum buddystatusenum) {
        return this.compareTo(buddystatusenum) > 0;
    }

    public boolean below(BuddyStatusEnum buddystatusenum) {
        return this.compareTo(buddystatusenum) < 0;
    }
    
    /**
     * Gives the position within allEnums, not the code: InvitedMe gives 4, and Unused_0 reaches
     * the throw because it is absent.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
        	if (allEnums[i].name().equals(this.name())) {
        		return i;
        	}
        }
        
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context)
    {
    	try {
    		Resources res = context.getResources();

    		int enumTextResId = R.array.bdd_buddystatusenum;
    		String[] enumText = res.getStringArray(enumTextResId);

			// Indexes the array by the constructor code, e.g. Blocked reads entry 6; a code past
			// the array's end falls back to entry 0, and any exception yields an empty string.
			if (this.index < enumText.length)
				return enumText[this.index];
			else
				return enumText[0];
    	} catch (Exception e) {
    		return "";
    	}
    }

}
