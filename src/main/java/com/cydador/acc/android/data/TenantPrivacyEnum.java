/*
 * Enumerates tenant privacy levels Public (1), Closed (2) and Private (3) over a placeholder at 0.
 * It converts between codes, names and constants and supplies localized labels from an Android
 * string array. getAllEnumLocalizedName walks allEnums in order, so its result lines up with
 * index(), not with the numeric codes.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantPrivacyEnum implements L10NEnum {
    Unused_0(0),
    Public(1),
    Closed(2),
    Private(3);

    /**
     * Unused_0 is left out; label i from getAllEnumLocalizedName belongs to the constant whose
     * index() is i.
     */
    private static TenantPrivacyEnum[] allEnums = { Public, Closed, Private };
    private int index;

    private TenantPrivacyEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Codes 1 to 3 map to constants; anything else, including 0, returns null.
     */
    public static TenantPrivacyEnum getEnum(int i) {
        switch(i) {
            case 1:
                return Public;
            case 2:
                return Closed;
            case 3:
                return Private;
            default:
                return null;
        }
    }

    public static TenantPrivacyEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Uses declaration order, so Private is above Closed and Closed is above Public.
     */
    public boolean above(TenantPrivacyEnum reference) {
        return compareTo(reference) > 0;
    }

    public boolean below(TenantPrivacyEnum reference) {
        return compareTo(reference) < 0;
    }

    public int index() {
        for (int i=0; i<allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public static TenantPrivacyEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Each label comes from toString(Context), so a lookup failure leaves an empty string at that
     * position instead of failing the whole array.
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
            String[] texts = ac.getResources().getStringArray(R.array.acc_tenantprivacyenum);
            if (index < texts.length)
                return texts[index];
            return texts[0];
        } catch (Exception e) {
            return "";
        }
    }
}
