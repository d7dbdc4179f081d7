/*
 * Codes for the two token platforms, IOS as 1 and Android as 2, plus Unused_0 at 0, which the
 * lists and the integer lookup never return. Each constant stores its code, reads its label from
 * the abs_tokentypeenum array and converts between code, name and list position.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TokenTypeEnum implements L10NEnum {

	Unused_0(0),
	IOS(1),
	Android(2);

	private static TokenTypeEnum[] allEnums = {
		IOS,
		Android,
	};

	private int index;

	private TokenTypeEnum(int index)
	{
		this.index = index;
	}

	public static TokenTypeEnum[] getAllEnums()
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
	 * Unknown codes, 0 among them, yield null rather than an exception.
	 */
	public static TokenTypeEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return IOS;
		case 2:
			return Android;
		default:
			return null;
		}
	}
	
	/**
	 * Delegates to valueOf, which throws IllegalArgumentException for an unknown name and accepts
	 * Unused_0.
	 */
	public static TokenTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}	

	public boolean above(TokenTypeEnum another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(TokenTypeEnum another)
	{
		return this.compareTo(another) < 0;
	}

	/**
	 * Android gives 1 here while value() gives 2.
	 */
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
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_tokentypeenum);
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
