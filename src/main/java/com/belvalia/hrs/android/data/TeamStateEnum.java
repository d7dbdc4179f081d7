/*
 * Maps team state codes 1 and 2 to Active and Inactive, and gives each a localized label from a
 * string array resource. Unused_0 fills ordinal 0, so value() equals each state's code. allEnums
 * lists only the real states and is used by getAllEnums, getAllEnumLocalizedName and index().
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TeamStateEnum implements L10NEnum {
	Unused_0(0),
	/**
	 * Active
	 */
	Active(1),
	/**
	 * Inactive
	 */
	Inactive(2),
	;

	/**
	 * Leaves out Unused_0, so getAllEnumLocalizedName returns two labels, and index() gives Active
	 * 0 and Inactive 1.
	 */
	private static TeamStateEnum[] allEnums = {
			Active,
			Inactive,
	};

	private TeamStateEnum(int _index)
	{
		this.index = _index;
	}

	public static TeamStateEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] containers = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			containers[i] = allEnums[i].toString(context);
	    }

		return containers;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Returns the TeamStateEnum instance with a specified value
	 */
	public static TeamStateEnum getEnum(int _teamState) {
		TeamStateEnum result = null;

		// Codes other than 1 and 2, including 0, give null rather than Unused_0.
		switch(_teamState) {
		case 1:
			result = Active;
			break;
		case 2:
			result = Inactive;
			break;
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Returns the TeamStateEnum instance with a specified name
	 */

	public static TeamStateEnum getEnum(String _teamState) {
		return TeamStateEnum.valueOf(_teamState);
	}

	public boolean above(TeamStateEnum teamStateEnum) {
		return compareTo(teamStateEnum) > 0;
	}
	public boolean below(TeamStateEnum teamStateEnum) {
		return compareTo(teamStateEnum) < 0;
	}
	private int index;

	public int index() {
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
    public String toString(Context _context) {
		String str = "";
		try {
			String[] array = _context.getResources().getStringArray(R.array.hrs_teamstateenum);
			// Reads the array at the constructor index, for example array[2] for Inactive. Any
			// failure, such as an empty array, returns an empty string.
			str = (index < array.length) ? array[index] : array[0];
		} catch(Exception e) {}

		return str;
    }
}
