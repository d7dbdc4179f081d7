/*
 * Converts plan states between integer codes, names and localized labels. Codes 1 to 6 run Active,
 * AlwaysActive, Warning, Locked, WarningMember, WarningQuota, so above and below compare states by
 * that list order: Locked.above(Warning) is true.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum PlanStateEnum implements L10NEnum
{
	Unused_0(0),
	Active(1),
	AlwaysActive(2),
	Warning(3),
	Locked(4),
	WarningMember(5),
    WarningQuota(6);

	private int index;
	/**
	 * The placeholder is left out, so index() gives 0 to 5 while value() gives 1 to 6, and
	 * WarningQuota has index() 5 and value() 6.
	 */
	private static PlanStateEnum[] allEnums = { Active, AlwaysActive, Warning, Locked, WarningMember, WarningQuota };
	public static PlanStateEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	PlanStateEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  PlanStateEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return Active;
			case 2: return AlwaysActive;
			case 3: return Warning;
			case 4: return Locked;
			case 5: return WarningMember;
			case 6: return WarningQuota;
		}
		// Null for 0, for negatives and for codes above 6.
		return null;
	}
	public static PlanStateEnum getEnum(String name)
	{
		return valueOf(name);
	}
	public boolean above(PlanStateEnum pse) { return compareTo(pse) > 0; }
	public boolean below(PlanStateEnum pse) { return compareTo(pse) < 0; }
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
			final String[] names = c.getResources().getStringArray(R.array.abs_planstateenum);
			// WarningQuota reads slot 6, so the resource array needs seven entries or it falls
			// back to names[0].
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
