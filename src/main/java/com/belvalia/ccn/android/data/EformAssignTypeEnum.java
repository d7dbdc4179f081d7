/*
 * Localizable assignment-type enum with Auto and Manual. Unused_0 takes ordinal 0, so value()
 * equals each constant's index: Manual gives 2, and getEnum(2) gives Manual. allEnums holds only
 * Auto and Manual and backs getAllEnumLocalizedName and index().
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformAssignTypeEnum implements L10NEnum
{   
    Unused_0 ( 0 ),
    Auto( 1 ),  Manual( 2 );
    
	private static EformAssignTypeEnum[] allEnums = new EformAssignTypeEnum[]
    { EformAssignTypeEnum.Auto, EformAssignTypeEnum.Manual  };
    
    private EformAssignTypeEnum(int index)
    {
        this.index = index;
    }
    
    private int index;
    
    public static EformAssignTypeEnum[] getAllEnums()
    {
        return allEnums;
    }

    /**
     * Result order follows allEnums, so element 0 is Auto's text and element 1 is Manual's.
     */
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
     * Returns null for 0 and for any number other than 1 or 2.
     */
    public static EformAssignTypeEnum getEnum(int index)
    {
  	  switch(index)
        {
            case 1 : return Auto;
            case 2 : return Manual;
        }

        return null;
    }

    public static EformAssignTypeEnum getEnum(String name)
    {
        // valueOf throws IllegalArgumentException for an unknown name.
        return valueOf(name);
    }
    
    /**
     * Declaration order: Manual.above(Auto) is true, and Unused_0 is below both.
     */
    public boolean above(EformAssignTypeEnum to)
    {
        return this.compareTo(to) > 0;
    }
    
    public boolean below(EformAssignTypeEnum to)
    {
        return this.compareTo(to) < 0;
    }
    
    /**
     * Auto gives 0 and Manual gives 1; Unused_0 is not in allEnums, so it throws.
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
                    context.getResources().getStringArray(R.array.ccn_eformassigntypeenum);
            
            // Auto reads entry 1 and Manual entry 2 of the string array. An index past the end
            // falls back to entry 0, and any exception, such as an empty array or a null context,
            // returns "".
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
