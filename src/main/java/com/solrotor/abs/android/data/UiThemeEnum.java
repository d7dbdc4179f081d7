/*
 * Theme choices with codes 1 to 5 and an Unused_0 filler at 0 that neither getEnum(int) nor
 * getAllEnums returns. Labels come from abs_uithemeenum, indexed by code, and
 * getAllEnumLocalizedName turns the list into display strings in list order.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum UiThemeEnum implements L10NEnum {

	Unused_0(0),
	Default(1),
	Dark(2),
	PinkLady(3),
	WasabiGreen(4),
	Default_2(5);

	/**
	 * Order here sets both index() results and the order of getAllEnumLocalizedName labels.
	 */
	private static UiThemeEnum[] allEnums = {
		Default,
		Dark,
		PinkLady,
		WasabiGreen,
		Default_2,
	};

	private int index;

	private UiThemeEnum(int index)
	{
		this.index = index;
	}

	public static UiThemeEnum[] getAllEnums()
	{
		return allEnums;
	}

	/**
	 * With five themes this yields five labels; a failed resource read gives empty strings rather
	 * than an exception.
	 */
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
	
	public static UiThemeEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return Default;
		case 2:
			return Dark;
		case 3:
			return PinkLady;
		case 4:
			return WasabiGreen;
		case 5:
			return Default_2;
		default:
			return null;
		}
	}
	
	public static UiThemeEnum getEnum(String name)
	{
		return valueOf(name);
	}	

	public boolean above(UiThemeEnum another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(UiThemeEnum another)
	{
		return this.compareTo(another) < 0;
	}

	/**
	 * Linear name match; Dark returns 1.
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
			// Read by stored code, not by index(), so Default reads entry 1, not entry 0.
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_uithemeenum);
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
