/*
 * Enumerates API document kinds: Unused_0 is a placeholder for code 0 and Chat is the only real
 * kind. Each constant stores a numeric code. getEnum(int) maps a code back to its constant, and
 * toString(Context) uses the code as a position in the bdd_apidoctypeenum string array. The
 * allEnums list leaves Unused_0 out, so getAllEnums, getAllEnumLocalizedName and index() see only
 * Chat.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ApiDocTypeEnum implements L10NEnum
{
    Unused_0(0),
    Chat(1);

    ApiDocTypeEnum(int idx) {
        index = idx;
    }

    /**
     * Selectable constants in display order. index() reports positions in this array, so
     * Chat.index() is 0 while its stored code is 1. getAllEnums hands out this same array instance
     * each time.
     */
    private static ApiDocTypeEnum[] allEnums = {
    	Chat
    };
    public static ApiDocTypeEnum[] getAllEnums() { return allEnums; }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }
    private int index;

    public int value() {
        return ordinal();
    }

    /**
     * Code 0 and any unknown code give null, never Unused_0.
     */
    public static ApiDocTypeEnum getEnum(int v) {
        switch (v) {
        case 1:
            return Chat;
        default:
            return null;
        }
    }
    /**
     * Uses valueOf, so an unknown name throws IllegalArgumentException and a null name throws
     * NullPointerException.
     */
    public static ApiDocTypeEnum getEnum(String v) {
        return ApiDocTypeEnum.valueOf(v);
    }
    public boolean above(ApiDocTypeEnum v) { return this.compareTo(v) > 0; }
    public boolean below(ApiDocTypeEnum v) { return this.compareTo(v) < 0; }

    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    // Falls back to the first resource entry when this index has none
    public String toString(Context mContext) {
        try {
            // The position used is the stored code, not index(). Chat reads entry 1, and a
            // one-entry array gives it entry 0 through the fallback.
            String[] enumValues = mContext.getResources().getStringArray(R.array.bdd_apidoctypeenum);
            int index = this.index;
            if(index < enumValues.length) {
                return enumValues[index];
            } else {
                return enumValues[0];
            }
        } catch(Exception e) {
            return "";
        }
    }

}
