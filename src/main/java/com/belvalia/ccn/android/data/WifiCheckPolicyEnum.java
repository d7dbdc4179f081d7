/*
 * Maps the two WiFi check policies to integer codes and localized names. Unused_0 pads ordinal 0,
 * so value() returns each policy's code: ByPoint 1, ByMac 2. allEnums lists only ByPoint and ByMac
 * for selection lists. Display names come from a string-array resource, read at the stored code.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WifiCheckPolicyEnum implements L10NEnum {
    Unused_0(0),
    ByPoint(1),

    ByMac(2),

    ;

    // position of the localized name in R.array.ccn_wificheckpolicyenum
    private int index;

    private WifiCheckPolicyEnum(int i) {
        index = i;
    }

    private static WifiCheckPolicyEnum[] allEnums = {ByPoint,ByMac};

    public static WifiCheckPolicyEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] displayNames = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; i++) {
            displayNames[i] = allEnums[i].toString(context);
        }
        return displayNames;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Reverses value(): 1 gives ByPoint, 2 gives ByMac, and any other number returns null.
     */
    public static WifiCheckPolicyEnum getEnum(int v) {
        switch(v) {
            case 1: return ByPoint;

            case 2: return ByMac;

            default: return null;
        }
    }

    /**
     * valueOf needs the exact constant name and throws IllegalArgumentException for any other
     * text.
     */
    public static WifiCheckPolicyEnum getEnum(String v) {
        return valueOf(v);
    }

    /**
     * Compares declaration order, so ByMac.above(ByPoint) is true.
     */
    public boolean above(WifiCheckPolicyEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(WifiCheckPolicyEnum other) {
        return this.compareTo(other) < 0;
    }

    /**
     * Returns 0 for ByPoint and 1 for ByMac, one less than their codes. Unused_0 is not in
     * allEnums, so calling this on it throws.
     */
    public int index() {
        for(int i = 0; i < allEnums.length; i++) {
            if( allEnums[i].name().equals(this.name()) ) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String disp = "";

        try {
            String[] displayArray = context.getResources().getStringArray(R.array.ccn_wificheckpolicyenum);
            // An out-of-range index falls back to entry 0. Any exception, such as a missing
            // resource, returns an empty string.
            if( index < displayArray.length ) {
                disp = displayArray[index];
            } else {
                disp = displayArray[0];
            }
        } catch( Exception e ) {
            disp = "";
        }

        return disp;
    }
}
