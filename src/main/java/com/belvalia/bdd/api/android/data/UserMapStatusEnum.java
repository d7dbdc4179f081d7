/*
 * Maps status codes 1 to 3 to constants and fetches their localized names from a string-array
 * resource. Unused_0 takes ordinal 0 so that each code equals its ordinal and value(), and it is
 * kept out of allEnums.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * User Map Status
 **/
public enum UserMapStatusEnum implements L10NEnum {

    Unused_0(0),
    ExistingMember(1),
    ExistingUser(2),
    NotExists(3),
    ;


    private int index = 0;

    private UserMapStatusEnum(int _index) {
        this.index = _index;
    }

    /**
     * Without Unused_0, index() gives ExistingMember 0, ExistingUser 1 and NotExists 2.
     */
    private static UserMapStatusEnum[] allEnums = { ExistingMember, ExistingUser, NotExists };

    public static UserMapStatusEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] names = new String [allEnums.length];

        for (int i = 0; i < allEnums.length; ++i) {
            names[i] = allEnums[i].toString(ctx);
        }

        return names;
    }

    public int value() { return this.ordinal(); }

    /**
     * Inverse of value(): 2 gives ExistingUser, while 0 and unmatched numbers give null.
     */
    public static UserMapStatusEnum getEnum(int value) {
        switch(value) {
        case 1: return ExistingMember;
        case 2: return ExistingUser;
        case 3: return NotExists;
        }

        return null;
    }

    /**
     * Throws IllegalArgumentException for an unknown name.
     */
    public static UserMapStatusEnum getEnum(String nameOfEnum) {
        return UserMapStatusEnum.valueOf(nameOfEnum);
    }

    public boolean above(UserMapStatusEnum _ev) {
        return compareTo(_ev)>0;
    }


    public boolean below(UserMapStatusEnum _ev) {
        return compareTo(_ev)<0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        // Reached only for Unused_0.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            // Looks up the name by the constructor value, not by index(). ExistingUser reads entry
            // 2, an out-of-range value reads entry 0, and a failed lookup gives a blank result.
            String[] localizedNames = ctx.getResources().getStringArray(R.array.bdd_usermapstatusenum);
            return index < localizedNames.length
                    ? localizedNames[index]
                    : localizedNames[0];
        } catch (Exception ex) {
            return "";
        }
    }

}
