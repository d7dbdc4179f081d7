/*
 * Lists the statistic types Personal and Family, plus Unused_0 at position 0, and reads their
 * display names from the fck_stattypeenum string array. Constructor numbers equal declaration
 * positions, so value() returns the same number the localized lookup uses. allEnums omits
 * Unused_0, which makes index() one lower: Family has value() 2 and index() 1.
 */
package com.belvalia.fck.android.data;

import android.content.Context;

import com.belvalia.fck.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StatTypeEnum implements L10NEnum
{        
    Unused_0(0),    
        
    Personal(1),    
        
    Family(2),    
        
    ;
        private int index;    
        public int value()    
        {        
        return ordinal();    
        }    
        
    StatTypeEnum(final int p_index)    
    {        
        index = p_index;    
    }    
        
    private static StatTypeEnum[] allEnums = new StatTypeEnum[]    
    {        
        Personal,Family,    
    };    
        
    /**
     * Returns the shared static array, not a copy, so changes made through it alter the results of
     * index() and getAllEnumLocalizedName.
     */
    public static StatTypeEnum[] getAllEnums()    
    {        
        return allEnums;    
    }    
        
    @Override
    public String toString(final Context context)    
    {
        try
        {
            final String[] locale_names = context.getResources().getStringArray(                com.belvalia.fck.R.array.fck_stattypeenum);
            // An index past the end of the array falls back to entry 0. Any exception, such as
            // from a null context or an empty array, returns an empty string.
            if (index < locale_names.length)
                return locale_names[index];
            else
                return locale_names[0];
        }
        catch (final Exception e)
        {
            return "";        
        }    
    }    
    
    public static String[] getAllEnumLocalizedName(final Context context)
    {
        final String[] strings = new String[allEnums.length];
        for (int i = 0; i< allEnums.length; i++)
            strings[i] = allEnums[i].toString(context);
        return strings;
    }

    /**
     * Reverses value() for 1 and 2 only; 0 gives null rather than Unused_0.
     */
    public static StatTypeEnum getEnum(final int index)    
    {        
        switch(index)        
        {            
            case 1: return StatTypeEnum.Personal;            
            case 2: return StatTypeEnum.Family;            
            default: return null;        
        }    
    }    
    
    public static StatTypeEnum getEnum(final String name)    
    {        
        return valueOf(name);    
    }    
    
    public boolean above(final StatTypeEnum e)    
    {        
        return this.compareTo(e) > 0;    
    }    
        
    public boolean below(final StatTypeEnum e)    
    {        
        return this.compareTo(e) < 0;    
    }    
    
    public int index()    
    {        
        // Matches by name() against allEnums; Unused_0 has no entry there and reaches the
        // exception.
        for (int i = 0; i< allEnums.length; i++)            
        {                
            if (allEnums[i].name().equals(name()))                
                return i;            
        }        
        
        throw new RuntimeException("can't find enum index...");    
    }
}
