/*
 * Lists browser types with int codes 1 to 5 and localized names. Callers can convert codes and
 * names to constants and rank types by declaration order. They can also fetch one label, or the
 * whole list without Unused_0, from a string-array resource.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum BrowserTypeEnum implements L10NEnum 
{
	Unused_0                               ( 0 ),
	IE                                     ( 1 ),
	Edge                                   ( 2 ),
	Chrome                                 ( 3 ),
	FireFox                                ( 4 ),
	Safari                                 ( 5 ),

	;

	/**
	 * Set by the constructor and equal to ordinal(); it selects the label in toString(Context).
	 */
	private int index;

	private BrowserTypeEnum(int index) 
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

	public static BrowserTypeEnum getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return IE;
		case 2: return Edge;
		case 3: return Chrome;
		case 4: return FireFox;
		case 5: return Safari;
		}
		// Codes outside 1..5, including 0, come back as null.
		return null;
	}    

	public static BrowserTypeEnum getEnum(String name)
	{
		return BrowserTypeEnum.valueOf(name);
	}    

	public boolean above(BrowserTypeEnum ref) 
	{
		// Safari is above every other constant, because it is declared last.
		return compareTo(ref) > 0;
	}

	public boolean below(BrowserTypeEnum ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static BrowserTypeEnum[] allEnums = {
		IE                                     ,
		Edge                                   ,
		Chrome                                 ,
		FireFox                                ,
		Safari                                 ,
	};

	public static BrowserTypeEnum[] getAllEnums()
	{
		return allEnums;
	}    

	public static String[] getAllEnumLocalizedName(Context c)
	{
		String[] result = new String[allEnums.length];

		// The output has five labels, one per listed browser, in the same order as allEnums.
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

		// Thrown only for Unused_0; FireFox returns 3 from the loop.
		throw new RuntimeException( "can't find enum index..." );
	}		

	public String toString(Context c)
	{
		try
		{
			String[] s = c.getResources().getStringArray( R.array.abs_browsertypeenum );
			
			if(index < s.length)
			{
				return s[index];
			}
			else
			{
				return s[0];
			}
		}
		catch(Exception e)
		{
			// Any failure reading the array, including a null context, gives an empty label.
			return "";
		}
	}		
	
}
