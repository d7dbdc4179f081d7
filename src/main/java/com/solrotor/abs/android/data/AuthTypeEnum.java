/*
 * Lists the auth types Acc and Acl with int codes 1 and 2 and localized labels from a string-array
 * resource. The codes, the ordinals and the resource positions coincide, while index() counts from
 * 0 over the two listed types.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum AuthTypeEnum implements L10NEnum 
{
	Unused_0                               ( 0 ),
	Acc                                    ( 1 ),
	Acl                                    ( 2 ),

	;

	private int index;

	private AuthTypeEnum(int index) 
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

	public static AuthTypeEnum getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return Acc;
		case 2: return Acl;
		}
		// Unused_0 is never returned; unknown codes give null.
		return null;
	}    

	public static AuthTypeEnum getEnum(String name)
	{
		return AuthTypeEnum.valueOf(name);
	}    

	public boolean above(AuthTypeEnum ref) 
	{
		return compareTo(ref) > 0;
	}

	public boolean below(AuthTypeEnum ref)
	{
		// True only when this type is declared before ref, for example Acc.below(Acl).
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static AuthTypeEnum[] allEnums = {
		Acc                                    ,
		Acl                                    ,
	};

	public static AuthTypeEnum[] getAllEnums()
	{
		return allEnums;
	}    

	public static String[] getAllEnumLocalizedName(Context c)
	{
		String[] result = new String[allEnums.length];

		for( int i = 0 ; i < allEnums.length ; i++ )
		{
			// Each label comes from toString(Context), so a failed lookup puts an empty string in
			// that slot.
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

		// Unused_0 is not in allEnums and so ends here; Acl returns 1.
		throw new RuntimeException( "can't find enum index..." );
	}		

	public String toString(Context c)
	{
		try
		{
			String[] s = c.getResources().getStringArray( R.array.abs_authtypeenum );
			
			if(index < s.length)
			{
				return s[index];
			}
			else
			{
				// Falls back to the first entry when the array is too short for the index.
				return s[0];
			}
		}
		catch(Exception e)
		{
			return "";
		}
	}		
	
}
