/*
 * Enumerates tenant types with codes 1 to 15 over a placeholder at 0. It converts between codes,
 * names and constants and fetches localized labels from an Android string array. Constants are
 * declared in code order, so ordinals equal codes and above and below compare codes. allEnums,
 * getAllEnums and getAllEnumLocalizedName give the fifteen real types in code order, each at a
 * position one below its code.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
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
    TempChat(15);

    /**
     * There are fifteen entries, so TempChat sits at position 14 and index() is code minus one for
     * every listed type.
     */
    private static TenantTypeEnum[] allEnums = { General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz, OdRoot, OdGeneral, TempChat };
    private int index;

    private TenantTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * The switch covers 1 to 15; 0, negative and larger codes return null.
     */
    public static TenantTypeEnum getEnum(int i) {
        switch(i) {
            case 1:
                return General;
            case 2:
                return ForWork;
            case 3:
                return ForBuddy;
            case 4:
                return ForFamily;
            case 5:
                return ForFriend;
            case 6:
                return ForSelf;
            case 7:
                return ForAccount;
            case 8:
                return WdRoot;
            case 9:
                return WdGeneral;
            case 10:
                return SdRoot;
            case 11:
                return SdGeneral;
            case 12:
                return ForBiz;
            case 13:
                return OdRoot;
            case 14:
                return OdGeneral;
            case 15:
                return TempChat;
            default:
                return null;
        }
    }

    public static TenantTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * TempChat.above(General) is true because ordinal 15 exceeds 1.
     */
    public boolean above(TenantTypeEnum reference) {
        return compareTo(reference) > 0;
    }

    public boolean below(TenantTypeEnum reference) {
        return compareTo(reference) < 0;
    }

    /**
     * Compares names over at most fifteen entries; only Unused_0 reaches the throw.
     */
    public int index() {
        for (int i=0; i<allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * The result holds fifteen labels in allEnums order, so position i is the label for code i+1.
     */
    public static String[] getAllEnumLocalizedName(Context ac) {
        String[] allEnumName = new String[allEnums.length];
        for (int i=0; i<allEnums.length; ++i) {
            allEnumName[i] = allEnums[i].toString(ac);
        }
        return allEnumName;
    }

    @Override
    public String toString(Context ac) {
        try {
            String[] texts = ac.getResources().getStringArray(R.array.acc_tenanttypeenum);
            // The label is read at the code itself, so ForBiz reads texts[12]; with fewer than
            // sixteen entries, TempChat falls back to texts[0].
            if (index < texts.length)
                return texts[index];
            return texts[0];
        } catch (Exception e) {
            // Any failure, from a missing resource to an empty array, yields an empty label.
            return "";
        }
    }
}
