/*
 * Lists brand types with int codes 1 to 3 and localized labels read from a string-array resource.
 * The constructor index, the ordinal and the code agree, so value() and getEnum(int) round-trip
 * for every constant except Unused_0.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum BrandTypeEnum implements L10NEnum 
{
	Unused_0                               ( 0 ),
	BelvaLia                                ( 1 ),
	WorkDo                                 ( 2 ),
	Both                                   ( 3 ),

	;

	private int index;

	private BrandTypeEnum(int index) 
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

	public static BrandTypeEnum getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return BelvaLia;
		case 2: return WorkDo;
		case 3: return Both;
		}
		// No match returns null, and so does 0 for Unused_0.
		return null;
	}    

	public static BrandTypeEnum getEnum(String name)
	{
		// Needs the exact constant name; anything else throws from valueOf.
		return BrandTypeEnum.valueOf(name);
	}    

	public boolean above(BrandTypeEnum ref) 
	{
		return compareTo(ref) > 0;
	}

	public boolean below(BrandTypeEnum ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static BrandTypeEnum[] allEnums = {
		BelvaLia                                ,
		WorkDo                                 ,
		Both                                   ,
	};

	public static BrandTypeEnum[] getAllEnums()
	{
		// Returns the same array instance on each call, listing the three brand types without
		// Unused_0.
		return allEnums;
	}    

	public static String[] getAllEnumLocalizedName(Context c)
	{
		String[] result = new String[allEnums.length];

		// Builds the labels in allEnums order, so result[2] is the label for Both.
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
			String[] s = c.getResources().getStringArray( R.array.abs_brandtypeenum );
			
			if(index < s.length)
			{
				// Indexed by the constructor index, so Both reads s[3] while its index() is 2.
				return s[index];
			}
			else
			{
				return s[0];
			}
		}
		catch(Exception e)
		{
			return "";
		}
	}		
	
}
