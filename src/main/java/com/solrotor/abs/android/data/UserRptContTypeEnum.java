/*
 * Types of reported content, SvcItem 1, Comment 2, Message 3, with Unused_0 at 0 left out of lists
 * and code lookup. Codes equal ordinals, so value() and getEnum(int) round-trip for 1 to 3, and
 * labels are read from abs_userrptconttypeenum by code.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum UserRptContTypeEnum implements L10NEnum {

	Unused_0(0),
	SvcItem(1),
	Comment(2),
	Message(3);

	/**
	 * Returned as the same array on every getAllEnums call, not a copy.
	 */
	private static UserRptContTypeEnum[] allEnums = {
		SvcItem,
		Comment,
		Message,
	};

	private int index;

	private UserRptContTypeEnum(int index)
	{
		this.index = index;
	}

	public static UserRptContTypeEnum[] getAllEnums()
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
	
	public static UserRptContTypeEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return SvcItem;
		case 2:
			return Comment;
		case 3:
			return Message;
		default:
			return null;
		}
	}
	
	public static UserRptContTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}	

	/**
	 * Based on declaration order; Message is above Comment.
	 */
	public boolean above(UserRptContTypeEnum another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(UserRptContTypeEnum another)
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
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_userrptconttypeenum);
			// Message reads entry 3, so the array needs four entries; with fewer, entry 0 is used.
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
