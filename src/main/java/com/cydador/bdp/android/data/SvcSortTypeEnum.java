/*
 * Maps integer codes and names to sort types and turns each into a localized label from a
 * string-array resource. Code 0 is a placeholder: it is left out of the selectable list, and
 * getEnum(int) yields null for it.
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SvcSortTypeEnum implements L10NEnum
{
	Unused_0(0),
	CloseTime(1),
	CreateTime(2),
	LastUpdateTime(3);

	/**
	 * Selectable order. index() reports a position here, so CloseTime is 0 although its code is 1.
	 */
	private static SvcSortTypeEnum[] allEnums =
	{
		CloseTime,
		CreateTime,
		LastUpdateTime,
	};

	public static SvcSortTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];

		for(int i = 0; i < allEnums.length; i++)
			names[i] = allEnums[i].toString(context);

		return names;
	}

	public int value()
	{
		return ordinal();
	}

	public static SvcSortTypeEnum getEnum(int value)
	{
		switch(value)
		{
			case 1:
				return CloseTime;

			case 2:
				return CreateTime;

			case 3:
				return LastUpdateTime;
		}

		return null;
	}

	public static SvcSortTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public boolean above(SvcSortTypeEnum value)
	{
		return compareTo(value) > 0;
	}

	public boolean below(SvcSortTypeEnum value)
	{
		return compareTo(value) < 0;
	}

	private int index;

	SvcSortTypeEnum(int index)
	{
		this.index = index;
	}

	public int index()
	{
		for(int i = 0; i < allEnums.length; i++)
		{
			if(allEnums[i].name().equals(name()))
				return i;
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context)
	{
		try
		{
			String[] texts = context.getResources().getStringArray(R.array.bdp_svcsorttypeenum);

			// The constructor code chooses the label, so CreateTime reads element 2. A shorter
			// array falls back to element 0, and a resource failure gives an empty string.
			if(index < texts.length)
				return texts[index];
			else
				return texts[0];
		}
		catch(Exception ex)
		{
			return "";
		}
	}
}
