/*
 * Lists the category types Income and Expense, plus Unused_0 at position 0, and reads their
 * display names from the fck_categorytypeenum string array. Constructor numbers equal declaration
 * positions, so value() and the stored index agree. allEnums omits Unused_0, so index() and
 * getAllEnumLocalizedName use positions shifted down by one, while getEnum(int) maps 1 and 2 back.
 */
package com.belvalia.fck.android.data;

import android.content.Context;

import com.belvalia.fck.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CategoryTypeEnum implements L10NEnum
{        
    Unused_0(0),    
        
    Income(1),    
        
    Expense(2),    
        
    ;
        private int index;    
        /**
         * Returns ordinal(), which matches the constructor number for every constant here, so
         * Expense gives 2.
         */
        public int value()    
        {        
        return ordinal();    
        }    
        
    CategoryTypeEnum(final int p_index)    
    {        
        index = p_index;    
    }    
        
    private static CategoryTypeEnum[] allEnums = new CategoryTypeEnum[]    
    {        
        Income,Expense,    
    };    
        
    public static CategoryTypeEnum[] getAllEnums()    
    {        
        return allEnums;    
    }    
        
    @Override
    public String toString(final Context context)    
    {
        try
        {
            // Uses the constructor number as the array position: Expense (2) takes entry 2 of a
            // three-entry array but entry 0 of a two-entry one. Any exception, including one from
            // an empty array or a null context, yields an empty string.
            final String[] locale_names = context.getResources().getStringArray(                com.belvalia.fck.R.array.fck_categorytypeenum);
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

    public static CategoryTypeEnum getEnum(final int index)    
    {        
        switch(index)        
        {            
            case 1: return CategoryTypeEnum.Income;            
            case 2: return CategoryTypeEnum.Expense;            
            default: return null;        
        }    
    }    
    
    public static CategoryTypeEnum getEnum(final String name)    
    {        
        // Enum.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for null. Unlike getEnum(0), it accepts "Unused_0".
        return valueOf(name);    
    }    
    
    public boolean above(final CategoryTypeEnum e)    
    {        
        return this.compareTo(e) > 0;    
    }    
        
    public boolean below(final CategoryTypeEnum e)    
    {        
        return this.compareTo(e) < 0;    
    }    
    
    /**
     * Income gives 0 and Expense gives 1. Unused_0 is not in allEnums and so reaches the
     * exception.
     */
    public int index()    
    {        
        for (int i = 0; i< allEnums.length; i++)            
        {                
            if (allEnums[i].name().equals(name()))                
                return i;            
        }        
        
        throw new RuntimeException("can't find enum index...");    
    }
}
