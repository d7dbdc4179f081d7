/*
 * Enumerates statistics categories and maps each to an integer code and to a label from the
 * bdd_statisticstypeenum string array. Code, constructor index and ordinal are equal for every
 * constant. allEnums lists the four real categories without Unused_0, and it is what index() and
 * getAllEnumLocalizedName() walk.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StatisticsTypeEnum implements L10NEnum{
    Unused_0(0),
    DomainStix(1),
    ServiceStix(2),
    WorkflowStix(3),
    AttendStix(4)
    ;

    private int index;
    private static StatisticsTypeEnum[] allEnums = {
        DomainStix,
		ServiceStix,
		WorkflowStix,
		AttendStix
	};
    private StatisticsTypeEnum(int index) {
        this.index = index;
    }
    public static StatisticsTypeEnum[] getAllEnums() {
        return allEnums;
    }
    /**
     * Yields four labels, DomainStix first; an entry whose lookup fails is an empty string.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumsLocalizedName = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; ++i) {
            allEnumsLocalizedName[i] = allEnums[i].toString(context);
        }
        return allEnumsLocalizedName;
    }
    public int value() {
        return this.ordinal();
    }


    public static StatisticsTypeEnum getEnum(int value) {
        switch(value) {
        case 1:
            return DomainStix;
        case 2:
            return ServiceStix;
        case 3:
            return WorkflowStix;
        case 4:
            return AttendStix;
        }
        return null;
    }
    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null, unlike the int overload, which returns null.
     */
    public static StatisticsTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(StatisticsTypeEnum ste) {
        return compareTo(ste) > 0;
    }
    public boolean below(StatisticsTypeEnum ste) {
        return compareTo(ste) < 0;
    }
    /**
     * Zero-based slot in allEnums, which is value() - 1: AttendStix gives 3, and Unused_0 throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++ ) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] array = context.getResources().getStringArray(R.array.bdd_statisticstypeenum);
            // With a three-entry array, AttendStix (index 4) falls back to entry 0.
            if(this.index < array.length) {
                return array[this.index];
            } else {
                return array[0];
            }
        } catch(Exception ex) {
            ;// do nothing
        }
        return "";
    }
}
