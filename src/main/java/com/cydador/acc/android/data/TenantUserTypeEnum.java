/*
 * Defines the kinds of tenant user, from member to guest, as numbered constants with localized
 * labels. value() and getEnum(int) convert between constant and number through the ordinal.
 * allEnums lists the real types and fixes the order of index() and getAllEnumLocalizedName.
 * toString(Context) picks a label from R.array.acc_tenantusertypeenum by number.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantUserTypeEnum implements com.ralvovo.ama.data.L10NEnum
{
    /**
     * Placeholder for number 0; it is not in allEnums, getEnum(int) never returns it, and index()
     * throws for it.
     */
    Unused_0(0),
    
    /**
     * Tenant member
     */
    Member(1),
    
    /**
     * Tenant admin
     */
    Admin(2),
    
    /**
     * Tenant owner
     */
    Owner(3),
    
    /**
     * Application manager
     */
    AppManager(4),
    
    /**
     * Guest
     */
    Guest(5);
    
    
    /**
     * Shared array returned as is by getAllEnums; its order sets the positions used by index() and
     * the localized name list.
     */
    private static TenantUserTypeEnum[] allEnums = 
    {
        TenantUserTypeEnum.Member,
        TenantUserTypeEnum.Admin,
        TenantUserTypeEnum.Owner,
        TenantUserTypeEnum.AppManager,
        TenantUserTypeEnum.Guest
    };

    private int index;

    TenantUserTypeEnum(int index)
    {
        this.index = index;
    }
    
    public static TenantUserTypeEnum[] getAllEnums()
    {
        return allEnums;
    }
    /**
     * Builds labels in allEnums order, so result[i] is the label of allEnums[i], e.g. result[2] is
     * Owner's label.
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
     * Declaration order matches the numbers, so e.g. AppManager gives 4.
     */
    public int value()
    {
        return ordinal();
    }
    /**
     * Numbers outside 1 to 5, including 0, give null.
     */
    public static TenantUserTypeEnum getEnum(int value)
    {
        switch (value)
        {
            case 1:
                return TenantUserTypeEnum.Member;
            case 2:
                return TenantUserTypeEnum.Admin;
            case 3:
                return TenantUserTypeEnum.Owner;
            case 4:
                return TenantUserTypeEnum.AppManager;
            case 5:
                return TenantUserTypeEnum.Guest;
            default:
                return null;
        }
    }

    /**
     * Goes through Enum.valueOf, so an unknown name throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static TenantUserTypeEnum getEnum(String value)
    {
        return valueOf(value);
    }
    
    /**
     * Compares by declaration order, e.g. Owner.above(Admin) is true and Guest.above(Owner) is
     * true.
     */
    public boolean above(TenantUserTypeEnum e)
    {
        return compareTo(e) > 0;
    }
    
    public boolean below(TenantUserTypeEnum e)
    {
        return compareTo(e) < 0;
    }
    
    /**
     * Position in allEnums, one below the number, e.g. Member gives 0 and Guest gives 4.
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
     * Reads values[number], e.g. Admin reads values[2]; a number past the end falls back to
     * values[0], and any resource failure returns an empty string.
     */
    public String toString(Context context)
    {
        try
        {
            String[] values = context.getResources().getStringArray(R.array.acc_tenantusertypeenum);
            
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
