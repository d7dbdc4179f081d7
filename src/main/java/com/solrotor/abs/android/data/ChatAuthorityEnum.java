/*
 * Lists chat permission levels behind a placeholder at position 0 and maps them to integer codes,
 * names and localized labels read from the abs_chatauthorityenum string array. Codes come from
 * ordinal(), and getEnum(int) inverts them for 1 through 3. The allEnums list holds only the three
 * real levels, each at a position one lower than its code.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum ChatAuthorityEnum implements L10NEnum {
    Unused_0(0),
    AllowAll(1),
    DenyAll(2),
    OwnerAdmin(3),
    ;

    private int index;

    private ChatAuthorityEnum(int index) {
        this.index = index;
    }

    private static ChatAuthorityEnum[] allEnums = {
            AllowAll,
            DenyAll,
            OwnerAdmin,
    };

    public static ChatAuthorityEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[ChatAuthorityEnum.allEnums.length];
        for (int i = 0; i < ChatAuthorityEnum.allEnums.length; i++) {
            names[i] = ChatAuthorityEnum.allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        return this.ordinal();
    }

    public static ChatAuthorityEnum getEnum(int value) {
        switch(value) {
            case 1:
                return AllowAll;
            case 2:
                return DenyAll;
            case 3:
                return OwnerAdmin;
            default:
                return null;
        }
    }

    /**
     * valueOf matches names case-sensitively and throws IllegalArgumentException for an unknown
     * name.
     */
    public static ChatAuthorityEnum getEnum(String name) {
        return ChatAuthorityEnum.valueOf(name);
    }

    /**
     * Order follows declaration, so OwnerAdmin is above AllowAll and DenyAll, and Unused_0 is
     * below all three; a null argument makes compareTo throw.
     */
    public boolean above(ChatAuthorityEnum that) {
        return this.compareTo(that) > 0;
    }

    public boolean below(ChatAuthorityEnum that) {
        return this.compareTo(that) < 0;
    }

    public int index() {
        for (int i = 0; i < ChatAuthorityEnum.allEnums.length; i++) {
            if (ChatAuthorityEnum.allEnums[i].name().equals(this.name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] enums = context.getResources().getStringArray(R.array.abs_chatauthorityenum);
            // This uses the constructor index, not index(): DenyAll reads element 2. An array with
            // too few entries falls back to element 0.
            if (this.index < enums.length) {
                return enums[this.index];
            } else {
                return enums[0]; // Default Unused_0
            }
        } catch (Exception e) {
            return "";
        }
    }
}
