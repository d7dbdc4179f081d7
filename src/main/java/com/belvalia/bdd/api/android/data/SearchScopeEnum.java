/*
 * Localizable enum of search scopes. Unused_0 holds ordinal 0 and is omitted from allEnums. Each
 * constant's index equals its ordinal and is its slot in the bdd_searchscopeenum string array.
 * toString(Context) reads that slot, and getAllEnumLocalizedName gathers the labels for Tenant,
 * Domain and Buddy in that order.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SearchScopeEnum implements L10NEnum {
    Unused_0(0),
    Tenant(1),
    Domain(2),
    Buddy(3);

    private static SearchScopeEnum[] allEnums = { 
        Tenant,
        Domain,
        Buddy,
    };

    public static SearchScopeEnum[] getAllEnums() {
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
        return ordinal();
    }

    private SearchScopeEnum(int index) {
        this.index = index;
    }

    private int index;

    /**
     * This is the inverse of value() for 1 to 3. Zero, negatives and anything above 3 return null.
     */
    public static SearchScopeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Tenant;
        case 2:
            return Domain;
        case 3:
            return Buddy;
        default:
            return null;
        }
    }

    public static SearchScopeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, so Buddy.above(Tenant) and Tenant.below(Domain) are both true. A
     * null argument makes compareTo throw NullPointerException.
     */
    public boolean above(SearchScopeEnum another) {
        return compareTo(another) > 0;
    }

    public boolean below(SearchScopeEnum another) {
        return compareTo(another) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++){
            if (allEnums[i].name().equals(name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        // Domain reads tb[2], and an array too short for the index yields tb[0]. Any failure,
        // including an empty array, yields an empty string.
        try {
            String[] tb = context.getResources().getStringArray(R.array.bdd_searchscopeenum);
            if (index < tb.length) {
                return tb[index];
            }else{
                return tb[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}
