/*
 * Defines the operations that can be recorded against a tenant user, as numbered constants with
 * localized labels. Each constant's number is its ordinal, so value() and getEnum(int) convert
 * between constant and number. allEnums lists the real operations in order, and its positions
 * drive index() and getAllEnumLocalizedName. Labels come from the string array
 * R.array.acc_tenantuseroperationenum, which toString(Context) indexes by the constant's number.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantUserOperationEnum implements com.ralvovo.ama.data.L10NEnum
{
    /**
     * Placeholder that keeps each ordinal equal to its number; it is left out of allEnums,
     * getEnum(int) never returns it, and index() throws for it.
     */
    Unused_0(0),
    
    /**
     * Created tenant user
     */
    Created(1),
    
    /**
     * Mark tenant user deleted
     */
    MarkDeleted(2),
    
    /**
     * Mark tenant user undeleted
     */
    MarkUndeleted(3),
    
    /**
     * Tenant user deleted
     */
    Deleted(4),
    
    /**
     * Notify succeed
     */
    NotifySucceed(5),
    
    /**
     * Notify fail
     */
    NotifyFail(6);
    
    /**
     * The array itself is handed out by getAllEnums, so callers must not modify it; its order also
     * fixes the order of the localized names.
     */
    private static TenantUserOperationEnum[] allEnums = 
    {
        TenantUserOperationEnum.Created,
        TenantUserOperationEnum.MarkDeleted,
        TenantUserOperationEnum.MarkUndeleted,
        TenantUserOperationEnum.Deleted,
        TenantUserOperationEnum.NotifySucceed,
        TenantUserOperationEnum.NotifyFail,
    };

    /**
     * Same as the ordinal, and used as the position in the resource string array, so array slot 0
     * belongs to Unused_0.
     */
    private int index;

    TenantUserOperationEnum(int index)
    {
        this.index = index;
    }
    
    public static TenantUserOperationEnum[] getAllEnums()
    {
        return allEnums;
    }
    /**
     * result[i] is the label of allEnums[i], e.g. result[0] is Created's label, so the result
     * lines up with getAllEnums().
     */
    public static String[] getAllEnumLocalizedName(Context context)
    {
        String[] result = new String[allEnums.length];
        
        for (int idx=0; idx < allEnums.length; idx++)
        {
            result[idx] = allEnums[idx].toString(context);
        }
        
        return result;
    }
    
    /**
     * Constants are declared in number order from 0, so the ordinal matches the constructor
     * number, e.g. Deleted gives 4.
     */
    public int value()
    {
        return ordinal();
    }
    /**
     * Reverse of value(); 0 and anything outside 1 to 6 give null rather than an exception.
     */
    public static TenantUserOperationEnum getEnum(int value)
    {
        switch (value)
        {
            case 1:
                return TenantUserOperationEnum.Created;
            case 2:
                return TenantUserOperationEnum.MarkDeleted;
            case 3:
                return TenantUserOperationEnum.MarkUndeleted;
            case 4:
                return TenantUserOperationEnum.Deleted;
            case 5:
                return TenantUserOperationEnum.NotifySucceed;
            case 6:
                return TenantUserOperationEnum.NotifyFail;
            default:
                return null;
        }
    }

    /**
     * Goes through Enum.valueOf, so an unknown name throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static TenantUserOperationEnum getEnum(String value)
    {
        return valueOf(value);
    }
    
    /**
     * Compares by declaration order, which matches the numbers, e.g. Deleted.above(Created) is
     * true.
     */
    public boolean above(TenantUserOperationEnum e)
    {
        return compareTo(e) > 0;
    }
    
    public boolean below(TenantUserOperationEnum e)
    {
        return compareTo(e) < 0;
    }
    
    /**
     * Position within allEnums, one less than the number, e.g. Created gives 0 and NotifyFail
     * gives 5.
     */
    public int index()
    {
        for (int i=0; i < allEnums.length; i++)
        {
            if (allEnums[i].name().equals(name()))
                return i;
        }
        
        throw new RuntimeException("can't find enum index...");
    }
    
    /**
     * Reads the slot for this constant's number, e.g. MarkDeleted reads values[2]; a number past
     * the array end falls back to values[0], and any resource failure returns an empty string.
     */
    public String toString(Context context)
    {
        try
        {
            String[] values = context.getResources().getStringArray(R.array.acc_tenantuseroperationenum);
            
            if (index < values.length)
                return values[index];
            else
                return values[0];
        }
        catch (Exception ex)
        {
            return "";
        }
    }
}
