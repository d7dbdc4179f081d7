/*
 * Maps integer codes 1 to 15 and constant names to tenant kinds, and supplies localized labels
 * read from a string-array resource. Code 0 is a placeholder kept out of the selectable list.
 * toString(Context) indexes the resource by the constructor code, while index() gives a position
 * in the selectable list.
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum
{
	Unused_0(0),
	General(1),
	ForWork(2),
	ForBuddy(3),
	ForFamily(4),
	ForFriend(5),
	ForSelf(6),
	ForAccount(7),
	WdRoot(8),
	WdGeneral(9),
	SdRoot(10),
	SdGeneral(11),
	ForBiz(12),
	OdRoot(13),
	OdGeneral(14),
	TempChat(15);

	/**
	 * Both index() and getAllEnumLocalizedName follow this order, so TempChat sits at position 14
	 * here.
	 */
	private static TenantTypeEnum[] allEnums =
	{
		General,
		ForWork,
		ForBuddy,
		ForFamily,
		ForFriend,
		ForSelf,
		ForAccount,
		WdRoot,
		WdGeneral,
		SdRoot,
		SdGeneral,
		ForBiz,
		OdRoot,
		OdGeneral,
		TempChat,
	};

	public static TenantTypeEnum[] getAllEnums()
	{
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
		// ordinal() matches the constructor code only while the constants stay declared in code
		// order 0, 1, 2 and so on.
		return ordinal();
	}

	public static TenantTypeEnum getEnum(int value)
	{
		switch(value)
		{
			case 1:
				return General;

			case 2:
				return ForWork;

			case 3:
				return ForBuddy;

			case 4:
				return ForFamily;

			case 5:
				return ForFriend;

			case 6:
				return ForSelf;

			case 7:
				return ForAccount;

			case 8:
				return WdRoot;

			case 9:
				return WdGeneral;

			case 10:
				return SdRoot;

			case 11:
				return SdGeneral;

			case 12:
				return ForBiz;

			case 13:
				return OdRoot;

			case 14:
				return OdGeneral;

			case 15:
				return TempChat;
		}

		return null;
	}

	public static TenantTypeEnum getEnum(String str)
	{
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null, whereas getEnum(int) returns null.
		return valueOf(str);
	}

	public boolean above(TenantTypeEnum value)
	{
		return compareTo(value) > 0;
	}

	public boolean below(TenantTypeEnum value)
	{
		return compareTo(value) < 0;
	}

	private int index;

	TenantTypeEnum(int index)
	{
		this.index = index;
	}

	public int index()
	{
		for(int i = 0; i < allEnums.length; i++)
		{
			if(allEnums[i].name().equals(name()))
				return i;
		}

		// Reached only by Unused_0, the one constant missing from the list.
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context)
	{
		try
		{
			String[] texts = context.getResources().getStringArray(R.array.bdp_tenanttypeenum);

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
