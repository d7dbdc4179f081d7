/*
 * Status codes with localized display names, where each constant stores an int that getEnum(int)
 * maps back and value() returns as the ordinal. index() gives the position in allEnums, while
 * toString(Context) picks a string-array entry by the stored int. Unused_0 is left out of
 * allEnums, so it is missing from both getAllEnums and the localized name list.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserExtStatusEnum implements L10NEnum{
	Unused_0(0)
	, UserExt(1)
	, Deleted(2)
	, DomainReq(3)
	, None(4)
	;


	private int index;
	UserExtStatusEnum(int index) {
		this.index = index;
	}

	private static UserExtStatusEnum[] allEnums = new UserExtStatusEnum[] {
		  UserExt
		, Deleted
		, DomainReq
		, None
	};

	public static UserExtStatusEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context){
		String[] result = new String[allEnums.length];
		for(int i=0;i<allEnums.length;i++){
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}

	public int value() {
		return this.ordinal();
	}

	public static UserExtStatusEnum getEnum(int value) {
		switch(value) {
			case 1: return UserExt;
			case 2: return Deleted;
			case 3: return DomainReq;
			case 4: return None;
			default: return null;
		}
	}

	public static UserExtStatusEnum getEnum(String value) {
		return valueOf(value);
	}

	/**
	 * Compares declaration order, so Deleted.above(UserExt) is true.
	 */
	public boolean above(UserExtStatusEnum status) {
		return this.compareTo(status) > 0;
	}

	public boolean below(UserExtStatusEnum status) {
		return this.compareTo(status) < 0;
	}

	/**
	 * Position in allEnums, so Deleted gives 1; Unused_0 is not in that array and reaches the
	 * throw.
	 */
	public int index() {
		for (int i=0;i<allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
    public String toString(Context context) {
    	try{
    		String[] localENums = context.getResources().getStringArray(R.array.bdd_userextstatusenum);

    		// Fall back to the first entry when the index is outside the localized array
    		if (index < localENums.length) {
    			return localENums[index];
    		} else {
    			return localENums[0];
    		}
    	} catch (Exception e) {
    		// Any failure, such as a null context or a missing resource, yields an empty string.
    		return "";
    	}
    }
}
