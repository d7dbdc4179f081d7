/*
 * Lists the task states Uncompleted, Completed and Discarded with numeric values, localized names
 * from the bdt_taskstatusenum string array, and an index among the real states. Unused_0 fills
 * ordinal 0 and is left out of allEnums.
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TaskStatusEnum implements L10NEnum {
    Unused_0(0),
    Uncompleted(1),
    Completed(2),
    Discarded(3),
    ;

    private static TaskStatusEnum [] allEnums = {
        TaskStatusEnum.Uncompleted,
        TaskStatusEnum.Completed,
        TaskStatusEnum.Discarded,
    };

    public static TaskStatusEnum [] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Maps 1, 2 and 3 back to the states whose ordinals match; 0 and any other value give null, so
     * Unused_0 cannot be obtained from a number.
     */
    public static TaskStatusEnum getEnum(int value) {
        switch(value) {
            case 1:
                return TaskStatusEnum.Uncompleted;
            case 2:
                return TaskStatusEnum.Completed;
            case 3:
                return TaskStatusEnum.Discarded;
            default:
                return null;
        }
    }

    public static TaskStatusEnum getEnum(String name) {
        return TaskStatusEnum.valueOf(name);
    }

    /**
     * above and below compare declaration order, so Discarded is above Completed, which is above
     * Uncompleted.
     */
    public boolean above(TaskStatusEnum pivot) {
        return this.compareTo(pivot) > 0;
    }

    public boolean below(TaskStatusEnum pivot) {
        return this.compareTo(pivot) < 0;
    }

    private int index = -1;

    private TaskStatusEnum(int index) {
        this.index = index;
    }

    /**
     * Searches allEnums by name, so Completed gives 1 although its stored index is 2; calling this
     * on Unused_0 throws RuntimeException.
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
     * Indexes the resource array with the stored index field, so Discarded reads element 3; a
     * shorter array falls back to element 0, and any exception returns an empty string.
     */
    @Override
    public String toString(Context context) {
        try {

            String [] dispvals = context.getResources().getStringArray(R.array.bdt_taskstatusenum);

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
