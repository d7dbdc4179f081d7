/*
 * Maps schema-type codes to Shared or Private, and gives each a label from a string-array
 * resource. getEnum(int) undoes value() for codes 1 and 2, since ordinals match the constructor
 * numbers. getAllEnumLocalizedName returns labels in allEnums order, Shared first.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum SchemaTypeEnum implements L10NEnum {
	Unused_0(0), Shared(1), Private(2);
	public static SchemaTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static SchemaTypeEnum getEnum(int value) { 
		switch(value) {
		case 1: return Shared;
		case 2: return Private;
		// Zero, negatives and codes above 2 all map to null.
		default: return null;
		}
	}	
	public static SchemaTypeEnum getEnum(String name) { return valueOf(name); }
	public boolean above(SchemaTypeEnum target) { return compareTo(target) > 0; }
	public boolean below(SchemaTypeEnum target) { return compareTo(target) < 0; }
	
	/**
	 * Private gives 1 here although value() gives 2; Unused_0 throws.
	 */
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_schematypeenum);
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			// Any failure reading the resource becomes an empty label rather than an exception.
			return "";
		}
	}
	
	SchemaTypeEnum(int i) { index = i; };
	private int index;
	
	private static SchemaTypeEnum[] allEnums = new SchemaTypeEnum[] {
		Shared, Private
	};
}
