/*
 * Converts explore types, Always with code 1 and NoList with code 2, between codes, names and
 * labels from the acc_exploretypeenum string array. getEnum(int) returns null for any other code,
 * and allEnums, which leaves out Unused_0, orders both index() and getAllEnumLocalizedName.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ExploreTypeEnum implements L10NEnum
{
	Unused_0(0),
	Always(1),
	NoList(2)
	;

	//////////////////////////////////////////////////////////////////////////

	private	static	ExploreTypeEnum[]	allEnums = new ExploreTypeEnum[]{
		Always,
		NoList,
	};

	private ExploreTypeEnum(int index){ this.index = index; }

	private	int	index;

	public	static	ExploreTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	/**
	 * Builds one label per real constant, so the result has two entries with Always first; each
	 * comes from toString(Context) and may be empty.
	 */
	public	static	String[] getAllEnumLocalizedName(Context context)
	{
		String[] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			result[i] = allEnums[i].toString(context);

		return result;
	}

	public	int value()
	{
		return this.ordinal();
	}

	public static ExploreTypeEnum getEnum(int value)
	{
		switch (value) {
			case 1:
				return ExploreTypeEnum.Always;

			case 2:
				return ExploreTypeEnum.NoList;
		}
		return null;
	}

	public	static	ExploreTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public	boolean	above(ExploreTypeEnum obj)
	{
		return compareTo(obj) > 0;
	}

	public	boolean	below(ExploreTypeEnum obj)
	{
		return compareTo(obj) < 0;
	}


	/**
	 * Always gives 0 and NoList gives 1.
	 */
	public int index()
	{
		for (int i = 0; i < allEnums.length; ++i)
		{
			if (allEnums[i].name().equals(this.name()))
				return i;
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context)
	{
		// Starts empty so that a failed resource lookup yields an empty label.
		String result = "";
		try
		{
			String[] enumValues = context.getResources().getStringArray(R.array.acc_exploretypeenum);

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
