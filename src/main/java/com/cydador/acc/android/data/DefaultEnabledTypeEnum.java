/*
 * Converts default-enabled types between their integer codes 1 to 5, constant names and localized
 * labels from the acc_defaultenabledtypeenum string array. getEnum(int) maps codes back, and any
 * code outside 1 to 5, including 0, yields null rather than Unused_0. The allEnums order,
 * InitEnabled first and ByApply last, fixes index() and the order of getAllEnumLocalizedName.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DefaultEnabledTypeEnum implements L10NEnum
{
	Unused_0(0),
	InitEnabled(1),
	InitDisabled(2),
	AlwaysEnabled(3),
	InitSupported(4),
	ByApply(5)
	;

	//////////////////////////////////////////////////////////////////////////

	private	static	DefaultEnabledTypeEnum[]	allEnums = new DefaultEnabledTypeEnum[]{
		InitEnabled,
		InitDisabled,
		AlwaysEnabled,
		InitSupported,
		ByApply,
	};

	private DefaultEnabledTypeEnum(int index){ this.index = index; }

	private	int	index;

	/**
	 * Returns the shared static array itself, not a copy, so a write into it changes index() and
	 * the localized name list.
	 */
	public	static	DefaultEnabledTypeEnum[] getAllEnums()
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

	public static DefaultEnabledTypeEnum getEnum(int value)
	{
		switch (value) {
			case 1:
				return DefaultEnabledTypeEnum.InitEnabled;

			case 2:
				return DefaultEnabledTypeEnum.InitDisabled;

			case 3:
				return DefaultEnabledTypeEnum.AlwaysEnabled;

			case 4:
				return DefaultEnabledTypeEnum.InitSupported;

			case 5:
				return DefaultEnabledTypeEnum.ByApply;
		}
		return null;
	}

	public	static	DefaultEnabledTypeEnum getEnum(String str)
	{
		// valueOf matches the exact constant name, so "Unused_0" is accepted, while an unknown
		// name throws IllegalArgumentException.
		return valueOf(str);
	}

	public	boolean	above(DefaultEnabledTypeEnum obj)
	{
		return compareTo(obj) > 0;
	}

	public	boolean	below(DefaultEnabledTypeEnum obj)
	{
		return compareTo(obj) < 0;
	}


	public int index()
	{
		// Compares by name, so InitEnabled gives 0 and ByApply gives 4, one less than value().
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
			String[] enumValues = context.getResources().getStringArray(R.array.acc_defaultenabledtypeenum);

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
