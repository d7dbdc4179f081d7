/*
 * Enumerates application types with integer codes and localized labels read from the
 * bdd_skyapptypeenum string array. The ordinal, the constructor index and the code are equal for
 * each constant. allEnums holds Platform, Default and General in that order, leaves out Unused_0,
 * and supplies both index() and the localized-name list.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SkyAppTypeEnum implements L10NEnum{
    Unused_0(0),
    Platform(1),
    Default(2),
    General(3)
    ;

    private int index;
    private static SkyAppTypeEnum[] allEnums = {
        Platform,
		Default,
		General
	};
    private SkyAppTypeEnum(int index) {
        this.index = index;
    }
    public static SkyAppTypeEnum[] getAllEnums() {
        return allEnums;
    }
    /**
     * Returns three labels in allEnums order; a label is empty when its resource lookup fails.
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


    /**
     * Only codes 1 to 3 map to a constant; 0 (so Unused_0) and any other code give null.
     */
    public static SkyAppTypeEnum getEnum(int value) {
        switch(value) {
        case 1:
            return Platform;
        case 2:
            return Default;
        case 3:
            return General;
        }
        return null;
    }
    public static SkyAppTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, so General.above(Platform) is true.
     */
    public boolean above(SkyAppTypeEnum sate) {
        return compareTo(sate) > 0;
    }
    public boolean below(SkyAppTypeEnum sate) {
        return compareTo(sate) < 0;
    }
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
            String[] array = context.getResources().getStringArray(R.array.bdd_skyapptypeenum);
            // General (index 3) reads entry 3, or entry 0 if the array is shorter.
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
