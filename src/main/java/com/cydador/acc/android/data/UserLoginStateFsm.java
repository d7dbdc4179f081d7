/*
 * Enumeration of login states with localized labels. Each constant's constructor number equals its
 * declaration position, so value() and getEnum(int) convert between constants and the numbers 1 to
 * 5. Unused_0 fills position 0 and is left out of allEnums. index() gives a constant's position in
 * allEnums, while toString(Context) chooses a label from a string-array resource by the
 * constructor number.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserLoginStateFsm implements L10NEnum
{
	Unused_0(0),
	New(1),
	Active(2),
	PwdExpired(3),
	Inactive(4),
	Abandoned(5);

	/**
	 * Holds the real states only. getAllEnums hands out this same array object, so changes made
	 * through it affect index().
	 */
	private static UserLoginStateFsm[] allEnums = { 
		UserLoginStateFsm.New,
		UserLoginStateFsm.Active,
		UserLoginStateFsm.PwdExpired,
		UserLoginStateFsm.Inactive,
		UserLoginStateFsm.Abandoned
		};
	
	public static UserLoginStateFsm[] getAllEnums()
	{
		return allEnums;
	} 

	private UserLoginStateFsm(int index)
	{
		this.index = index;
	}

	public int value()
	{
		return this.ordinal();
	}

	/**
	 * Any value other than 1 to 5, including 0, returns null rather than throwing.
	 */
	public static UserLoginStateFsm getEnum(int value)
	{
		switch (value)
		{
			case 1:
				return New;
			case 2:
				return Active;
			case 3:
				return PwdExpired;
			case 4:
				return Inactive;
			case 5:
				return Abandoned;

			default:
				return null;
		}
	}

	/**
	 * Relies on Enum.valueOf: an unknown name throws IllegalArgumentException, and null throws
	 * NullPointerException.
	 */
	public static UserLoginStateFsm getEnum(String strVal)
	{
		return valueOf(strVal);
	}

	/**
	 * Compares by declaration order; for example, Inactive.above(Active) is true because 4 > 2.
	 */
	public boolean above(UserLoginStateFsm type)
	{
		return this.compareTo(type) > 0;
	}

	public boolean below(UserLoginStateFsm type)
	{
		return this.compareTo(type) < 0;
	}

	/**
	 * Matches by name against allEnums, so New gives 0 and Abandoned gives 4, one less than
	 * value(). Unused_0 is not in the array and reaches the throw.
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

                    public static enum Action
                    {
                        Activate,ExpirePwd,ResetPwd,Deactivate,Abandon
                    }

	private int index;

	/**
	 * Uses the constructor number, so New reads element 1 of the array rather than element index()
	 * = 0. A number past the end falls back to element 0. Any exception, such as a missing
	 * resource or an empty array, yields "".
	 */
	@Override
	public String toString(Context context)
	{
		try
		{
			String[] nameArray = context.getResources().getStringArray(R.array.acc_userloginstatefsm);
			return index < nameArray.length ? nameArray[index] : nameArray[0];
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
