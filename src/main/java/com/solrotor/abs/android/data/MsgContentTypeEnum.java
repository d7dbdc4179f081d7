/*
 * Holds the message content type codes, turning stored integers into constants and constants into
 * localized labels. getAllEnumLocalizedName walks allEnums and calls toString(Context) on each, so
 * the returned labels line up with getAllEnums by position.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum MsgContentTypeEnum implements L10NEnum
{
	Unused_0(0),
	PlainText(1),
	Html(2);

	private int index;
	private static MsgContentTypeEnum[] allEnums = { PlainText, Html };
	public static MsgContentTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	MsgContentTypeEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  MsgContentTypeEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return PlainText;
			case 2: return Html;
		}
		return null;
	}
	public static MsgContentTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}
	/**
	 * Compares by declaration order, so Html.above(PlainText) is true and every real type is above
	 * Unused_0.
	 */
	public boolean above(MsgContentTypeEnum mcte) { return compareTo(mcte) > 0; }
	public boolean below(MsgContentTypeEnum mcte) { return compareTo(mcte) < 0; }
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
			final String[] names = c.getResources().getStringArray(R.array.abs_msgcontenttypeenum);
			// The array is indexed by constructor code, not by index(), so PlainText has code 1
			// and reads names[1], leaving slot 0 for the placeholder.
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
