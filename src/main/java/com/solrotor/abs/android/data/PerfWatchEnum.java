/*
 * Holds the two performance watch kinds, Perf and Size, with integer codes and localized labels,
 * and a code-0 placeholder keeps each code equal to its ordinal and to its label slot.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum PerfWatchEnum implements L10NEnum
{
	Unused_0(0),
	Perf(1),
	Size(2);

	private int index;
	private static PerfWatchEnum[] allEnums = { Perf, Size };
	public static PerfWatchEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	PerfWatchEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	/**
	 * Returns Perf for 1 and Size for 2, and anything else, including 0, gives null.
	 */
	public static  PerfWatchEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return Perf;
			case 2: return Size;
		}
		return null;
	}
	public static PerfWatchEnum getEnum(String name)
	{
		return valueOf(name);
	}
	public boolean above(PerfWatchEnum pwe) { return compareTo(pwe) > 0; }
	/**
	 * Both comparisons are strict, so Perf.below(Perf) is false, as is Perf.above(Perf).
	 */
	public boolean below(PerfWatchEnum pwe) { return compareTo(pwe) < 0; }
	public int index()
	{
		for(int i=0; i<allEnums.length; i++){
			if(allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(Context c)
	{
		try{
			final String[] names = c.getResources().getStringArray(R.array.abs_perfwatchenum);
			// Size reads names[2], so a two-entry array shows names[0] for it.
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
