/*
 * Lists the cash-flow types and reads their display names from the fck_cashflowtypeenum string
 * array. Each constant's constructor number equals its declaration position, so value() and the
 * stored index agree. allEnums leaves out Unused_0, so getAllEnums, getAllEnumLocalizedName and
 * index() work on seven entries shifted down by one. getEnum(int) maps the numbers 1 to 7 back to
 * constants.
 */
package com.belvalia.fck.android.data;

import android.content.Context;

import com.belvalia.fck.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CashFlowTypeEnum implements L10NEnum
{        
    Unused_0(0),    
        
    Income(1),    
        
    Expense(2),    
        
    Transfer(3),    
        
    TransferOut(4),    
        
    TransferIn(5),    
        
    InitValue(6),    
        
    Balance(7),    
        
    ;
        private int index;    
        /**
         * Returns ordinal(), not the index field; the two match for every constant here, so
         * Balance gives 7.
         */
        public int value()    
        {        
        return ordinal();    
        }    
        
    CashFlowTypeEnum(final int p_index)    
    {        
        index = p_index;    
    }    
        
    private static CashFlowTypeEnum[] allEnums = new CashFlowTypeEnum[]    
    {        
        Income,Expense,Transfer,TransferOut,TransferIn,InitValue,Balance,    
    };    
        
    public static CashFlowTypeEnum[] getAllEnums()    
    {        
        return allEnums;    
    }    
        
    @Override
    public String toString(final Context context)    
    {
        try
        {
            final String[] locale_names = context.getResources().getStringArray(                com.belvalia.fck.R.array.fck_cashflowtypeenum);
            // Uses the constructor number as the array position and falls back to entry 0 when the
            // array is shorter. For example, Balance (7) in a five-entry array yields entry 0. A
            // null context, a missing resource or an empty array ends in the catch, which returns
            // an empty string.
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

    public static CashFlowTypeEnum getEnum(final int index)    
    {        
        switch(index)        
        {            
            case 1: return CashFlowTypeEnum.Income;            
            case 2: return CashFlowTypeEnum.Expense;            
            case 3: return CashFlowTypeEnum.Transfer;            
            case 4: return CashFlowTypeEnum.TransferOut;            
            case 5: return CashFlowTypeEnum.TransferIn;            
            case 6: return CashFlowTypeEnum.InitValue;            
            case 7: return CashFlowTypeEnum.Balance;            
            // 0 and any number outside 1 to 7 give null, even though getEnum("Unused_0") succeeds
            // through valueOf.
            default: return null;        
        }    
    }    
    
    public static CashFlowTypeEnum getEnum(final String name)    
    {        
        return valueOf(name);    
    }    
    
    public boolean above(final CashFlowTypeEnum e)    
    {        
        return this.compareTo(e) > 0;    
    }    
        
    public boolean below(final CashFlowTypeEnum e)    
    {        
        return this.compareTo(e) < 0;    
    }    
    
    /**
     * Returns the position in allEnums, which is one less than value(): Income gives 0 and Balance
     * gives 6. Unused_0 has no entry, so it reaches the exception.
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
