/*
 * Lists who may add a user as buddy. Each constant maps to an int, a name and a localized label
 * read from a string-array resource.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AddBuddyAuthorityEnum implements L10NEnum {

    /**
     * Value 0 is reserved: getEnum(int) skips it and allEnums leaves it out, so index() throws for
     * it.
     */
    Unused_0(0),
    /**
     * allow anyone to add buddy regardless of owners.
     */
    AllowAll(1),
    /**
     * none of anyone to add this user as buddy.
     */
    DenyAll(2),
    /**
     * allow owner admin of any company to add this user as buddy.
     */
    OwnerAdmin(3),
;

    private static AddBuddyAuthorityEnum[] allEnums = {
        AllowAll,
        DenyAll,
        OwnerAdmin,
    };

    /**
     * Position in the localized string array, set from the constructor argument; for every
     * constant it equals the ordinal.
     */
    private int index;
    AddBuddyAuthorityEnum(int i) {
        index = i;
    }

    public static AddBuddyAuthorityEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        return this.ordinal();
    }

    public static AddBuddyAuthorityEnum getEnum(int n) {
        switch(n) {
            case 1:
                return AllowAll;
            case 2:
                return DenyAll;
            case 3:
                return OwnerAdmin;
        }
        return null;
    }

    /**
     * valueOf is case-sensitive. It throws IllegalArgumentException on an unknown name and
     * NullPointerException on null.
     */
    public static AddBuddyAuthorityEnum getEnum(String n) {
        return valueOf(n);
    }

    /**
     * Compares by declaration order, so OwnerAdmin is above AllowAll and Unused_0 is below every
     * other constant.
     */
    public boolean above(AddBuddyAuthorityEnum input) {
        return this.compareTo(input) > 0 ;
    }

    public boolean below(AddBuddyAuthorityEnum input) {
        return this.compareTo(input) < 0;
    }

    public int index() {
        for ( int i = 0 ; i < allEnums.length; i ++ ) {
            if ( allEnums[i].name().equals(this.name()) )
                return i ;
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] values = context.getResources().getStringArray(R.array.bdd_addbuddyauthorityenum);
            // With a two-item array, OwnerAdmin (index 3) shows values[0]. A missing resource or a
            // null context is caught and returns an empty string.
            return index < values.length ? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
