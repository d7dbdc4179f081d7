/*
 * Converts between salutation codes, constants and localized labels read from a string-array
 * resource. value() and getEnum(int) are inverses for codes 1–4 because each ordinal equals its
 * constructor number. getAllEnumLocalizedName labels every constant in allEnums, which leaves out
 * Unused_0.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum SalutationEnum implements L10NEnum {
	Unused_0(0), Mr(1), Mrs(2), Ms(3), Dr(4);
	public static SalutationEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static SalutationEnum getEnum(int value) { 
		switch(value) {
		case 1: return Mr;
		case 2: return Mrs;
		case 3: return Ms;
		case 4: return Dr;
		// Code 0 and unknown codes give null.
		default: return null;
		}
	}	
	public static SalutationEnum getEnum(String name) { return valueOf(name); }
	public boolean above(SalutationEnum target) { return compareTo(target) > 0; }
	public boolean below(SalutationEnum target) { return compareTo(target) < 0; }
	
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		// Reached only by Unused_0, the one constant missing from allEnums; for comparison, Mrs
		// gives 1.
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_salutationenum);
			// Indexed by constructor number, so Dr reads element 4; a shorter array falls back to
			// element 0.
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			return "";
		}
	}
	
	SalutationEnum(int i) { index = i; };
	private int index;
	
	private static SalutationEnum[] allEnums = new SalutationEnum[] {
		Mr, Mrs, Ms, Dr
	};
}
