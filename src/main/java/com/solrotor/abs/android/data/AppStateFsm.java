/*
 * Lists app states with a numeric value and a localized label. value() and getEnum(int) convert
 * between constants and ints, and index() finds a constant among the listed states, which leave
 * out Unused_0. toString(Context) picks the label from a string-array resource.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum AppStateFsm implements L10NEnum 
{
	Unused_0                               ( 0 ),
	New                                    ( 1 ),
	Testing                                ( 2 ),
	Online                                 ( 3 ),
	Offline                                ( 4 ),

	;

	/**
	 * Position of the label in the resource array; it equals ordinal() for every constant, so
	 * value() returns the same number.
	 */
	private int index;

	private AppStateFsm(int index) 
	{
		this.index = index;
	}

	/**
	 * Plain constants with no value or label of their own.
	 */
	public static enum Action 
	{
		SwitchTest,
		SwitchOn,
		SwitchOff,
		ReNew,
		;
	}       

	//----------------------------------------
	// Super Map
	//----------------------------------------
	public int value()
	{
		return ordinal();
	}    

	public static AppStateFsm getEnum(int value) 
	{
		switch (value) 
		{
		case 1: return New;
		case 2: return Testing;
		case 3: return Online;
		case 4: return Offline;
		}
		// Reached for 0 and for any unknown value, so this lookup never returns Unused_0.
		return null;
	}    

	public static AppStateFsm getEnum(String name)
	{
		return AppStateFsm.valueOf(name);
	}    

	public boolean above(AppStateFsm ref) 
	{
		return compareTo(ref) > 0;
	}

	public boolean below(AppStateFsm ref)
	{
		return compareTo(ref) < 0; 
	}		


	//----------------------------------------
	// Localization
	//----------------------------------------
	private static AppStateFsm[] allEnums = {
		New                                    ,
		Testing                                ,
		Online                                 ,
		Offline                                ,
	};

	public static AppStateFsm[] getAllEnums()
	{
		return allEnums;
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

		// Reached only for Unused_0, the one constant not in allEnums; for Online the loop returns
		// 2.
		throw new RuntimeException( "can't find enum index..." );
	}		

	public String toString(Context c)
	{
		try
		{
			String[] s = c.getResources().getStringArray( R.array.abs_appstatefsm );
			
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
