/*
 * Defines the tenant kinds as localizable constants. Unused_0 holds slot 0 so that the ordinal of
 * every constant equals the number passed to its constructor. allEnums holds the fifteen real
 * kinds without the placeholder, and index() reports positions in that array. value() and
 * getEnum(int) convert to and from the stored number. toString(Context) picks the display name
 * from a string-array resource by that number.
 */
package com.belvalia.bda.android.data;

import android.content.Context;

import com.belvalia.bda.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * An enumeration over all types of tenant.
 */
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
    TempChat(15);

    /**
     * The order must follow the declarations, or index() and getAllEnumLocalizedName would no
     * longer line up with value().
     */
    private static TenantTypeEnum[] allEnums = { General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz, OdRoot,
            OdGeneral, TempChat };

    private int index;

    TenantTypeEnum(int index) {
        this.index = index;
    }

    public static TenantTypeEnum[] getAllEnums(){
        return allEnums;
    }

    /**
     * Label i belongs to allEnums[i], so a picker built from this array can map its selection back
     * through getAllEnums.
     */
    public static String[] getAllEnumLocalizedName(Context cxt){
        String[] names=new String [allEnums.length];
        for (int i=0;i<allEnums.length;i++)
            names[i]=allEnums[i].toString(cxt);

        return names;
    }
    
    /**
     * Returns the ordinal, which equals the constructor number only while the constants stay in
     * numeric order from Unused_0.
     */
    public int value(){
        return ordinal();
    }
    /**
     * Maps 1 to 15 back to constants; 0 and any out-of-range number return null instead of
     * throwing.
     */
    public static TenantTypeEnum getEnum(int value){
        switch(value){
            case 1:return General;
            case 2:return ForWork;
            case 3:return ForBuddy;
            case 4:return ForFamily;
            case 5:return ForFriend;
            case 6:return ForSelf;
            case 7:return ForAccount;
            case 8:return WdRoot;
            case 9:return WdGeneral;
            case 10:return SdRoot;
            case 11:return SdGeneral;
            case 12:return ForBiz;
            case 13:return OdRoot;
            case 14:return OdGeneral;
            case 15:return TempChat;
            default:return null;
        }
    }

    /**
     * Resolves by exact constant name through valueOf, which throws IllegalArgumentException for
     * an unknown name.
     */
    public static TenantTypeEnum getEnum(String value) {
        return TenantTypeEnum.valueOf(value);
    }

    public boolean above(TenantTypeEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(TenantTypeEnum other) {
        return this.compareTo(other) < 0;
    }

    /**
     * Linear search by name: General gives 0 and TempChat gives 14, while Unused_0 throws because
     * it is absent from allEnums.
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
    public String toString(Context cxt) {
        try {
            // find the string based on index
            String[] names = cxt.getResources().getStringArray(R.array.bda_tenanttypeenum);
            // Indexes the resource array by constructor number, so ForWork reads names[2]; a short
            // array makes larger numbers fall back to names[0]. Any lookup failure yields an empty
            // string.
            return index < names.length ? names[index] : names[0];
        }
        catch (Exception ex) {
            return "";
        }
    }
}
