/*
 * Maps text parameter kinds to numeric codes 0 to 5, with Unused_0 as a placeholder that
 * getEnum(int) and the public lists skip. Codes match declaration order, so value() and the
 * constructor index agree, and labels come from a string resource array read by code.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TextParamTypeEnum implements L10NEnum {

	Unused_0(0),
	Text(1),
	User(2),
	Group(3),
	TextCode(4),
	DateTime(5);

	/**
	 * Leaves out Unused_0, so positions run one below the codes: Text is 0, DateTime is 4.
	 */
	private static TextParamTypeEnum[] allEnums = {
		Text,
		User,
		Group,
		TextCode,
		DateTime,
	};

	private int index;

	private TextParamTypeEnum(int index)
	{
		this.index = index;
	}

	public static TextParamTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx)
	{
		String[] enumNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			enumNames[i] = allEnums[i].toString(ctx);
		}
		return enumNames;
	}

	public int value()
	{
		return this.ordinal();
	}
	
	/**
	 * Any code outside 1 to 5, including 0, returns null.
	 */
	public static TextParamTypeEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return Text;
		case 2:
			return User;
		case 3:
			return Group;
		case 4:
			return TextCode;
		case 5:
			return DateTime;
		default:
			return null;
		}
	}
	
	public static TextParamTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}	

	public boolean above(TextParamTypeEnum another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(TextParamTypeEnum another)
	{
		return this.compareTo(another) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context ctx) {
		try {
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_textparamtypeenum);
			// A short array falls back to entry 0; an empty one throws there and the catch returns
			// an empty string.
			if (index < strArray.length) {
				return strArray[index];
			} else {
				return strArray[0];
			}
		} catch (Exception ex) {
			return "";
		}
	}
}
