/*
 * Lists async item kinds, each with an int code and a localized name. Codes 1 and 2 round-trip
 * through value() and getEnum(int), and names come from a string-array resource indexed by the
 * constructor index.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum AsyncItemTypeEnum implements L10NEnum 
{
	Unused_0                               ( 0 ),
	EmpOid                                 ( 1 ),
	SheetOid                               ( 2 ),

	;

	private int index;

	private AsyncItemTypeEnum(int index) 
	{
		this.index = index;
	}

	//----------------------------------------
	// Super Map
	//----------------------------------------
	public int value()
	{
		// Ordinal equals the constructor index here, so SheetOid yields 2, which matches
		// getEnum(int).
		return ordinal();
	}    

	public static AsyncItemTypeEnum getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return EmpOid;
		case 2: return SheetOid;
		}
		return null;
	}    

	public static AsyncItemTypeEnum getEnum(String name)
	{
		// Throws IllegalArgumentException for an unknown name and NullPointerException for null,
		// as Enum.valueOf does.
		return AsyncItemTypeEnum.valueOf(name);
	}    

	public boolean above(AsyncItemTypeEnum ref) 
	{
		// Compares by declaration order: SheetOid is above EmpOid, and both are above Unused_0.
		return compareTo(ref) > 0;
	}

	public boolean below(AsyncItemTypeEnum ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static AsyncItemTypeEnum[] allEnums = {
		EmpOid                                 ,
		SheetOid                               ,
	};

	public static AsyncItemTypeEnum[] getAllEnums()
	{
		// Returns the shared array itself, so callers must not write into it.
		return allEnums;
	}    

	public static String[] getAllEnumLocalizedName(Context c)
	{
		String[] result = new String[allEnums.length];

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
			String[] s = c.getResources().getStringArray( R.array.abs_asyncitemtypeenum );
			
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
			// A missing resource or a null context ends here with an empty label rather than an
			// exception.
			return "";
		}
	}		
	
}
