/*
 * Converts sort-type codes to constants and constants to localized labels read from a string-array
 * resource. Because ordinals equal constructor numbers, value() and getEnum(int) round-trip codes
 * 1–4. getAllEnumLocalizedName returns four labels, in the order Label, Value, LabelDesc,
 * ValueDesc.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum SortTypeEnum implements L10NEnum {
	Unused_0(0), Label(1), Value(2), LabelDesc(3), ValueDesc(4);
	public static SortTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static SortTypeEnum getEnum(int value) { 
		switch(value) {
		case 1: return Label;
		case 2: return Value;
		case 3: return LabelDesc;
		case 4: return ValueDesc;
		default: return null;
		}
	}	
	public static SortTypeEnum getEnum(String name) { return valueOf(name); }
	/**
	 * Uses declaration order, so ValueDesc is above Label and Unused_0 is below every other
	 * constant.
	 */
	public boolean above(SortTypeEnum target) { return compareTo(target) > 0; }
	public boolean below(SortTypeEnum target) { return compareTo(target) < 0; }
	
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_sorttypeenum);
			// LabelDesc, built with 3, reads element 3 of the array rather than its allEnums
			// position 2.
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			// A missing resource or a null context yields an empty string.
			return "";
		}
	}
	
	SortTypeEnum(int i) { index = i; };
	private int index;
	
	private static SortTypeEnum[] allEnums = new SortTypeEnum[] {
		Label, Value, LabelDesc, ValueDesc
	};
}
