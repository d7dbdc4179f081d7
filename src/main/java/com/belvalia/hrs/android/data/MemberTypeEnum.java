/*
 * Enumerates member types, each holding a constructor index into the hrs_membertypeenum string
 * array for its localized name. allEnums lists the selectable constants in order and leaves out
 * Unused_0, and index() gives a constant's position in that list.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum {

	Unused_0			(0),
	Single				(1),
	Multiple			(2),
	All					(3)
	;

	private int index;
	private MemberTypeEnum(int i) { index = i; }
	public int value() { return ordinal(); }

	private static MemberTypeEnum[] allEnums = {
			Single,
			Multiple,
			All
	};

	public static MemberTypeEnum[] getAllEnums() { return allEnums; }

	/**
	 * Output slot i follows index(), but the text comes from resource slot index: Single lands at
	 * 0 yet reads strings[1].
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String allEnumName[] = new String[allEnums.length];
		
		for (int i = 0; i < allEnums.length; i++) {
			allEnumName[i] = allEnums[i].toString(context);
		}
		
		return allEnumName;
	}

	public static MemberTypeEnum getEnum(int v) {
		

		switch(v) {
		case 1	:return Single;
		case 2	:return Multiple;
		case 3	:return All;
		// 0 and any unknown int return null, not Unused_0.
		default: return null;
		}
	}

	public static MemberTypeEnum getEnum(String v){
		return valueOf(v);
	}
	
	/**
	 * Compares declaration order, so All.above(Single) is true because 3 > 1.
	 */
	public boolean above(MemberTypeEnum t) {
		if(this.compareTo(t) > 0)
			return true;
		else
			return false;
	}

	public boolean below(MemberTypeEnum t) {
		if(this.compareTo(t) < 0)
			return true;
		else
			return false;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		// Reached only for Unused_0, the one constant absent from allEnums.
		throw new RuntimeException("can't find enum index...");

	}

	public String toString(Context context) {
		try
		{
			String strings[] = context.getResources().getStringArray(R.array.hrs_membertypeenum);
			
			// An index past the array's end falls back to entry 0. An empty array makes that
			// access throw, and the catch then returns an empty string.
			if (index < strings.length)
				return strings[index];
			else
				return strings[0];
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
