/*
 * Lists the rules for displaying a user's name as integer-coded constants with localized labels. A
 * stored code goes in through getEnum(int), comes back out through value(), and turns into display
 * text through toString(Context), which reads a string-array resource at the constant's code.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum NameDispRuleEnum implements L10NEnum
{
	Unused_0(0),
	UserDispName(1),
	UserTeamName(2);

	private int index;
	/**
	 * Only the two real rules are listed, so UserDispName gets index() 0 and UserTeamName gets
	 * index() 1.
	 */
	private static NameDispRuleEnum[] allEnums = { UserDispName, UserTeamName };
	public static NameDispRuleEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	NameDispRuleEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  NameDispRuleEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return UserDispName;
			case 2: return UserTeamName;
		}
		// Unknown codes, including 0, give null rather than an exception, so callers have to check
		// the result.
		return null;
	}
	public static NameDispRuleEnum getEnum(String name)
	{
		return valueOf(name);
	}
	public boolean above(NameDispRuleEnum ndre) { return compareTo(ndre) > 0; }
	public boolean below(NameDispRuleEnum ndre) { return compareTo(ndre) < 0; }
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
			final String[] names = c.getResources().getStringArray(R.array.abs_namedispruleenum);
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
