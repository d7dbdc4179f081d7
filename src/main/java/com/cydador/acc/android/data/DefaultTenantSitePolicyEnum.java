/*
 * Converts the default tenant site policies, CurrentSite with code 1 and UserSite with code 2,
 * between codes, names and localized labels from the acc_defaulttenantsitepolicyenum string array.
 * Unused_0 occupies ordinal 0 so that value() and getEnum(int) agree on these codes, while
 * allEnums keeps it out of lists and index().
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DefaultTenantSitePolicyEnum implements L10NEnum
{
	Unused_0(0),
	CurrentSite(1),
	UserSite(2)
	;

	//////////////////////////////////////////////////////////////////////////

	private	static	DefaultTenantSitePolicyEnum[]	allEnums = new DefaultTenantSitePolicyEnum[]{
		CurrentSite,
		UserSite,
	};

	private DefaultTenantSitePolicyEnum(int index){ this.index = index; }

	private	int	index;

	public	static	DefaultTenantSitePolicyEnum[] getAllEnums()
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

	public static DefaultTenantSitePolicyEnum getEnum(int value)
	{
		switch (value) {
			case 1:
				return DefaultTenantSitePolicyEnum.CurrentSite;

			case 2:
				return DefaultTenantSitePolicyEnum.UserSite;
		}
		return null;
	}

	public	static	DefaultTenantSitePolicyEnum getEnum(String str)
	{
		return valueOf(str);
	}

	/**
	 * Orders by declaration, so UserSite.above(CurrentSite) is true and every real policy is above
	 * Unused_0; a null argument throws NullPointerException.
	 */
	public	boolean	above(DefaultTenantSitePolicyEnum obj)
	{
		return compareTo(obj) > 0;
	}

	public	boolean	below(DefaultTenantSitePolicyEnum obj)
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
			// Any exception during the lookup is swallowed and the method returns an empty string
			// instead of throwing.
			String[] enumValues = context.getResources().getStringArray(R.array.acc_defaulttenantsitepolicyenum);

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
