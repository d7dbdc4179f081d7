/*
 * Converts group limits, None with code 1 and ManageMember with code 2, between codes, names and
 * labels from the acc_grouplimitenum string array. Unused_0 holds ordinal 0 so value() equals the
 * constructor code, and allEnums, which omits it, fixes the order of index() and
 * getAllEnumLocalizedName.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GroupLimitEnum implements L10NEnum
{
	Unused_0(0),
	/**
	 * 無
	 */
	None(1),
	/**
	 * 成員管理
	 */
	ManageMember(2)
	;

	//////////////////////////////////////////////////////////////////////////

	private	static	GroupLimitEnum[]	allEnums = new GroupLimitEnum[]{
		None,
		ManageMember,
	};

	/**
	 * The number passed here is the label position in the resource array, and because it matches
	 * the ordinal it is also the code.
	 */
	private GroupLimitEnum(int index){ this.index = index; }

	private	int	index;

	public	static	GroupLimitEnum[] getAllEnums()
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

	public static GroupLimitEnum getEnum(int value)
	{
		switch (value) {
			case 1:
				return GroupLimitEnum.None;

			case 2:
				return GroupLimitEnum.ManageMember;
		}
		return null;
	}

	public	static	GroupLimitEnum getEnum(String str)
	{
		return valueOf(str);
	}

	/**
	 * Compares declaration order, so ManageMember.above(None) and None.below(ManageMember) are
	 * both true.
	 */
	public	boolean	above(GroupLimitEnum obj)
	{
		return compareTo(obj) > 0;
	}

	public	boolean	below(GroupLimitEnum obj)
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
			String[] enumValues = context.getResources().getStringArray(R.array.acc_grouplimitenum);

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
