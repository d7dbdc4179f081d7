/*
 * Turns sender-type codes into constants and constants into labels from a string-array resource.
 * value() returns the ordinal, which equals the constructor number, so getEnum(value()) returns
 * the same constant for User, Tenant and TenantUser. getAllEnumLocalizedName produces one label
 * per entry of allEnums.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum SenderTypeEnum implements L10NEnum {
	Unused_0(0), User(1), Tenant(2), TenantUser(3);
	public static SenderTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static SenderTypeEnum getEnum(int value) { 
		switch(value) {
		case 1: return User;
		case 2: return Tenant;
		case 3: return TenantUser;
		default: return null;
		}
	}	
	public static SenderTypeEnum getEnum(String name) { return valueOf(name); }
	/**
	 * Comparisons follow declaration order, so TenantUser is above User and Unused_0 is below
	 * every other constant.
	 */
	public boolean above(SenderTypeEnum target) { return compareTo(target) > 0; }
	public boolean below(SenderTypeEnum target) { return compareTo(target) < 0; }
	
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_sendertypeenum);
			// TenantUser reads element 3, so the resource needs at least four entries to avoid the
			// element-0 fallback.
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			return "";
		}
	}
	
	SenderTypeEnum(int i) { index = i; };
	private int index;
	
	private static SenderTypeEnum[] allEnums = new SenderTypeEnum[] {
		User, Tenant, TenantUser
	};
}
