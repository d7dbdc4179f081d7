/*
 * Defines tenant user states as numbered constants with localized labels, following the same
 * number, ordinal and resource-array pattern as the other enums. The nested Action enum names
 * NotifySucceed and NotifyFail, but no transitions are coded here. There is no
 * getAllEnumLocalizedName, so labels are fetched one state at a time with toString(Context).
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantUserStateFsm implements com.ralvovo.ama.data.L10NEnum
{
	/**
	 * Placeholder for number 0; excluded from allEnums, so getEnum(int) returns null for 0 and
	 * index() throws for it.
	 */
	Unused_0(0),
	
	/**
	 * New tenant user
	 */
	New(1),
	
	/**
	 * Tenant user is activated
	 */
	Active(2),
	
	/**
	 * Placeholder that keeps NotifyFailed's ordinal at 4; getEnum(3) returns null and index()
	 * throws for it.
	 */
	Unused_3(3),
	
	/**
	 * Notify tenant user failed
	 */
	NotifyFailed(4),
	
	;
	
	public enum Action
	{
		NotifySucceed,
		NotifyFail,
		;
	}
	
	private static TenantUserStateFsm[] allEnums =
	{
		TenantUserStateFsm.New,
		TenantUserStateFsm.Active,
		TenantUserStateFsm.NotifyFailed,
	};
	
	private int index;

	TenantUserStateFsm(int index)
	{
		this.index = index;
	}
	
	public static TenantUserStateFsm[] getAllEnums()
	{
		return allEnums;
	}

	
	/**
	 * Ordinal equals the constructor number because the placeholders fill the gaps, e.g.
	 * NotifyFailed gives 4.
	 */
	public int value()
	{
		return ordinal();
	}
	public static TenantUserStateFsm getEnum(int value)
	{
		switch (value)
		{
			case 1:
				return TenantUserStateFsm.New;
			case 2:
				return TenantUserStateFsm.Active;
			case 4:
				return TenantUserStateFsm.NotifyFailed;
			default:
				return null;
		}
	}

	public static TenantUserStateFsm getEnum(String value)
	{
		return valueOf(value);
	}
	
	public boolean above(TenantUserStateFsm e)
	{
		return compareTo(e) > 0;
	}
	
	public boolean below(TenantUserStateFsm e)
	{
		return compareTo(e) < 0;
	}
	
	/**
	 * Position in allEnums, which skips the placeholders, e.g. NotifyFailed gives 2 even though
	 * its number is 4.
	 */
	public int index()
	{
		for (int i=0; i < allEnums.length; i++)
		{
			if (allEnums[i].name().equals(name()))
			{
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Uses the number, not index(), e.g. NotifyFailed reads values[4], so the array needs at least
	 * five entries or the label falls back to values[0].
	 */
	public String toString(Context context)
	{
		try
		{
			String[] values = context.getResources().getStringArray(R.array.acc_tenantuserstatefsm);
			
			if (index < values.length)
			{
				return values[index];
			}
			else
			{
				return values[0];
			}
		}
		catch (Exception ex)
		{
			return "";
		}
	}
}
