/*
 * Gives message channel types an integer code, a name lookup and a localized label. The stored
 * code drives both value() and the resource slot used for the label, while index() gives the
 * zero-based position in allEnums for list use.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum MsgTypeEnum implements L10NEnum
{
	Unused_0(0),
	Email(1),
	Sms(2),
	Mobile(3),
	Im(4);

	private int index;
	private static MsgTypeEnum[] allEnums = { Email, Sms, Mobile, Im };
	public static MsgTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	MsgTypeEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  MsgTypeEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return Email;
			case 2: return Sms;
			case 3: return Mobile;
			case 4: return Im;
		}
		return null;
	}
	public static MsgTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}
	public boolean above(MsgTypeEnum mte) { return compareTo(mte) > 0; }
	public boolean below(MsgTypeEnum mte) { return compareTo(mte) < 0; }
	/**
	 * Scans allEnums by name, so for Mobile it returns 2, one less than its code 3, and it throws
	 * for Unused_0.
	 */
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
			final String[] names = c.getResources().getStringArray(R.array.abs_msgtypeenum);
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			// Covers a null context, a missing resource and an empty array, where names[0] itself
			// throws.
			return "";
		}	
	}	

	
}
