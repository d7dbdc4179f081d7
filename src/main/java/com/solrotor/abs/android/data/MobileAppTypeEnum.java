/*
 * Maps integer codes and names to mobile app type constants and gives each a localized label from
 * a string-array resource. Codes 1 to 3 round-trip through getEnum(int) and value(), and the
 * code-0 placeholder is kept out of allEnums, so label lists skip it.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum MobileAppTypeEnum implements L10NEnum
{
	Unused_0(0),
	CoreSvc(1),
	Embedded(2),
	Native(3);

	private int index;
	/**
	 * Its order sets the index() results and the label order, so Native sits at index() 2 though
	 * value() gives 3.
	 */
	private static MobileAppTypeEnum[] allEnums = { CoreSvc, Embedded, Native };
	public static MobileAppTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	MobileAppTypeEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  MobileAppTypeEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return CoreSvc;
			case 2: return Embedded;
			case 3: return Native;
		}
		// Code 0 and any code not listed above land here, so Unused_0 is never returned.
		return null;
	}
	public static MobileAppTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}
	public boolean above(MobileAppTypeEnum mate) { return compareTo(mate) > 0; }
	public boolean below(MobileAppTypeEnum mate) { return compareTo(mate) < 0; }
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
			final String[] names = c.getResources().getStringArray(R.array.abs_mobileapptypeenum);
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
