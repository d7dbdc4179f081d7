/*
 * Maps three constants to numbers and to labels in the lvs_workexperiencetypeenum string array.
 * The stored index picks each label. allEnums omits Unused_0 and drives getAllEnums,
 * getAllEnumLocalizedName and index().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * WorkExperienceTypeEnum. 年資計算方式的值
 */
    
public enum WorkExperienceTypeEnum  implements L10NEnum {
    Unused_0            (  0),
    WorkYearAfterHired  (  1),// 到職日起算
    TotalWorkYear       (  2); // 一般工作年資

    private int index;
    /**
     * randVal is just the declared number, 0 to 2, stored as index and later used as the position
     * in the resource array.
     */
    private WorkExperienceTypeEnum(int randVal) {
        this.index = randVal;
    
    }
    
    private static WorkExperienceTypeEnum[] allEnums = {WorkExperienceTypeEnum.WorkYearAfterHired, WorkExperienceTypeEnum.TotalWorkYear
    };
    
    /**
     * return all the defined enums in this EnumType.
     */
    public static WorkExperienceTypeEnum[] getAllEnums() {
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] allEnumLocalizedName = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++)
            allEnumLocalizedName[i] = allEnums[i].toString(ctx);
    
        return allEnumLocalizedName;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Only 1 and 2 map back; 0, negatives and any other number return null.
     */
    public static WorkExperienceTypeEnum getEnum(int value) {
        switch (value) {
        case 1 : return WorkYearAfterHired;
        case 2 : return TotalWorkYear;
        }
        return null;
    }

    public static WorkExperienceTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(WorkExperienceTypeEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(WorkExperienceTypeEnum other) {
        return this.compareTo(other) < 0;
    }


    /**
     * Returns the position in allEnums, so TotalWorkYear gives 1 though its index is 2; Unused_0
     * is not in the array and throws RuntimeException.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals((this.name())))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] arr = ctx.getResources().getStringArray(R.array.lvs_workexperiencetypeenum);
            // An index past the array end falls back to arr[0]; a missing resource or a null ctx
            // is caught and yields an empty string.
            if (this.index < arr.length)
                return arr[this.index];
            else
                return arr[0];
        } catch (Exception e) {
            return "";
        }
    }

}

// end of WorkExperienceTypeEnum.java
