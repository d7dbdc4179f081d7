/*
 * Lists the content types a user report can point at, with code and name conversions and localized
 * labels from a string array; Unused_0 takes code 0 and is kept out of the shared list.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserRptContTypeEnum implements L10NEnum
{
	Unused_0(0),
  SvcItem(1),
  Comment(2),
  Message(3);

	private static UserRptContTypeEnum[] allEnums = { SvcItem, Comment, Message };

	private int index;

	private UserRptContTypeEnum(int index)
	{
		this.index = index;
	}

	public static UserRptContTypeEnum[] getAllEnums()
	{
		// Returns the shared static array itself, so writing into it changes what every later
		// caller sees.
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] allEnumLocalizedName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++)
		{
			allEnumLocalizedName[i] = allEnums[i].toString(context);
		}

		return allEnumLocalizedName;
	}

	public int value()
	{
		return ordinal();
	}

	public static UserRptContTypeEnum getEnum(int value)
	{
		switch(value)
		{
		case 1: return SvcItem;
		case 2: return Comment;
		case 3: return Message;
		default: return null;
		}
	}

	public static UserRptContTypeEnum getEnum(String value)
	{
		// valueOf matches the exact constant name, throwing IllegalArgumentException for unknown
		// text and NullPointerException for null.
		return valueOf(value);
	}

	public boolean above(UserRptContTypeEnum target)
	{
		return this.compareTo(target) > 0;
	}

	public boolean below(UserRptContTypeEnum target)
	{
		return this.compareTo(target) < 0;
	}

	public int index()
	{
		// Gives the position in the shared list, so SvcItem is 0 and Message is 2, one below their
		// codes.
		for (int i = 0; i < allEnums.length; i++)
		{
			if (allEnums[i].name().equals(this.name()))
			{
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context ctx)
	{
		try
		{
			String[] elems = ctx.getResources().getStringArray(R.array.bdd_userrptconttypeenum);
			if (index < elems.length)
				return elems[index];
			else
				return elems[0];
		}
		catch (Exception ex)
		{
			return "";
		}
	}
}
