/*
 * Defines the selectable UI themes as numbered constants with localized names from
 * R.array.acc_uithemeenum. The number and ordinal coincide, and allEnums lists the five real
 * themes in order. getAllEnumLocalizedName and index() both follow that list.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UiThemeEnum implements com.ralvovo.ama.data.L10NEnum
{
	/**
	 * Placeholder for number 0; it is not in allEnums, getEnum(int) gives null for 0, and index()
	 * throws for it.
	 */
	Unused_0(0),
	
	/**
	 * Default theme
	 */
	Default(1),
	
	/**
	 * Dark theme
	 */
	Dark(2),
	
	/**
	 * Pink Lady theme
	 */
	PinkLady(3),
	
	/**
	 * Wasabi Green theme
	 */
	WasabiGreen(4),
	
	/**
	 * Default theme
	 */
	Default_2(5),
	
	;
	
	/**
	 * Shared array returned as is by getAllEnums; position i here is also position i in
	 * getAllEnumLocalizedName's result.
	 */
	private static UiThemeEnum[] allEnums =
	{
		UiThemeEnum.Default,
		UiThemeEnum.Dark,
		UiThemeEnum.PinkLady,
		UiThemeEnum.WasabiGreen,
		UiThemeEnum.Default_2,
	};
	
	private int index;

	UiThemeEnum(int index)
	{
		this.index = index;
	}
	
	public static UiThemeEnum[] getAllEnums()
	{
		return allEnums;
	}
	/**
	 * result[i] is the label of allEnums[i], e.g. result[1] is Dark's label.
	 */
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] result = new String[allEnums.length];
		
		for (int idx=0; idx < allEnums.length; idx++)
		{
			result[idx] = allEnums[idx].toString(context);
		}
		
		return result;
	}
	
	public int value()
	{
		return ordinal();
	}
	/**
	 * Numbers outside 1 to 5 give null.
	 */
	public static UiThemeEnum getEnum(int value)
	{
		switch (value)
		{
			case 1:
				return UiThemeEnum.Default;
			case 2:
				return UiThemeEnum.Dark;
			case 3:
				return UiThemeEnum.PinkLady;
			case 4:
				return UiThemeEnum.WasabiGreen;
			case 5:
				return UiThemeEnum.Default_2;
			default:
				return null;
		}
	}

	public static UiThemeEnum getEnum(String value)
	{
		return valueOf(value);
	}
	
	public boolean above(UiThemeEnum e)
	{
		return compareTo(e) > 0;
	}
	
	public boolean below(UiThemeEnum e)
	{
		return compareTo(e) < 0;
	}
	
	/**
	 * Position in allEnums, one below the number, e.g. Default gives 0 and Default_2 gives 4.
	 */
	public int index()
	{
		for (int i=0; i < allEnums.length; i++)
		{
			if (allEnums[i].name().equals(name()))
				return i;
		}
		
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Reads values[number], e.g. WasabiGreen reads values[4]; a short array falls back to
	 * values[0], and any failure returns an empty string.
	 */
	public String toString(Context context)
	{
		try
		{
			String[] values = context.getResources().getStringArray(R.array.acc_uithemeenum);
			
			if (index < values.length)
				return values[index];
			else
				return values[0];
		}
		catch (Exception ex)
		{
			return "";
		}
	}
}
