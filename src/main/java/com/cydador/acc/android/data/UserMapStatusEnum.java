/*
 * Enumeration of map statuses with localized labels. Each constant's constructor number equals its
 * declaration position, so value() and getEnum(int) convert between constants and the numbers 1 to
 * 3. Unused_0 holds position 0 and is excluded from allEnums, which drives index() and the
 * localized-name list.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserMapStatusEnum implements L10NEnum
{
	Unused_0(0),
	ExistingMember(1),
	ExistingUser(2),
	NotExists(3);

	/**
	 * Contains the real statuses only; getAllEnums returns this array itself, not a copy.
	 */
	private static UserMapStatusEnum[] allEnums = { 
		UserMapStatusEnum.ExistingMember,
		UserMapStatusEnum.ExistingUser,
		UserMapStatusEnum.NotExists
		};
	
	public static UserMapStatusEnum[] getAllEnums()
	{
		return allEnums;
	} 

	/**
	 * The result runs parallel to allEnums, so entry i is the label of the constant whose index()
	 * is i. For example, entry 0 belongs to ExistingMember.
	 */
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] allEnumLocalizedName = new String[allEnums.length];
		
		for (int i = 0; i < allEnums.length; i++)
			allEnumLocalizedName[i] = allEnums[i].toString(context);
		
		return allEnumLocalizedName;
	} 
	private UserMapStatusEnum(int index)
	{
		this.index = index;
	}

	public int value()
	{
		return this.ordinal();
	}

	/**
	 * Any value other than 1 to 3, including 0, returns null.
	 */
	public static UserMapStatusEnum getEnum(int value)
	{
		switch (value)
		{
			case 1:
				return ExistingMember;
			case 2:
				return ExistingUser;
			case 3:
				return NotExists;

			default:
				return null;
		}
	}

	public static UserMapStatusEnum getEnum(String strVal)
	{
		return valueOf(strVal);
	}

	/**
	 * Uses declaration order; for example, NotExists.above(ExistingUser) is true because 3 > 2.
	 */
	public boolean above(UserMapStatusEnum type)
	{
		return this.compareTo(type) > 0;
	}

	public boolean below(UserMapStatusEnum type)
	{
		return this.compareTo(type) < 0;
	}

	/**
	 * Matches by name, giving 0 to 2, which is one less than value(). Unused_0 is absent and
	 * throws.
	 */
	public int index()
	{
		for (int i = 0; i < allEnums.length; i++)
		{
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	private int index;

	/**
	 * Indexes the string array by the constructor number, so ExistingMember reads element 1. A
	 * number past the end falls back to element 0, and any exception, such as a missing resource
	 * or an empty array, returns "".
	 */
	@Override
	public String toString(Context context)
	{
		try
		{
			String[] nameArray = context.getResources().getStringArray(R.array.acc_usermapstatusenum);
			return index < nameArray.length ? nameArray[index] : nameArray[0];
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
