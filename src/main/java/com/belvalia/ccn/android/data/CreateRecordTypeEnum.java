package com.belvalia.ccn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Record type whose constant index is also its position in the localized name array.
 */
public enum CreateRecordTypeEnum implements L10NEnum
{
	/**
	 * Placeholder for 0 so that ordinal matches the numeric value; it is left out of values and
	 * getEnum.
	 */
	Unused_0(0),
	ClockIn(1),
	ClockOut(2),
	Both(3);
    
    /**
     * Holds only the usable constants, so index() for ClockIn is 0 while its value() is 1.
     */
    private static CreateRecordTypeEnum values[] = {
	    ClockIn,
	    ClockOut,
	    Both, 
    };

    // position in the localized name array
    private int index;

    CreateRecordTypeEnum(int index)
    {
	this.index = index;
    }
    
    /**
     * @return all enums except Unused_0
     */
    public static CreateRecordTypeEnum[] getAllEnums()
    {
    	return values;
    }
    
    /**
     * @param context
     * @return all enums name array
     */
    public static String[] getAllEnumLocalizedName(Context context)
    {
    	String[] result = new String[values.length];
    	
    	for (int i = 0; i < values.length; i++)
    	{
    	    result[i] = values[i].toString(context);
    	}
    	
    	return result;
    }

    /**
     * @return int value
     */
    public int value() 
    { 
	// The value is the ordinal, so the constant order must not change; Unused_0 keeps ClockIn at
	// 1.
	return ordinal();
    }

    /**
     * @param value int value
     * @return CreateRecordTypeEnum Enum
     */
    public static CreateRecordTypeEnum getEnum(int value)
    {
    	switch(value)
    	{
    		case 1: return ClockIn;
    		case 2: return ClockOut;
    		case 3: return Both;
    		// Any number outside 1 to 3, including 0, gives null instead of throwing.
    		default: return null;
    	}
    }    
    
    /**
     * @param actual string value
     * @return CreateRecordTypeEnum Enum
     */
    public static CreateRecordTypeEnum getEnum(String actual)
    {
		// valueOf throws on an unknown name and on null, unlike the int overload.
		return valueOf(actual);
    }
    
    /**
     * @param other wanted value
     * @return this enum is upper than wanted enum
     */
    public boolean above(CreateRecordTypeEnum other)
    {
	// Ordering follows declaration order, e.g. Both is above ClockIn.
	return (compareTo(other) > 0);
    }

    /**
     * @param other wanted value
     * @return this enum is below wanted enum
     */
    public boolean below(CreateRecordTypeEnum other)
    {
	return (compareTo(other) < 0); 
    }
    
    /**
     * @return enum index
     */
    public int index()
    {
	for (int i = 0; i < values.length; i++)
	{
	    if (values[i].name().equals(name()))
	    {
	    	return i;
	    }
	}
	
		// Reached only for Unused_0, which is not in values.
		throw new RuntimeException("can't find enum index...");
    }
    
    @Override
    public String toString(Context ctx)
    {
 		try
 		{
 			final Resources res = ctx.getResources();
 			final String[] raw = res.getStringArray(R.array.ccn_createrecordtypeenum);
 			
    		// Uses the constructor index, so ClockIn reads raw[1] while index() would return 0.
    		int index = this.index;
    		
    		if (index < raw.length)
    		{
    		    return raw[index];
    		}
    		
    		// Out-of-range indexes fall back to the first localized entry.
    		return raw[0];
 		}
 		catch(Exception e)
 		{
 		    // Any resource failure yields an empty label rather than an exception.
 		    return "";
 		}
     }
}
