/*
 * Converts money precision settings between integer codes, constant names and localized labels.
 * Each constant's constructor code equals its ordinal, so value() and getEnum(int) undo each other
 * for Dollar and Dime, and getAllEnums and getAllEnumLocalizedName share one array order.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum MoneyPrecisionEnum implements L10NEnum
{
	Unused_0(0),
	Dollar(1),
	Dime(2);

	private int index;
	private static MoneyPrecisionEnum[] allEnums = { Dollar, Dime };
	public static MoneyPrecisionEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	MoneyPrecisionEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  MoneyPrecisionEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return Dollar;
			case 2: return Dime;
		}
		return null;
	}
	public static MoneyPrecisionEnum getEnum(String name)
	{
		// Enum.valueOf matches the exact, case-sensitive constant name, and it throws
		// IllegalArgumentException for an unknown name and NullPointerException for null.
		return valueOf(name);
	}
	public boolean above(MoneyPrecisionEnum mpe) { return compareTo(mpe) > 0; }
	public boolean below(MoneyPrecisionEnum mpe) { return compareTo(mpe) < 0; }
	public int index()
	{
		for(int i=0; i<allEnums.length; i++){
			if(allEnums[i].name().equals(this.name()))
				return i;
		}
		// Reached only for Unused_0, the one constant missing from allEnums.
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(Context c)
	{
		try{
			final String[] names = c.getResources().getStringArray(R.array.abs_moneyprecisionenum);
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
