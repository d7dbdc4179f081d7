/*
 * Report categories coded 1 to 6, with Unused_0 at 0 excluded from the selectable list and from
 * code lookup. The list feeds getAllEnumLocalizedName, whose labels line up position by position
 * with getAllEnums, so a label position maps back through getAllEnums, and index() gives that
 * position for a constant.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum UserRptCategoryEnum implements L10NEnum {

	Unused_0(0),
	Advertisement(1),
	Offensive(2),
	SexualContent(3),
	Harassment(4),
	Violence(5),
	Others(6);

	/**
	 * Others is position 5 here but code 6.
	 */
	private static UserRptCategoryEnum[] allEnums = {
		Advertisement,
		Offensive,
		SexualContent,
		Harassment,
		Violence,
		Others,
	};

	private int index;

	private UserRptCategoryEnum(int index)
	{
		this.index = index;
	}

	public static UserRptCategoryEnum[] getAllEnums()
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
	 * Returns null for 0 or anything above 6.
	 */
	public static UserRptCategoryEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return Advertisement;
		case 2:
			return Offensive;
		case 3:
			return SexualContent;
		case 4:
			return Harassment;
		case 5:
			return Violence;
		case 6:
			return Others;
		default:
			return null;
		}
	}
	
	public static UserRptCategoryEnum getEnum(String name)
	{
		return valueOf(name);
	}	

	public boolean above(UserRptCategoryEnum another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(UserRptCategoryEnum another)
	{
		return this.compareTo(another) < 0;
	}

	/**
	 * Throws only for Unused_0.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Any exception, such as a missing resource or a null context, returns an empty string.
	 */
	@Override
	public String toString(Context ctx) {
		try {
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_userrptcategoryenum);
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
