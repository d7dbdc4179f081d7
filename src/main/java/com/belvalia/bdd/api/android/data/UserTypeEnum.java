/*
 * Defines the kinds of user account, converting them to and from numeric codes or names and
 * reading localized labels from a string array; Unused_0 takes code 0 and is left out of the
 * shared list and of getAllEnumLocalizedName.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * The user type
 */
public enum UserTypeEnum implements L10NEnum
{
	Unused_0 (0),

	/**
	 * SKY admin.
	 */
	SkyAdmin (1),
	/**
	 * BDD system user.
	 */
	BddSysUser (2),
	/**
	 * Normal user.
	 */
	User (3),
	/**
	 * (System) Robot account.
	 */
	Robot (4);

	private static UserTypeEnum[] allEnums = { SkyAdmin, BddSysUser, User, Robot };

	private int index;

	private UserTypeEnum(int index)
	{
		this.index = index;
	}

	public static UserTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	/**
	 * Builds one label per listed type in list order, four entries beginning with SkyAdmin.
	 */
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

	public static UserTypeEnum getEnum(int value)
	{
		switch(value)
		{
		case 1: return SkyAdmin;
		case 2: return BddSysUser;
		case 3: return User;
		case 4: return Robot;
		default: return null;
		}
	}

	public static UserTypeEnum getEnum(String value)
	{
		return valueOf(value);
	}

	/**
	 * Compares declaration order, so User.above(SkyAdmin) is true and Robot is above every other
	 * type.
	 */
	public boolean above(UserTypeEnum target)
	{
		return this.compareTo(target) > 0;
	}

	public boolean below(UserTypeEnum target)
	{
		return this.compareTo(target) < 0;
	}

	public int index()
	{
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
			// Reads by the declared code, so Robot reads element 4; an array of four or fewer
			// entries sends it to element 0.
			String[] elems = ctx.getResources().getStringArray(R.array.bdd_usertypeenum);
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
