/*
 * Lists marital statuses whose numeric value is the ordinal; the placeholder Unused_0 takes
 * ordinal 0 so that Single, Married and Others map to 1, 2 and 3. Localized names come from a
 * string array resource, picked by each constant's index field.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MaritalStatusEnum implements L10NEnum
{
      Unused_0(0)
	, Single(1) //Single
	, Married(2) //Married
	, Others(3) //Others
	;

	private int index;

	private MaritalStatusEnum(int index) { this.index = index; }

	/**
	 * Excludes Unused_0, so this list and getAllEnumLocalizedName cover three statuses.
	 */
	private static MaritalStatusEnum[] allEnums = { Single, Married, Others };

	public static MaritalStatusEnum[] getAllEnums() { return allEnums; }

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumsName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			enumsName[i] = allEnums[i].toString(context);
		return enumsName;
	}

	public int value() { return ordinal(); }

	/**
	 * Inverse of value(): 2 returns Married, while 0 or any number outside 1 to 3 returns null.
	 */
	public static MaritalStatusEnum getEnum(int value) {
		switch(value) {
			case 1	: return	Single;
			case 2	: return Married;
			case 3	: return Others;
		};
		return null;
	}

	public static MaritalStatusEnum getEnum(String name) { return valueOf(name); }

	public boolean above(MaritalStatusEnum maritalstatusenum) { return (compareTo(maritalstatusenum) > 0); }
	public boolean below(MaritalStatusEnum maritalstatusenum) { return (compareTo(maritalstatusenum) < 0); }

	/**
	 *  position of this constant within allEnums
	 */
	public int index() {
		// Gives the position in allEnums, not the index field: Married gives 1 here but uses entry
		// 2 of the resource array, and Unused_0 reaches the throw.
		for (int i = 0; i < allEnums.length; i++){
			if (allEnums[i].name().equals(this.name())) return i;
        }
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context){
		try{
			Resources res = context.getResources();
			String[] values = res.getStringArray(R.array.hrs_maritalstatusenum);
			// An array too short for the index falls back to entry 0, and any resource failure
			// yields an empty string.
			if (index >= values.length){
				return values[0];
			}

			return values[index];
		}catch(Exception e){
			return "";
		}
	}
}
