/*
 * Comment types Private and Public as L10NEnum constants. Unused_0 holds code 0, so each ordinal
 * equals its code. Codes convert through value and getEnum, order checks use declaration order,
 * and display names are read from a string-array resource by code.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CommentTypeEnum implements L10NEnum {

	Unused_0(0),
	Private(1),
	Public(2);

	/**
	 * Leaves out Unused_0, so getAllEnums and getAllEnumLocalizedName return two items, Private
	 * then Public.
	 */
	private static CommentTypeEnum[] allEnums = { Private, Public };
	private int index;
	CommentTypeEnum(int index) {
		this.index = index;
	}
	public static CommentTypeEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] result = new String[allEnums.length];
		for (int i=0; i<allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}
	public int value() {
		return ordinal();
	}
	/**
	 * Maps 1 to Private and 2 to Public; any other code, 0 included, gives null.
	 */
	public static CommentTypeEnum getEnum(int value) {
		switch(value) {
			case 1: return Private;
    		case 2: return Public;
		}
		return null;
	}
	/**
	 * Enum.valueOf needs the exact name, such as Public; any other name throws
	 * IllegalArgumentException.
	 */
	public static CommentTypeEnum getEnum(String value) {
		return CommentTypeEnum.valueOf(value);
	}

  public boolean above(CommentTypeEnum cte) {
      return compareTo(cte) > 0;
  }

  public boolean below(CommentTypeEnum cte) {
      return compareTo(cte) < 0;
  }
	
	/**
	 * Private gives 0 and Public gives 1, one less than their codes; Unused_0 makes this throw.
	 */
	public int index() {
		for (int i=0; i< allEnums.length; i++) {
			if (allEnums[i].name().equals(name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] dispNames = context.getResources().getStringArray(R.array.gbs_commenttypeenum);
			// Uses the code, so Public reads entry 2. A shorter array falls back to entry 0, and
			// any exception gives an empty string.
			return index<dispNames.length?dispNames[index]:dispNames[0];
		}
		catch (Exception e) {
			return "";
		}
	}
}
