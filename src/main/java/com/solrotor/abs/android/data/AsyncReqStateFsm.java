/*
 * Lists the async request states Init, Processing, Completed, Failed, PartialFailed and Cancelled,
 * with int codes 1 to 6 and localized labels. above() and below() rank states by declaration
 * order, and labels come from a string-array resource.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum AsyncReqStateFsm implements L10NEnum 
{
	Unused_0                               ( 0 ),
	Init                                   ( 1 ),
	Processing                             ( 2 ),
	Completed                              ( 3 ),
	Failed                                 ( 4 ),
	PartialFailed                          ( 5 ),
	Cancelled                              ( 6 ),

	;

	private int index;

	private AsyncReqStateFsm(int index) 
	{
		this.index = index;
	}

	/**
	 * These constants carry no code or label and are not tied to any state here.
	 */
	public static enum Action 
	{
		Start,
		TransientFail,
		Success,
		Fail,
		PartialFail,
		Cancel,
		;
	}       

	//----------------------------------------
	// Super Map
	//----------------------------------------
	public int value()
	{
		return ordinal();
	}    

	public static AsyncReqStateFsm getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return Init;
		case 2: return Processing;
		case 3: return Completed;
		case 4: return Failed;
		case 5: return PartialFailed;
		case 6: return Cancelled;
		}
		// Any code outside 1..6, including 0, returns null rather than Unused_0.
		return null;
	}    

	public static AsyncReqStateFsm getEnum(String name)
	{
		return AsyncReqStateFsm.valueOf(name);
	}    

	public boolean above(AsyncReqStateFsm ref) 
	{
		// Order follows declaration, so Failed.above(Completed) is true.
		return compareTo(ref) > 0;
	}

	public boolean below(AsyncReqStateFsm ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static AsyncReqStateFsm[] allEnums = {
		Init                                   ,
		Processing                             ,
		Completed                              ,
		Failed                                 ,
		PartialFailed                          ,
		Cancelled                              ,
	};

	public static AsyncReqStateFsm[] getAllEnums()
	{
		return allEnums;
	}    

	public int index()
	{
		// Searches allEnums by name in order; Cancelled is found at 5, one less than its value.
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
			String[] s = c.getResources().getStringArray( R.array.abs_asyncreqstatefsm );
			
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
			// Any failure in the lookup, such as a missing array or a null context, gives an empty
			// label.
			return "";
		}
	}		
	
	
}
