/*
 * Enumerates tenant states New, Active, Suspended, Terminated and Failed with codes 1 to 4 and 6.
 * Placeholders at 0 and 5 keep ordinals equal to the codes. A nested Action enum lists transition
 * names. Conversions and localized labels work as in the other tenant enums, but this enum has no
 * getAllEnumLocalizedName.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantStateFsm implements L10NEnum {
    Unused_0(0),
    New(1),
    Active(2),
    Suspended(3),
    Terminated(4),
    Unused_5(5),
    /**
     * Unused_5 takes code 5, so Failed keeps ordinal 6 and value() returns 6.
     */
    Failed(6);

    /**
     * Both placeholders are left out, so Failed has index 4 while its code is 6.
     */
    private static TenantStateFsm[] allEnums = { New, Active, Suspended, Terminated, Failed };
    private int index;

    private TenantStateFsm(int index) {
        this.index = index;
    }

    // FSM Actions
    public enum Action {
        /**
         * These nested constants carry no codes; their ordinals run from 0 in the listed order,
         * independent of the outer states.
         */
        Approve,
        Activate,
        Fail,
        Terminate,
        Suspend,
        Resume
    }

    public int value() {
        return ordinal();
    }

    /**
     * Codes 0 and 5 return null even though constants exist for them.
     */
    public static TenantStateFsm getEnum(int i) {
        switch(i) {
            case 1:
                return New;
            case 2:
                return Active;
            case 3:
                return Suspended;
            case 4:
                return Terminated;
            case 6:
                return Failed;
            default:
                return null;
        }
    }

    public static TenantStateFsm getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(TenantStateFsm reference) {
        return compareTo(reference) > 0;
    }

    public boolean below(TenantStateFsm reference) {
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

    public static TenantStateFsm[] getAllEnums() {
        return allEnums;
    }

    @Override
    public String toString(Context ac) {
        try {
            String[] texts = ac.getResources().getStringArray(R.array.acc_tenantstatefsm);
            // Failed reads texts[6], so the array needs at least seven entries to give it its own
            // label.
            if (index < texts.length)
                return texts[index];
            return texts[0];
        } catch (Exception e) {
            return "";
        }
    }
}
