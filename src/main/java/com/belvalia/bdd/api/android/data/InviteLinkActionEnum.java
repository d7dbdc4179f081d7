/*
 * Enumerates the invite link actions InstallApp and OpenApp, each with a localizable display name.
 * Constructor indices equal declaration positions, so value() (the ordinal) and getEnum(int) share
 * numbering: 1 is InstallApp and 2 is OpenApp. Unused_0 holds position 0 and is left out of
 * allEnums.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InviteLinkActionEnum implements L10NEnum {
    Unused_0(0),
    InstallApp(1),
    OpenApp(2),
    ;

    private int index;

    private InviteLinkActionEnum(int index) {
        this.index = index;
    }

    private static InviteLinkActionEnum[] allEnums = { InstallApp, OpenApp };

    public static InviteLinkActionEnum[] getAllEnums() {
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

    public static InviteLinkActionEnum getEnum(int value) {
        switch (value) {
            case 1:
                return InstallApp;
            case 2:
                return OpenApp;
            default:
                return null;
        }
    }

    public static InviteLinkActionEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Comparison follows declaration order, so OpenApp.above(InstallApp) is true and every listed
     * constant is above Unused_0. A null argument throws NullPointerException.
     */
    public boolean above(InviteLinkActionEnum other) {
        return this.compareTo(other) > 0 ? true : false;
    }

    public boolean below(InviteLinkActionEnum other) {
        return this.compareTo(other) < 0 ? true : false;
    }

    /**
     * Linear search of allEnums by name: InstallApp gives 0, OpenApp gives 1, and Unused_0 throws
     * RuntimeException.
     */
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
            String[] items = context.getResources().getStringArray(R.array.bdd_invitelinkactionenum);
            if (index < items.length) {
                return items[index];
            } else {
                return items[0];
            }
        } catch (Exception e) {
            // Ignore
            return "";
        }
    }
}
