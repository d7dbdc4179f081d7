/*
 * Post kinds with a numeric code and a localized label. getEnum maps codes back to constants,
 * index gives a position among selectable values, and toString(Context) reads the label from a
 * string-array resource. Unused_0 takes code 0 so that each code equals its ordinal, but it is
 * kept out of allEnums.
 */
package com.cydador.nts.android.data;

import android.content.Context;

import com.cydador.nts.R;

public enum PostTypeEnum implements com.ralvovo.ama.data.L10NEnum {
	Unused_0(0),
	Note(1),
	Bulletin(2);

	private static PostTypeEnum[] allEnums = new PostTypeEnum[] {
		Note, Bulletin,
	};
	
	private int index;
	
	PostTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Get all PostTypeEnum enums.
	 * 
	 * @return all PostTypeEnum enums
	 */
	public static PostTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Get all PostTypeEnum enum localized names.
	 * 
	 * @return all PostTypeEnum enum localized names.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allNames = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			allNames[i] = allEnums[i].toString(context);
		}

		return allNames;
	}

	public int value() {
		return this.ordinal();
	}

	public static PostTypeEnum getEnum(int val) {
		switch(val) {
			// Codes other than 1 and 2, including 0, give null rather than Unused_0.
			case 1: return Note;
			case 2: return Bulletin;
        }
		
		return null;
	}
	
	public static PostTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(PostTypeEnum e) {
		return this.compareTo(e) > 0;
	}
	
	public boolean below(PostTypeEnum e) {
		return this.compareTo(e) < 0;
	}

	public int index() {
		// Returns the position within allEnums, which is one less than the code: Note gives 0 and
		// Bulletin gives 1. Unused_0 is not listed, so for it the loop ends and the method throws.
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}	
	
	@Override
	public String toString(Context context) {
		try {
			String[] values = context.getResources().getStringArray(R.array.nts_posttypeenum);

			// The constructor code indexes the array, so Bulletin reads element 2; a shorter array
			// falls back to element 0, and an empty array or absent resource lands in the catch
			// and gives an empty string.
			return (index < values.length) ? values[index] : values[0];
		}
		catch (Exception e) {
			return "";
		}
	}
}
