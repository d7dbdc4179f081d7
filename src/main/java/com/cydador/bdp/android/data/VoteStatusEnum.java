/*
 * Represents a voting state with integer codes 1 to 3 and localized labels drawn from a
 * string-array resource. Code 0 is a placeholder that getEnum(int) maps to null.
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum VoteStatusEnum implements L10NEnum
{
	Unused_0(0),
	Not_Invited(1),
	Not_Voted(2),
	Voted(3);

	private static VoteStatusEnum[] allEnums =
	{
		Not_Invited,
		Not_Voted,
		Voted,
	};

	public static VoteStatusEnum[] getAllEnums()
	{
		// Hands out the shared static array itself, so a caller that writes into it changes it for
		// every other caller.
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

	public static VoteStatusEnum getEnum(int value)
	{
		switch(value)
		{
			case 1:
				return Not_Invited;

			case 2:
				return Not_Voted;

			case 3:
				return Voted;
		}

		return null;
	}

	public static VoteStatusEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public boolean above(VoteStatusEnum value)
	{
		// Compares declaration order, so Voted is above Not_Voted and Unused_0 is below every
		// other constant.
		return compareTo(value) > 0;
	}

	public boolean below(VoteStatusEnum value)
	{
		return compareTo(value) < 0;
	}

	private int index;

	VoteStatusEnum(int index)
	{
		this.index = index;
	}

	public int index()
	{
		// Linear scan by name. Voted gives 2, one less than its code.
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
			String[] texts = context.getResources().getStringArray(R.array.bdp_votestatusenum);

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
