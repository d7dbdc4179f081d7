/*
 * Maps request-type codes 1 and 2 to Import and Export and reads their labels from a string-array
 * resource. The numeric code is the ordinal, equal to the constructor number, so getEnum(value())
 * returns the same constant. getAllEnumLocalizedName skips Unused_0 because it is not in allEnums.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TdmlReqTypeEnum implements L10NEnum {
	Unused_0(0), Import(1), Export(2);
	public static TdmlReqTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static TdmlReqTypeEnum getEnum(int value) { 
		switch(value) {
		case 1: return Import;
		case 2: return Export;
		// Code 0, the Unused_0 value, maps to null like any unknown code.
		default: return null;
		}
	}	
	public static TdmlReqTypeEnum getEnum(String name) { return valueOf(name); }
	public boolean above(TdmlReqTypeEnum target) { return compareTo(target) > 0; }
	public boolean below(TdmlReqTypeEnum target) { return compareTo(target) < 0; }
	
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_tdmlreqtypeenum);
			// Export reads element 2; an array of two or fewer entries falls back to element 0.
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			return "";
		}
	}
	
	TdmlReqTypeEnum(int i) { index = i; };
	private int index;
	
	private static TdmlReqTypeEnum[] allEnums = new TdmlReqTypeEnum[] {
		Import, Export
	};
}
