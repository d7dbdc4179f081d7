/*
 * Lists the flow types Income, Expense and Transfer, plus Unused_0 at position 0, and reads their
 * display names from the fck_searchflowtypeenum string array. Constructor numbers equal
 * declaration positions. allEnums leaves out Unused_0, so index() and getAllEnumLocalizedName
 * count from Income at 0, while value() and getEnum(int) use the numbers 1 to 3.
 */
package com.belvalia.fck.android.data;

import android.content.Context;

import com.belvalia.fck.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SearchFlowTypeEnum implements L10NEnum
{        
    Unused_0(0),    
        
    Income(1),    
        
    Expense(2),    
        
    Transfer(3),    
        
    ;
        private int index;    
        public int value()    
        {        
        return ordinal();    
        }    
        
    SearchFlowTypeEnum(final int p_index)    
    {        
        index = p_index;    
    }    
        
    private static SearchFlowTypeEnum[] allEnums = new SearchFlowTypeEnum[]    
    {        
        Income,Expense,Transfer,    
    };    
        
    public static SearchFlowTypeEnum[] getAllEnums()    
    {        
        return allEnums;    
    }    
        
    @Override
    public String toString(final Context context)    
    {
        try
        {
            // Transfer (3) reads entry 3 when the array has at least four entries and falls back
            // to entry 0 otherwise. A null context, a missing resource or an empty array is caught
            // and returns an empty string.
            final String[] locale_names = context.getResources().getStringArray(                com.belvalia.fck.R.array.fck_searchflowtypeenum);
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
        // The result length is allEnums.length, 3 here, with names in Income, Expense, Transfer
        // order, so position i matches index().
        final String[] strings = new String[allEnums.length];
        for (int i = 0; i< allEnums.length; i++)
            strings[i] = allEnums[i].toString(context);
        return strings;
    }

    public static SearchFlowTypeEnum getEnum(final int index)    
    {        
        switch(index)        
        {            
            case 1: return SearchFlowTypeEnum.Income;            
            case 2: return SearchFlowTypeEnum.Expense;            
            case 3: return SearchFlowTypeEnum.Transfer;            
            default: return null;        
        }    
    }    
    
    public static SearchFlowTypeEnum getEnum(final String name)    
    {        
        // Enum.valueOf is case-sensitive and throws IllegalArgumentException for an unknown name.
        return valueOf(name);    
    }    
    
    public boolean above(final SearchFlowTypeEnum e)    
    {        
        // Compares declaration order, so Transfer.above(Income) is true; a null argument makes
        // compareTo throw NullPointerException.
        return this.compareTo(e) > 0;    
    }    
        
    public boolean below(final SearchFlowTypeEnum e)    
    {        
        return this.compareTo(e) < 0;    
    }    
    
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
