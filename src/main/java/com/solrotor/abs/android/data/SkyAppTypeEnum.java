/*
 * Resolves app-type codes and their localized names, taking labels from a string-array resource by
 * constructor number. Codes 1–3 round-trip through value() and getEnum(int). Unused_0 holds code 0
 * and is left out of allEnums, so it never appears in getAllEnumLocalizedName.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum SkyAppTypeEnum implements L10NEnum {
	Unused_0(0), Platform(1), Default(2), General(3);
	public static SkyAppTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static SkyAppTypeEnum getEnum(int value) { 
		switch(value) {
		case 1: return Platform;
		case 2: return Default;
		case 3: return General;
		default: return null;
		}
	}	
	/**
	 * Matches the exact constant name through valueOf, which throws IllegalArgumentException for
	 * unknown names and NullPointerException for null.
	 */
	public static SkyAppTypeEnum getEnum(String name) { return valueOf(name); }
	public boolean above(SkyAppTypeEnum target) { return compareTo(target) > 0; }
	public boolean below(SkyAppTypeEnum target) { return compareTo(target) < 0; }
	
	/**
	 * Returns the position in allEnums, one less than value(); for example, General gives 2.
	 */
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_skyapptypeenum);
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			return "";
		}
	}
	
	SkyAppTypeEnum(int i) { index = i; };
	private int index;
	
	private static SkyAppTypeEnum[] allEnums = new SkyAppTypeEnum[] {
		Platform, Default, General
	};
}
