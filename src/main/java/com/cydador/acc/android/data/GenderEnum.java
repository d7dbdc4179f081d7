/*
 * Converts genders, Male 1, Female 2 and Nonspecific 3, between integer codes, names and labels
 * from the acc_genderenum string array. The constructor's number is both the code returned by
 * value() and the label position used by toString(Context), since Unused_0 takes ordinal 0;
 * allEnums drops Unused_0 for lists and index().
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GenderEnum implements L10NEnum
{
	Unused_0(0),
	/**
	 * 男性
	 */
	Male(1),
	/**
	 * 女性
	 */
	Female(2),
	/**
	 * 不指定
	 */
	Nonspecific(3)
	;

	//////////////////////////////////////////////////////////////////////////

	private	static	GenderEnum[]	allEnums = new GenderEnum[]{
		Male,
		Female,
		Nonspecific,
	};

	private GenderEnum(int index){ this.index = index; }

	private	int	index;

	public	static	GenderEnum[] getAllEnums()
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
		return this.ordinal();
	}

	/**
	 * Inverse of value() for codes 1 to 3; 0 and every other code give null, so callers must
	 * handle a missing gender.
	 */
	public static GenderEnum getEnum(int value)
	{
		switch (value) {
			case 1:
				return GenderEnum.Male;

			case 2:
				return GenderEnum.Female;

			case 3:
				return GenderEnum.Nonspecific;
		}
		return null;
	}

	public	static	GenderEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public	boolean	above(GenderEnum obj)
	{
		return compareTo(obj) > 0;
	}

	public	boolean	below(GenderEnum obj)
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

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context)
	{
		String result = "";
		try
		{
			String[] enumValues = context.getResources().getStringArray(R.array.acc_genderenum);

			// Nonspecific reads element 3, so the array needs at least four entries, otherwise
			// element 0 is used.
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
