/*
 * Enumerates invite link action types, from Clicked through Join, each with a localizable display
 * name. Constructor indices equal declaration positions, so value() returns the same number
 * getEnum(int) accepts, 1 through 7. Unused_0 occupies position 0 and is excluded from allEnums
 * and getEnum(int).
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InviteLinkActionTypeEnum implements L10NEnum {
    Unused_0(0),
    Clicked(1),
    InstallApp(2),
    OpenApp(3),
    AppView(4),
    Used(5),
    Previewed(6),
    Join(7),
    ;

    private int index;

    private InviteLinkActionTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Holds all constants except Unused_0, in declaration order, so for each listed constant
     * index() is value() minus one; Join gives 6.
     */
    private static InviteLinkActionTypeEnum[] allEnums = { Clicked, InstallApp, OpenApp, AppView, Used, Previewed, Join };

    public static InviteLinkActionTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Builds display names in allEnums order from toString(Context), so a failed resource lookup
     * leaves empty strings in the result.
     */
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

    /**
     * Returns null for 0 or anything outside 1 to 7.
     */
    public static InviteLinkActionTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Clicked;
            case 2:
                return InstallApp;
            case 3:
                return OpenApp;
            case 4:
                return AppView;
            case 5:
                return Used;
            case 6:
                return Previewed;
            case 7:
                return Join;
            default:
                return null;
        }
    }

    public static InviteLinkActionTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(InviteLinkActionTypeEnum other) {
        return this.compareTo(other) > 0 ? true : false;
    }

    public boolean below(InviteLinkActionTypeEnum other) {
        return this.compareTo(other) < 0 ? true : false;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] items = context.getResources().getStringArray(R.array.bdd_invitelinkactiontypeenum);
            if (index < items.length) {
                return items[index];
            } else {
                return items[0];
            }
        } catch(Exception e) {
            // Ignore
            return "";
        }
    }
}
