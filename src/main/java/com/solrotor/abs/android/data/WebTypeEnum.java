/*
 * Web types coded 1 to 5, AppWeb through IntfWeb, with Unused_0 at 0 kept out of getAllEnums and
 * getEnum(int). Labels from abs_webtypeenum are read by code, and getAllEnumLocalizedName lists
 * them in getAllEnums order.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum WebTypeEnum implements L10NEnum {

	Unused_0(0),
	AppWeb(1),
	UserWeb(2),
	MgmtWeb(3),
	Mobile(4),
	IntfWeb(5);

	private static WebTypeEnum[] allEnums = {
		AppWeb,
		UserWeb,
		MgmtWeb,
		Mobile,
		IntfWeb,
	};

	private int index;

	private WebTypeEnum(int index)
	{
		this.index = index;
	}

	public static WebTypeEnum[] getAllEnums()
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

	/**
	 * The ordinal doubles as the code because declaration order matches the constructor arguments,
	 * so inserting a constant mid-list shifts every later code.
	 */
	public int value()
	{
		return this.ordinal();
	}
	
	/**
	 * Out-of-range codes, 0 included, give null.
	 */
	public static WebTypeEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return AppWeb;
		case 2:
			return UserWeb;
		case 3:
			return MgmtWeb;
		case 4:
			return Mobile;
		case 5:
			return IntfWeb;
		default:
			return null;
		}
	}
	
	public static WebTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}	

	public boolean above(WebTypeEnum another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(WebTypeEnum another)
	{
		return this.compareTo(another) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		// Only Unused_0 gets here.
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context ctx) {
		try {
			// Failures here, such as a missing array, are caught below and return an empty string.
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_webtypeenum);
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
