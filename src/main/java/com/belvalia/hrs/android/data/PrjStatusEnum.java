/*
 * Maps stored integer codes for project status to enum constants and to localized labels from a
 * string-array resource. Unused_0 fills code 0 and is kept out of allEnums and getEnum(int), so
 * list-based lookups cover only Enable, Disable and Deleted.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PrjStatusEnum implements L10NEnum {
	Unused_0(0),
	Enable(1),
	Disable(2),
	Deleted(3);

	/**
	 * Positions here are one less than value(); for example, Deleted is at 2 here but has value 3.
	 */
	private static PrjStatusEnum[] allEnums = { Enable, Disable, Deleted };

	private int index;

	PrjStatusEnum(int index)
	{
		this.index = index;
	}

	public static PrjStatusEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] allLocalizedNames = new String[PrjStatusEnum.allEnums.length];
		for (int i = 0; i < PrjStatusEnum.allEnums.length; i++) {
			allLocalizedNames[i] = PrjStatusEnum.allEnums[i].toString(context);
		}

		return allLocalizedNames;
	}

	public int value() {
		// The ordinal matches the constructor index only while the constants stay in code order.
		return this.ordinal();
	}

	public static PrjStatusEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return Enable;
		case 2:
			return Disable;
		case 3:
			return Deleted;
		}

		// Any code other than 1, 2 or 3 yields null.
		return null;        
	}

	public static PrjStatusEnum getEnum(String value)
	{
		return valueOf(value);
	}

	public boolean above(PrjStatusEnum value)
	{
		return (this.compareTo(value) > 0);
	}

	public boolean below(PrjStatusEnum value)
	{
		return (this.compareTo(value) < 0);
	}

	public int index()
	{
		for (int i = 0; i < PrjStatusEnum.allEnums.length; i++) {
			if (PrjStatusEnum.allEnums[i].name().equals(name())) return i;
		}

		// Reached only for Unused_0, which allEnums omits.
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context)
	{
		String[] allLocalizedNames;
		try {
			allLocalizedNames = context.getResources().getStringArray(R.array.hrs_prjstatusenum);

			// An index past the resource array's end falls back to entry 0; for example, Deleted
			// (3) with a two-entry array gets entry 0.
			if (this.index < allLocalizedNames.length)
				return allLocalizedNames[this.index];
			else            
				return allLocalizedNames[0];
		} catch (Exception e) {            
			// Lookup failures give an empty string rather than propagating.
			return "";         
		}
	}
}
