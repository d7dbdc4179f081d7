/*
 * Names the orderings for a performance meter list as integer-coded constants with localized
 * labels. Codes come in through getEnum(int) and leave through value(), getAllEnumLocalizedName
 * produces labels in allEnums order, and index() maps a chosen constant back to its position in
 * that list.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum PerfMeterOrderByEnum implements L10NEnum
{
	Unused_0(0),
	MeterName(1),
	TotalCount(2),
	TotalAvgTime(3),
	TotalAvgCpuTime(4);

	private int index;
	private static PerfMeterOrderByEnum[] allEnums = { MeterName, TotalCount, TotalAvgTime, TotalAvgCpuTime };
	public static PerfMeterOrderByEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	PerfMeterOrderByEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		// The ordinal matches the constructor code for every constant here, so TotalAvgTime
		// returns 3.
		return ordinal();
	}
	public static  PerfMeterOrderByEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return MeterName;
			case 2: return TotalCount;
			case 3: return TotalAvgTime;
			case 4: return TotalAvgCpuTime;
		}
		return null;
	}
	public static PerfMeterOrderByEnum getEnum(String name)
	{
		return valueOf(name);
	}
	public boolean above(PerfMeterOrderByEnum pmobe) { return compareTo(pmobe) > 0; }
	public boolean below(PerfMeterOrderByEnum pmobe) { return compareTo(pmobe) < 0; }
	public int index()
	{
		for(int i=0; i<allEnums.length; i++){
			if(allEnums[i].name().equals(this.name()))
				return i;
		}
		// Thrown only for Unused_0, which getEnum(int) never returns but getEnum(String) or
		// values() can.
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(Context c)
	{
		try{
			final String[] names = c.getResources().getStringArray(R.array.abs_perfmeterorderbyenum);
			// Code 4 for TotalAvgCpuTime needs a five-entry array, and any thrown exception
			// returns an empty label.
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
