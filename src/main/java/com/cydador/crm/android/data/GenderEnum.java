/*
 * Maps integer gender codes to enum constants and to labels from the crm_genderenum string array.
 * The code passed to each constructor equals its ordinal, and allEnums lists only Male, Female and
 * Nonspecific for the label list and index().
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GenderEnum implements L10NEnum {

	Unused_0(0),
	Male(1),
	Female(2),
	Nonspecific(3);

	private static GenderEnum[] allEnums = 
		new GenderEnum[] {
			GenderEnum.Male,
			GenderEnum.Female,
			GenderEnum.Nonspecific};
	public int value() {return this.ordinal();}

	public static GenderEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] nameList = new String[allEnums.length];
		for (int nIter = 0; nIter < allEnums.length; nIter++) {
			nameList[nIter] = allEnums[nIter].toString(context);
		}

		return nameList;
	}

	private  GenderEnum(int _index) {
		index = _index;
	}

	/**
	 * Codes 1 to 3 resolve; 0 and anything else give null.
	 */
	public static GenderEnum getEnum(int _int) {
		switch (_int) {
			case 1: return Male;
			case 2: return Female;
			case 3: return Nonspecific;
			default: return null;
		}
	}

	public static GenderEnum getEnum(String name) {
		return GenderEnum.valueOf(name);
	}

	public boolean above(GenderEnum compare) {
		return this.compareTo(compare) > 0;
	}

	public boolean below(GenderEnum compare) {
		return this.compareTo(compare) < 0;
	}

	private int index;

	/**
	 * Returns the position in allEnums, so Nonspecific gives 2 while its code is 3. Unused_0
	 * throws.
	 */
	public int index() {

		for (int nIter = 0; nIter < allEnums.length; nIter++) {
			if (allEnums[nIter].name().equals(this.name())) {
				return nIter;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Uses the code as the array position, so Female reads entry 2. A code past the end falls back
	 * to entry 0, and any exception yields an empty string.
	 */
	public String toString(Context context) {
		String[] nameList;
		try {
			nameList = context.getResources().getStringArray(R.array.crm_genderenum);
			if (index < nameList.length) {
				return nameList[index];
			}
			else {
				return nameList[0];
			}
		}
		catch(Exception excp) {
			return "";
		}
	}
}
