/*
 * Maps state codes 1 and 2 to Active and InActive and labels them from a string-array resource.
 * getEnum(int) reverses value(), since ordinals equal the constructor numbers.
 * getAllEnumLocalizedName returns two labels, Active then InActive.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum StateEnuEnum implements L10NEnum {
	Unused_0(0), Active(1), InActive(2);
	public static StateEnuEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static StateEnuEnum getEnum(int value) { 
		switch(value) {
		case 1: return Active;
		case 2: return InActive;
		default: return null;
		}
	}	
	/**
	 * Names must match a constant exactly, e.g. InActive; any other string makes valueOf throw.
	 */
	public static StateEnuEnum getEnum(String name) { return valueOf(name); }
	public boolean above(StateEnuEnum target) { return compareTo(target) > 0; }
	public boolean below(StateEnuEnum target) { return compareTo(target) < 0; }
	
	/**
	 * Active gives 0 and InActive gives 1; Unused_0 has no position and throws.
	 */
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_stateenuenum);
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			// Resource errors give an empty label.
			return "";
		}
	}
	
	StateEnuEnum(int i) { index = i; };
	private int index;
	
	private static StateEnuEnum[] allEnums = new StateEnuEnum[] {
		Active, InActive
	};
}
