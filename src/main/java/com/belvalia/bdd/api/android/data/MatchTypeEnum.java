/*
 * Lists contact-matching modes as a localizable enum whose numeric code equals the ordinal.
 * Unused_0 fills ordinal 0, so None through Both carry codes 1 to 4. Display names come from the
 * bdd_matchtypeenum string array.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MatchTypeEnum implements L10NEnum
{
	Unused_0(0),
	None(1),
	Email(2),
	Phone(3),
	Both(4),
	;

	private int index;

	private MatchTypeEnum(int index)
	{
		this.index = index;
	}

	private static MatchTypeEnum[] allEnums = { None, Email, Phone, Both, };

	public static MatchTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
		{
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}

	public int value()
	{
		return ordinal();
	}

	public static MatchTypeEnum getEnum(int value)
	{
		switch (value)
		{
			case 1: return None;
			case 2: return Email;
			case 3: return Phone;
			case 4: return Both;
		}
		return null;
	}

	/**
	 * valueOf needs the exact constant name, such as Email, and throws IllegalArgumentException
	 * for any other string.
	 */
	public static MatchTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public boolean above(MatchTypeEnum gt)
	{
		return this.compareTo(gt) > 0;
	}

	public boolean below(MatchTypeEnum gt)
	{
		return this.compareTo(gt) < 0;
	}

	public int index()
	{
		// Gives the position in allEnums, one less than value(): Phone yields 2, while Unused_0 is
		// absent and throws.
		for(int i=0; i<allEnums.length; i++)
		{
			if(allEnums[i].name().equals(this.name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context)
	{
		String returnValue = "";

		try
		{
			String[] values = context.getResources().getStringArray(R.array.bdd_matchtypeenum);

			// With only a four-entry array, Both (index 4) runs past the end and gets entry 0. A
			// missing resource lands in the catch and returns an empty string.
			if(index<values.length) return values[index];
			return values[0];
		}
		catch(Exception e){}

		return returnValue;
	}
}
