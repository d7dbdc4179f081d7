/*
 * Lists map providers as a localizable enum whose numeric code equals the ordinal. Unused_0 fills
 * ordinal 0, so the real constants carry codes 1 and 2. Display names come from the
 * bdd_maptypeenum string array.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MapTypeEnum implements L10NEnum
{
	Unused_0(0),
	Google(1),
	Here(2),
	;

	private int index;

	private MapTypeEnum(int index)
	{
		this.index = index;
	}

	/**
	 * Leaves out Unused_0, so getAllEnums and the localized names cover only the two real
	 * providers.
	 */
	private static MapTypeEnum[] allEnums = { Google, Here, };

	public static MapTypeEnum[] getAllEnums()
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

	public static MapTypeEnum getEnum(int value)
	{
		switch (value)
		{
			case 1: return Google;
			case 2: return Here;
		}
		// Code 0, negative codes and codes above 2 all yield null.
		return null;
	}

	public static MapTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public boolean above(MapTypeEnum gt)
	{
		return this.compareTo(gt) > 0;
	}

	public boolean below(MapTypeEnum gt)
	{
		return this.compareTo(gt) < 0;
	}

	public int index()
	{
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
			String[] values = context.getResources().getStringArray(R.array.bdd_maptypeenum);

			// Picks the array entry at the ordinal, so entry 0 belongs to Unused_0. An index past
			// the end falls back to entry 0, and any exception, including an empty array, yields
			// an empty string.
			if(index<values.length) return values[index];
			return values[0];
		}
		catch(Exception e){}

		return returnValue;
	}
}
