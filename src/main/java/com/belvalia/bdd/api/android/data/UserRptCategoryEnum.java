/*
 * Lists user report categories, converts them to and from numeric codes or names, and reads
 * localized labels from a string array; Unused_0 takes code 0 but is kept out of the shared list.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserRptCategoryEnum implements L10NEnum
{
	Unused_0(0),
  Advertisement(1),
  Offensive(2),
  SexualContent(3),
  Harassment(4),
  Violence(5),
  Others(6);

	private static UserRptCategoryEnum[] allEnums = { Advertisement, Offensive, SexualContent, Harassment, Violence, Others };

	private int index;

	private UserRptCategoryEnum(int index)
	{
		this.index = index;
	}

	public static UserRptCategoryEnum[] getAllEnums()
	{
		return allEnums;
	}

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

	/**
	 * Inverse of value(), which works because each ordinal equals the declared code; 0 or any code
	 * above 6 gives null.
	 */
	public static UserRptCategoryEnum getEnum(int value)
	{
		switch(value)
		{
		case 1: return Advertisement;
		case 2: return Offensive;
		case 3: return SexualContent;
		case 4: return Harassment;
		case 5: return Violence;
		case 6: return Others;
		default: return null;
		}
	}

	public static UserRptCategoryEnum getEnum(String value)
	{
		return valueOf(value);
	}

	public boolean above(UserRptCategoryEnum target)
	{
		return this.compareTo(target) > 0;
	}

	public boolean below(UserRptCategoryEnum target)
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

		// Reached only by Unused_0, the one constant missing from allEnums.
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context ctx)
	{
		try
		{
			// Indexes by the declared code, not by index(): Offensive reads element 2; past the
			// end it falls back to element 0, and an empty array or missing resource returns an
			// empty string.
			String[] elems = ctx.getResources().getStringArray(R.array.bdd_userrptcategoryenum);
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
