/*
 * Lists the task list kinds with numeric values, localized names from the bdt_tasklisttypeenum
 * string array, and an index among the selectable kinds. Unused_0 takes ordinal 0 but is left out
 * of allEnums, so it never appears in the localized name list.
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TaskListTypeEnum implements L10NEnum {
    Unused_0(0),
    All(1),
    MyAssigned(2),
    ICreated(3),
    ;

    private static TaskListTypeEnum [] allEnums = {
        TaskListTypeEnum.All,
        TaskListTypeEnum.MyAssigned,
        TaskListTypeEnum.ICreated,
    };

    public static TaskListTypeEnum [] getAllEnums() {
        return allEnums;
    }

    /**
     * Each ordinal equals the constant's constructor argument, so value() and getEnum(int)
     * round-trip for 1 to 3; getEnum gives null for 0 and any other number.
     */
    public int value() {
        return this.ordinal();
    }

    public static TaskListTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return TaskListTypeEnum.All;
            case 2:
                return TaskListTypeEnum.MyAssigned;
            case 3:
                return TaskListTypeEnum.ICreated;
            default:
                return null;
        }
    }

    public static TaskListTypeEnum getEnum(String name) {
        return TaskListTypeEnum.valueOf(name);
    }

    public boolean above(TaskListTypeEnum pivot) {
        return this.compareTo(pivot) > 0;
    }

    public boolean below(TaskListTypeEnum pivot) {
        return this.compareTo(pivot) < 0;
    }

    private int index = -1;

    private TaskListTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the position in allEnums, not the stored index field: All gives 0 while its field
     * holds 1, and Unused_0 throws because allEnums leaves it out.
     */
    public int index() {
        for(int i = 0; i < allEnums.length; i++) {
            if(allEnums[i].name().equals(name()))
                return i;
        }

        throw new RuntimeException("can't find enum index...");
    }

    public static String [] getAllEnumLocalizedName(Context context) {
        String [] displayValAry = new String [allEnums.length];
        for(int i = 0; i < displayValAry.length; ++i) {
            displayValAry[i] = allEnums[i].toString(context);
        }
        return displayValAry;
    }

    /**
     * Looks up the array by the stored index field, so All reads element 1; an index past the
     * array end falls back to element 0, and any exception, such as a missing resource, yields an
     * empty string.
     */
    @Override
    public String toString(Context context) {
        try {

            String [] dispvals = context.getResources().getStringArray(R.array.bdt_tasklisttypeenum);

            if(index < dispvals.length) {
                return dispvals[index];
            } else {
                return dispvals[0];
            }

        }
        catch(Exception ex) {
            return "";
        }
    }

}
