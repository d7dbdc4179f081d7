/*
 * Converts data-bound modes between their integer codes 1 to 4, their constant names and localized
 * labels read from the acc_databoundenum string array. Unused_0 fills ordinal 0, so value()
 * returns the same number each constructor receives and getEnum(int) reverses it. The allEnums
 * array lists only the four real modes and sets the order for index() and getAllEnumLocalizedName.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DataBoundEnum implements L10NEnum
{
	Unused_0(0),
	/**
	 * 全部
	 */
	All(1),
	/**
	 * 相同
	 */
	Same(2),
	/**
	 * 相同(自定義字段)
	 */
	SameCustAttr(3),
	/**
	 * 自定義
	 */
	Custom(4)
	;

	//////////////////////////////////////////////////////////////////////////

	private	static	DataBoundEnum[]	allEnums = new DataBoundEnum[]{
		All,
		Same,
		SameCustAttr,
		Custom,
	};

	private DataBoundEnum(int index){ this.index = index; }

	private	int	index;

	public	static	DataBoundEnum[] getAllEnums()
	{
		return allEnums;
	}

	public	static	String[] getAllEnumLocalizedName(Context context)
	{
		String[] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			result[i] = allEnums[i].toString(context);

		return result;
	}

	public	int value()
	{
		// Equals the constructor code only because the constants are declared in code order;
		// Custom gives 4.
		return this.ordinal();
	}

	public static DataBoundEnum getEnum(int value)
	{
		switch (value) {
			case 1:
				return DataBoundEnum.All;

			case 2:
				return DataBoundEnum.Same;

			case 3:
				return DataBoundEnum.SameCustAttr;

			case 4:
				return DataBoundEnum.Custom;
		}
		return null;
	}

	public	static	DataBoundEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public	boolean	above(DataBoundEnum obj)
	{
		return compareTo(obj) > 0;
	}

	public	boolean	below(DataBoundEnum obj)
	{
		return compareTo(obj) < 0;
	}


	public int index()
	{
		for (int i = 0; i < allEnums.length; ++i)
		{
			if (allEnums[i].name().equals(this.name()))
				return i;
		}

		// Reached only for Unused_0, which allEnums leaves out.
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context)
	{
		String result = "";
		try
		{
			String[] enumValues = context.getResources().getStringArray(R.array.acc_databoundenum);

			// Same has index 2, so it reads element 2; a shorter array falls back to element 0,
			// and any exception leaves the empty string.
			if (index < enumValues.length)
				result = enumValues[index];
			else if (enumValues.length > 0)
				result = enumValues[0];
		}
		catch (Exception e)
		{}
		return result;
	}
}
