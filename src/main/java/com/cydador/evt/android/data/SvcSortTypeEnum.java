/*
 * Lists the ways a service result can be sorted, with Unused_0 as a placeholder at 0. allEnums
 * holds the three real choices for display. getAllEnumLocalizedName labels each of them through
 * toString(Context), which reads a string-array resource by value. getEnum(int) maps stored
 * numbers back to constants.
 */
package com.cydador.evt.android.data;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SvcSortTypeEnum implements L10NEnum{
	Unused_0(0),
    EventStartTime(1),
    CreateTime(2),
    LastUpdateTime(3);

        
    /**
     * Leaves out Unused_0, so pickers built from this array show only the real choices.
     */
    private static SvcSortTypeEnum[] allEnums = {
    	SvcSortTypeEnum.EventStartTime,
    	SvcSortTypeEnum.CreateTime,
    	SvcSortTypeEnum.LastUpdateTime,
    };
   
   
    private int value;

    SvcSortTypeEnum( int value ) {
        this.value = value;
    }
    public static SvcSortTypeEnum[] getAllEnums() {
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
    	String[] result = new String[allEnums.length];
    	
    	for(int i = 0; i < allEnums.length; i ++) {
    		result[i] = allEnums[i].toString(context);
    	}
    	return result;
    }
    
    /**
     * Matches the value field, because the constants are declared in order from 0 to 3.
     */
    public int value() {
        return ordinal();
    }
    public static SvcSortTypeEnum getEnum( int value ) {
    	switch(value) {
    	case 1:
    		return EventStartTime;
    	case 2:
    		return CreateTime;
    	case 3:
    		return LastUpdateTime;
    	}
    	// Returns null for 0 and for any number outside 1 to 3, so Unused_0 is never returned
    	// here.
    	return null;
    }
    public static SvcSortTypeEnum getEnum( String name ) {
        return valueOf( name );
    }
    public boolean above( SvcSortTypeEnum that ) {
        return this.compareTo( that ) > 0;
    }
    public boolean below( SvcSortTypeEnum that ) {
        return this.compareTo( that ) < 0;
    }

    /**
     * Gives the position within allEnums, which is value minus one: CreateTime gives 1. Unused_0
     * is not in the array, so it reaches the throw.
     */
    public int index(){
		for(int i = 0; i < allEnums.length; i ++) {
    		if(allEnums[i].name().equals(this.name())) {
    			return i;
    		}
    	}
		throw new RuntimeException("can't find enum index...");
	}
    
	// assume that localize string is implement at every java enum file
	@Override
	public String toString(Context context)
	{
		String result = "";
		
		try
		{
			// (1) get the string array from resource file
			String[] arrays = context.getResources().getStringArray(R.array.evt_svcsorttypeenum);
			
			// (2) using the enum original value as index to choose the localize string
			int index = this.value;
			
			if(index < arrays.length)
				result = arrays[index];
			else
				result = arrays[0];
			
			return result;
		}
		catch(Exception e)
		{
			return "";
		}
	}
    
}
