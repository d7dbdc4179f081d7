/*
 * Lists app variants with a numeric value and a localized label read from a string-array resource.
 * getEnum(int) turns 1 or 2 back into a constant, and getAllEnumLocalizedName gives the labels for
 * Generic and China in allEnums order.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum AppVariantEnum implements L10NEnum 
{
	Unused_0                               ( 0 ),
	Generic                                ( 1 ),
	China                                  ( 2 ),

	;

	private int index;

	private AppVariantEnum(int index) 
	{
		this.index = index;
	}

	//----------------------------------------
	// Super Map
	//----------------------------------------
	public int value()
	{
		return ordinal();
	}    

	public static AppVariantEnum getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return Generic;
		case 2: return China;
		}
		// 0 and every other number outside 1..2 give null, so callers must handle a missing
		// variant.
		return null;
	}    

	public static AppVariantEnum getEnum(String name)
	{
		return AppVariantEnum.valueOf(name);
	}    

	public boolean above(AppVariantEnum ref) 
	{
		return compareTo(ref) > 0;
	}

	public boolean below(AppVariantEnum ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static AppVariantEnum[] allEnums = {
		Generic                                ,
		China                                  ,
	};

	public static AppVariantEnum[] getAllEnums()
	{
		return allEnums;
	}    

	public static String[] getAllEnumLocalizedName(Context c)
	{
		String[] result = new String[allEnums.length];

		// Result slot i holds the label of allEnums[i], so Generic lands at 0 and China at 1.
		for( int i = 0 ; i < allEnums.length ; i++ )
		{
			result[i] = allEnums[i].toString( c );
		}

		return result;
	}

	public int index()
	{
		for(int i = 0; i < allEnums.length; i++)
		{
			if( allEnums[i].name().equals( name() ) ) 
			{
				return i;
			}
		}

		throw new RuntimeException( "can't find enum index..." );
	}		

	public String toString(Context c)
	{
		try
		{
			String[] s = c.getResources().getStringArray( R.array.abs_appvariantenum );
			
			// Uses the constructor index, not index(): China reads s[2], while index() gives 1.
			if(index < s.length)
			{
				return s[index];
			}
			else
			{
				// An array shorter than the index falls back to its first entry instead of
				// throwing.
				return s[0];
			}
		}
		catch(Exception e)
		{
			return "";
		}
	}		
	
}
