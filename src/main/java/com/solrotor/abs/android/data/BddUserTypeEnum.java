/*
 * Lists the user types SkyAdmin, BddSysUser, User and Robot with int codes 1 to 4 and localized
 * labels. Codes map both ways through value() and getEnum(int), and declaration order decides
 * above() and below().
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum BddUserTypeEnum implements L10NEnum 
{
	Unused_0                               ( 0 ),
	SkyAdmin                               ( 1 ),
	BddSysUser                             ( 2 ),
	User                                   ( 3 ),
	Robot                                  ( 4 ),

	;

	/**
	 * Same number as the code from value(); it is also the label's position in the resource array.
	 */
	private int index;

	private BddUserTypeEnum(int index) 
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

	public static BddUserTypeEnum getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return SkyAdmin;
		case 2: return BddSysUser;
		case 3: return User;
		case 4: return Robot;
		}
		// Returns null for 0 and for any code outside 1..4.
		return null;
	}    

	public static BddUserTypeEnum getEnum(String name)
	{
		return BddUserTypeEnum.valueOf(name);
	}    

	public boolean above(BddUserTypeEnum ref) 
	{
		// Ranks by declaration: Robot.above(User) holds, and SkyAdmin is below the other three
		// listed types.
		return compareTo(ref) > 0;
	}

	public boolean below(BddUserTypeEnum ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static BddUserTypeEnum[] allEnums = {
		SkyAdmin                               ,
		BddSysUser                             ,
		User                                   ,
		Robot                                  ,
	};

	public static BddUserTypeEnum[] getAllEnums()
	{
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
				// Position in allEnums, one less than value(): User gives 2.
				return i;
			}
		}

		throw new RuntimeException( "can't find enum index..." );
	}		

	public String toString(Context c)
	{
		try
		{
			String[] s = c.getResources().getStringArray( R.array.abs_bddusertypeenum );
			
			if(index < s.length)
			{
				return s[index];
			}
			else
			{
				// Reached when the array has no slot at index, for example Robot's 4 in a
				// four-entry array.
				return s[0];
			}
		}
		catch(Exception e)
		{
			return "";
		}
	}		
	
}
