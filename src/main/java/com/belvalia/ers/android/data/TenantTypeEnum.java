/*
 * Enumerates tenant kinds as integer codes from 1 to 15 with localized labels read from a
 * string-array resource, plus an Unused_0 placeholder at code 0. Codes equal ordinals, so value()
 * and getEnum(int) round-trip every listed constant. allEnums leaves out the placeholder, giving
 * pickers and index() fifteen entries numbered from 0, while toString(Context) picks labels by
 * code.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
    Unused_0(0),
    General(1),
    ForWork(2),
    ForBuddy(3),
    ForFamily(4),
    ForFriend(5),
    ForSelf(6),
    ForAccount(7),
    WdRoot(8),
    WdGeneral(9),
    SdRoot(10),
    SdGeneral(11),
    ForBiz(12),
    OdRoot(13),
    OdGeneral(14),
    TempChat(15),;

    /**
     * Must stay in declaration order without Unused_0; index() and the label order from
     * getAllEnumLocalizedName both follow this array.
     */
    private static TenantTypeEnum[] allEnums = new TenantTypeEnum[] { 
        General, 
        ForWork, 
        ForBuddy, 
        ForFamily, 
        ForFriend, 
        ForSelf, 
        ForAccount, 
        WdRoot, 
        WdGeneral, 
        SdRoot, 
        SdGeneral, 
        ForBiz, 
        OdRoot, 
        OdGeneral, 
        TempChat, 
    };
    
    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }
    
    /**
     * Fifteen labels in allEnums order; an empty string marks any constant whose lookup failed.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allNames = new String[allEnums.length];
        
        for (int i = 0; i < allEnums.length; i++) { 
            allNames[i] = allEnums[i].toString(context);
        }
        
        return allNames;
    }

    private int index;

    TenantTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Explicit cases mirror the declared codes; a new constant needs a case here too, or its code
     * returns null.
     */
    public static TenantTypeEnum getEnum(int value) {
        switch (value) {
        case 1: return General;
        case 2: return ForWork;
        case 3: return ForBuddy;
        case 4: return ForFamily;
        case 5: return ForFriend;
        case 6: return ForSelf;
        case 7: return ForAccount;
        case 8: return WdRoot;
        case 9: return WdGeneral;
        case 10: return SdRoot;
        case 11: return SdGeneral;
        case 12: return ForBiz;
        case 13: return OdRoot;
        case 14: return OdGeneral;
        case 15: return TempChat;
        }
        
        return null;
    }
    
    public static TenantTypeEnum getEnum(String name) {
        return TenantTypeEnum.valueOf(name);
    }

    /**
     * Compares declaration positions, e.g. TempChat is above every other constant and General is
     * above only Unused_0.
     */
    public boolean above(TenantTypeEnum tte) {
        return (this.compareTo(tte) > 0);
    }

    public boolean below(TenantTypeEnum tte) {
        return (this.compareTo(tte) < 0);
    }

    /**
     * Scans by name, so the cost grows with the list; OdGeneral (code 14) returns 13.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String str = "";
        
        try {
            String[] arrEnums = context.getResources().getStringArray(R.array.ers_tenanttypeenum);
            
            // TempChat reads entry 15, so the resource needs sixteen entries for it to get its own
            // label; otherwise it shows entry 0.
            if (index < arrEnums.length) {
                str = arrEnums[index];
            }
            else {
                str = arrEnums[0];
            }
        }
        catch (Exception ex) {
        }

        return str;
    }
}
