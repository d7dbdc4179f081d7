/*
 * Enumerates ad providers with a placeholder at 0, converts between constants, ints and names, and
 * gets localized labels from a string-array resource indexed by each constant's int.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AdProviderEnum implements L10NEnum {

    /**
     * Placeholder at value 0: getEnum(int) never returns it and allEnums leaves it out.
     */
    Unused_0(0),
    Google(1),
    Apple(2),
    Facebook(3),
;

    /**
     * Listing for pickers; index() and getAllEnumLocalizedName follow this order, so Google is 0
     * here although its value() is 1.
     */
    private static AdProviderEnum[] allEnums = {
        Google,
        Apple,
        Facebook,
    };

    private int index;
    AdProviderEnum(int i) {
        index = i;
    }

    public static AdProviderEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    /**
     * Ordinal matches the constructor argument only because the constants are declared in that
     * order.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Returns null for 0 and any unknown number rather than throwing.
     */
    public static AdProviderEnum getEnum(int n) {
        switch(n) {
            case 1:
                return Google;
            case 2:
                return Apple;
            case 3:
                return Facebook;
        }
        return null;
    }

    public static AdProviderEnum getEnum(String n) {
        return valueOf(n);
    }

    public boolean above(AdProviderEnum input) {
        return this.compareTo(input) > 0 ;
    }

    public boolean below(AdProviderEnum input) {
        return this.compareTo(input) < 0;
    }

    /**
     * Linear search by name, so Unused_0, absent from allEnums, throws.
     */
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
            String[] values = context.getResources().getStringArray(R.array.bdd_adproviderenum);
            // A resource array shorter than index falls back to element 0; for example, Facebook
            // (3) with a three-item array gets values[0]. Any failure yields an empty string.
            return index < values.length ? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
