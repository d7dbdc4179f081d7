/*
 * Localizable state enum for day-shift action requests. Unused_0 takes ordinal 0, so each
 * constant's ordinal equals its index field, and value() round-trips through getEnum(int): Done
 * gives 2, and 2 gives Done. allEnums holds only the three real states and backs
 * getAllEnumLocalizedName and index().
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DayShiftActionReqStateEnum implements L10NEnum
{   
    Unused_0 ( 0 ),
    Init( 1 ),  Done( 2 ), Ingored( 3 );
    
	private static DayShiftActionReqStateEnum[] allEnums = new DayShiftActionReqStateEnum[]
    { DayShiftActionReqStateEnum.Init, DayShiftActionReqStateEnum.Done , DayShiftActionReqStateEnum.Ingored };
    
    private DayShiftActionReqStateEnum(int index)
    {
        this.index = index;
    }
    
    private int index;
    
    public static DayShiftActionReqStateEnum[] getAllEnums()
    {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context)
    {
        String[] result = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++)
        {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    public int value()
    {
        return ordinal();
    }

    /**
     * Only 1 to 3 map to constants; 0 and every other number return null, so Unused_0 never comes
     * out of this method.
     */
    public static DayShiftActionReqStateEnum getEnum(int index)
    {
  	  switch(index)
        {
            case 1 : return Init;
            case 2 : return Done;
            case 3 : return Ingored;
        }

        return null;
    }

    public static DayShiftActionReqStateEnum getEnum(String name)
    {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(name);
    }
    
    /**
     * Compares by declaration order, so Done.above(Init) is true and Unused_0 is below every other
     * state.
     */
    public boolean above(DayShiftActionReqStateEnum to)
    {
        return this.compareTo(to) > 0;
    }
    
    public boolean below(DayShiftActionReqStateEnum to)
    {
        return this.compareTo(to) < 0;
    }
    
    /**
     * Position within allEnums, one less than the ordinal: Init gives 0 and Ingored gives 2.
     * Unused_0 is not in the array, so it throws.
     */
    public int index()
    {
        for(int i = 0; i < allEnums.length; i++)
        {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        
        throw new RuntimeException("can't find enum index...");
    }
    
    @Override
    public String toString(Context context)
    {
        try
        {
            String[] itemStrings =
                    context.getResources().getStringArray(R.array.ccn_dayshiftactionreqstateenum);
            
            // The index field selects the entry, and an index past the array's end falls back to
            // entry 0. Any exception, including an empty array or a null context, yields "".
            if(index < itemStrings.length)
                return itemStrings[index];
            else    // out of array bounds
                return itemStrings[0];
        }
        catch(Exception e)
        {
            return "";
        }
    }
}
