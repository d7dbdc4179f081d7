/*
 * Lists user agent types, each with an int index given in its constructor, and maps between those
 * indexes, names and localized labels from a string-array resource. allEnums holds every constant
 * except Unused_0, so getAllEnums, getAllEnumLocalizedName and index() all skip it, while
 * getEnum(int) accepts only 1 to 8.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 *  Enum class UserAgentType.
 */
public enum UserAgentTypeEnum implements L10NEnum {
    Unused_0(0),
    Default(1),
    Line(2),
    Facebook(3),
    WeChat(4),
    WhatsApp(5),
    Skype(6),
    BelvaLia(7),
    WorkDo(8)
    ;

    /**
     * getAllEnums returns this array itself, so a caller that changes an element changes it for
     * every later caller.
     */
    static private UserAgentTypeEnum[] allEnums = new UserAgentTypeEnum[] {
        Default,
        Line,
        Facebook,
        WeChat,
        WhatsApp,
        Skype,
        BelvaLia,
        WorkDo
    };

    private int index;
    private UserAgentTypeEnum(int index) {
        this.index = index;
    }

    static public UserAgentTypeEnum[] getAllEnums() {
        return allEnums;
    }

    static public String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            ret[i] = allEnums[i].toString(context);
        }
        return ret;
    }

    /**
     * The ordinal equals the constructor index here because the constants are declared 0 to 8 in
     * order; for example, Line gives 2.
     */
    public int value() {
        return this.ordinal();
    }

    static public UserAgentTypeEnum getEnum(int index) {
        switch (index) {
        case 1:
            return Default;
        case 2:
            return Line;
        case 3:
            return Facebook;
        case 4:
            return WeChat;
        case 5:
            return WhatsApp;
        case 6:
            return Skype;
        case 7:
            return BelvaLia;
        case 8:
            return WorkDo;
        }
        // Reached for 0, for negatives and for values above 8, so Unused_0 is never returned here.
        return null;
    }

    static public UserAgentTypeEnum getEnum(String name) {
        // Enum.valueOf: an unknown name throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(name);
    }

    public boolean above(UserAgentTypeEnum e) {
        return compareTo(e) > 0;
    }

    public boolean below(UserAgentTypeEnum e) {
        return compareTo(e) < 0;
    }

    /**
     * Position in allEnums, one less than the index field: Default gives 0 and WorkDo gives 7.
     * Unused_0 is not in the array, so it reaches the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] L10NArray = context.getResources().getStringArray(R.array.bdd_useragenttypeenum);
            // Looks up by the constructor index, so Line reads entry 2. An index past the array
            // end falls back to entry 0, and any failure, such as an empty array, returns an empty
            // string.
            if (index < L10NArray.length) {
                return L10NArray[index];
            }
            return L10NArray[0];
        } catch (Exception e) {
            return "";
        }
    }
}
