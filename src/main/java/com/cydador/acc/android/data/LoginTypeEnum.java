/*
 * Defines the login kinds as constants, each carrying a number equal to its declaration position,
 * and converts between those numbers, constant names and localized labels. allEnums holds every
 * constant except Unused_0 and drives both the label list and index(). toString(Context) picks a
 * label from the acc_logintypeenum string array by the carried number.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LoginTypeEnum implements L10NEnum {
	Unused_0( 0),
	Self(1),
	Google(2),
	Facebook(3),
	Yahoo(4),
	Ldap( 5),
	Mobile(6),
	Weixin(7),
	Apple(8);
	
	/**
	 * Position of this constant's label in acc_logintypeenum; for every constant it equals
	 * ordinal(), so value() returns the same number.
	 */
	private int index;
	LoginTypeEnum(int index) {
		this.index = index;
	}
	
	private static LoginTypeEnum[] allEnums = {
    		Self,
        	Google,
        	Facebook,
        	Yahoo,
        	Ldap,
        	Mobile,
        	Weixin,
        	Apple
	};
    
    public static LoginTypeEnum[] getAllEnums() {
    	return allEnums;
    }
    

    /**
     * @return object.toString(context) of each enum
     */
    public static String[] getAllEnumLocalizedName(Context context) {
    	String[] allEnumLocalizedName = new String[allEnums.length];
    	for (int ii=0; ii<allEnums.length; ++ii) {
    		allEnumLocalizedName[ii] = allEnums[ii].toString(context);
    	}
    	return allEnumLocalizedName;
    }

    public int value() {
        return ordinal();
    }
    
    /**
     * Only 1 to 8 are mapped; 0 and any other value give null, so Unused_0 is never returned from
     * here.
     */
    public static LoginTypeEnum getEnum(int value) {
    	switch (value) {
        case 1:
            return Self;
        case 2:
            return Google;
        case 3:
            return Facebook;
        case 4:
            return Yahoo;
        case 5:
            return Ldap;
        case 6:
            return Mobile;
        case 7:
        	return Weixin;
        case 8:
            return Apple;
        default:
            return null;
    	}
    }

    public static LoginTypeEnum getEnum(String s) {
        return valueOf(s);
    }
    
    public boolean above(LoginTypeEnum e) {
    	return (this.compareTo(e) > 0);
    }
    
    public boolean below(LoginTypeEnum e) {
    	return (this.compareTo(e) < 0);
    }
    
    /**
     * Position in allEnums, which is one less than the carried number: Google, carrying 2, gives
     * 1. Unused_0 is not in allEnums, so it reaches the throw.
     */
    public int index() {
    	for (int ii=0; ii<allEnums.length; ++ii) {
    		if (allEnums[ii].name().equals(this.name())) {
    			return ii;
    		}
    	}
    	throw new RuntimeException("can't find enum index...");
    }
    
    
    /**
     * @return toString(android.content.Context) of currect enum object
     */
	public String toString(Context context) {
		try {
			String names[] = context.getResources().getStringArray(R.array.acc_logintypeenum);
			// A number past the array end falls back to the first label, and any failure, such as
			// a missing resource, gives an empty string.
			if (index < names.length) {
				return names[index];
			}
			else {
				return names[0];
			}
		}
		catch (Exception ex) {
			return "";
		}
	}
}
