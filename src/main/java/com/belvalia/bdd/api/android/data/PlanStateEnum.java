/*
 * Maps plan states to the codes 1 to 6 and to localized labels from an Android string array, with
 * Unused_0 holding code 0 outside the list of valid values. getAllEnums, index() and
 * getAllEnumLocalizedName share the six-element allEnums array. value() and toString(Context) use
 * the code, which equals the declaration position.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 0:<s-ignore>
 * 1: Active
 * 2: AlwaysActive
 * 3: Warning
 * 4: Locked
 * 5: WarningMember
 * 6: WarningQuota
 */
public enum PlanStateEnum implements L10NEnum {
    Unused_0(0),
    Active(1),
    AlwaysActive(2),
    Warning(3),
    Locked(4),
    WarningMember(5),
    WarningQuota(6);

    private static PlanStateEnum[] allEnums = {
    PlanStateEnum.Active,
    PlanStateEnum.AlwaysActive,
    PlanStateEnum.Warning,
    PlanStateEnum.Locked,
    PlanStateEnum.WarningMember,
    PlanStateEnum.WarningQuota,
    };

    /** all valid enums */
    public static PlanStateEnum[] getAllEnums() {
        // Gives out the static array itself, so a caller's edits to it show up in index() and in
        // the localized-name list.
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] allEnumLabels = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            // Returns six labels in allEnums order; a label that fails to load becomes an empty
            // string rather than stopping the loop.
            allEnumLabels[i] = allEnums[i].toString(ctx);
        }

        return allEnumLabels;
    }

    private int index;

    private PlanStateEnum(int i) {
        index = i;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Code 0 returns null here, while getEnum(String) accepts "Unused_0".
     */
    public static PlanStateEnum getEnum(int i) {
        switch (i) {
        case 1: return PlanStateEnum.Active;
        case 2: return PlanStateEnum.AlwaysActive;
        case 3: return PlanStateEnum.Warning;
        case 4: return PlanStateEnum.Locked;
        case 5: return PlanStateEnum.WarningMember;
        case 6: return PlanStateEnum.WarningQuota;
        default:
            return null;
        }
    }

    public static PlanStateEnum getEnum(String name) {
        return PlanStateEnum.valueOf(name);
    }

    /**
     * Declaration order decides, so Locked.above(Warning) and WarningQuota.above(Locked) are both
     * true.
     */
    public boolean above(PlanStateEnum ae) {
        return compareTo(ae) > 0;
    }

    public boolean below(PlanStateEnum ae) {
        return compareTo(ae) < 0;
    }

    /**
     * Linear search by name: WarningQuota gives 5 while value() gives 6. Unused_0 throws
     * RuntimeException.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] values = ctx.getResources().getStringArray(R.array.bdd_planstateenum);

            // WarningMember reads values[5]; with fewer than six entries it falls back to
            // values[0], and any exception, such as a missing resource, yields an empty string.
            return (index < values.length)? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
