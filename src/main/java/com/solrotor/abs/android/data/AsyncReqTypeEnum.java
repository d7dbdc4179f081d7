/*
 * Lists async request kinds with int codes 1 to 7 and localized names. getEnum converts codes or
 * names back to constants, and index() gives the position among the seven real kinds.
 * toString(Context) reads a label from a string-array resource, and getAllEnumLocalizedName builds
 * the full list of labels.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum AsyncReqTypeEnum implements L10NEnum 
{
	Unused_0                               ( 0 ),
	LeaveMonthStix                         ( 1 ),
	ContReqState                           ( 2 ),
	VacDuration                            ( 3 ),
	TransFeeDeduct                         ( 4 ),
	RegAuditRec                            ( 5 ),
	OtAuditRec                             ( 6 ),
	SheetCount                             ( 7 ),

	;

	/**
	 * Also serves as the position in the resource array; it matches ordinal() for every constant.
	 */
	private int index;

	private AsyncReqTypeEnum(int index) 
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

	public static AsyncReqTypeEnum getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return LeaveMonthStix;
		case 2: return ContReqState;
		case 3: return VacDuration;
		case 4: return TransFeeDeduct;
		case 5: return RegAuditRec;
		case 6: return OtAuditRec;
		case 7: return SheetCount;
		}
		// 0, negatives and codes above 7 all give null.
		return null;
	}    

	public static AsyncReqTypeEnum getEnum(String name)
	{
		return AsyncReqTypeEnum.valueOf(name);
	}    

	public boolean above(AsyncReqTypeEnum ref) 
	{
		// Ordering is by declaration, which matches the int codes.
		return compareTo(ref) > 0;
	}

	public boolean below(AsyncReqTypeEnum ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static AsyncReqTypeEnum[] allEnums = {
		LeaveMonthStix                         ,
		ContReqState                           ,
		VacDuration                            ,
		TransFeeDeduct                         ,
		RegAuditRec                            ,
		OtAuditRec                             ,
		SheetCount                             ,
	};

	public static AsyncReqTypeEnum[] getAllEnums()
	{
		return allEnums;
	}    

	public static String[] getAllEnumLocalizedName(Context c)
	{
		// Holds one label per entry of allEnums, so the result has seven items and leaves out
		// Unused_0.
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

		// Only Unused_0 can reach this, because it is the one constant not in allEnums.
		throw new RuntimeException( "can't find enum index..." );
	}		

	public String toString(Context c)
	{
		try
		{
			String[] s = c.getResources().getStringArray( R.array.abs_asyncreqtypeenum );
			
			// Worked example: SheetCount has index 7, so an eight-entry array returns s[7], while
			// a seven-entry one returns s[0].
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
			return "";
		}
	}		
	
}
