/*
 * Enumerates employee-info types with the same code, name, ordering and localized-label helpers as
 * the sibling enums. Only one real constant, Cienet with code 1, follows the Unused_0 placeholder.
 * allEnums therefore has length 1, and every list-based helper yields a single entry. Cienet's
 * index field is 1 and selects the resource entry, while index() returns 0, its position in
 * allEnums.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpInfoTypeEnum implements L10NEnum {
	Unused_0(0),
	Cienet(1),
	;

	/*********************************************************
	 * all enums
	 *********************************************************/
	private static EmpInfoTypeEnum[] allEnums = {
		Cienet,
		};

	public static EmpInfoTypeEnum[] getAllEnums() {
		return allEnums;
 	}

	/**
	 * Always returns a one-element array holding Cienet's label.
	 */
	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] ret = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			ret[i] = allEnums[i].toString(ctx);
		}
        return ret;
	}

	/*********************************************************
	 * value
	 *********************************************************/
	public int value() {
        // Equals the ordinal, so Cienet maps to 1 as long as the declaration order stays
        // unchanged.
        return ordinal();
    }

	/**
	 * Only 1 maps to a constant; 0 and every other code return null.
	 */
	public static EmpInfoTypeEnum getEnum(int value) {
		switch (value) {
		case 1:
			return Cienet;
		default:
			return null;
		}
	}

	/*********************************************************
	 * name
	 *********************************************************/
	public static EmpInfoTypeEnum getEnum(String name) {
		// Delegates to Enum.valueOf, which throws on a null or unknown name.
		return EmpInfoTypeEnum.valueOf(name);
 	}

	/*********************************************************
	 * above/below
	 *********************************************************/
	public boolean above(EmpInfoTypeEnum src) {
		// Compares declaration order; Cienet is above Unused_0 and nothing is above Cienet.
		return compareTo(src) > 0;
	}

	public boolean below(EmpInfoTypeEnum src) {
		return compareTo(src) < 0;
	}

	/*********************************************************
	 * index
	 * 
	 * NOTE - index means the index of EmpInfoTypeEnum.getAllEnums()
	 *********************************************************/
	private int index;

	/**
	 * Finds Cienet at 0; Unused_0 is never found and throws RuntimeException.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	EmpInfoTypeEnum(int index) {
		this.index = index;
	}

	/*********************************************************
	 * toString : implements L10NEnum.toString(Context)
	 *********************************************************/
	public String toString(Context ctx) {
		// Cienet reads strings[1] and falls back to strings[0] if the array has a single entry.
		// Any failure, such as a missing resource or null ctx, returns "".
		try {
			String[] strings = ctx.getResources().getStringArray(R.array.hrs_empinfotypeenum);
			if (this.index < strings.length) {
				return strings[this.index];
			}
			return strings[0];
		}
		catch (Exception e) {
		}
		return "";
	}

}
