/*
 * Defines who a report covers, as integer-coded constants with localized names from a string-array
 * resource. Codes match ordinals; the Unused_0 placeholder at code 0 is kept out of allEnums, so
 * selection lists and index() cover the three real targets while toString(Context) looks labels up
 * by code.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReportTargetEnum implements L10NEnum {
    Unused_0(0),
    Department(1),
    DepartmentWithChild(2),
    Employee(3),;

    /**
     * Order here sets picker positions and index(); it matches declaration order minus the
     * placeholder.
     */
    private static ReportTargetEnum[] allEnums = new ReportTargetEnum[] { 
        Department, 
        DepartmentWithChild, 
        Employee, 
    };
    
    public static ReportTargetEnum[] getAllEnums() {
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allNames = new String[allEnums.length];
        
        for (int i = 0; i < allEnums.length; i++) { 
            allNames[i] = allEnums[i].toString(context);
        }
        
        return allNames;
    }

    private int index;

    ReportTargetEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Returns null for 0, negatives and codes above 3.
     */
    public static ReportTargetEnum getEnum(int value) {
        switch (value) {
        case 1: return Department;
        case 2: return DepartmentWithChild;
        case 3: return Employee;
        }
        
        return null;
    }
    
    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant, including case
     * mismatches.
     */
    public static ReportTargetEnum getEnum(String name) {
        return ReportTargetEnum.valueOf(name);
    }

    /**
     * Ordering comes from declaration, so Employee is above Department and Unused_0 is below every
     * target.
     */
    public boolean above(ReportTargetEnum rte) {
        return (this.compareTo(rte) > 0);
    }

    public boolean below(ReportTargetEnum rte) {
        return (this.compareTo(rte) < 0);
    }

    /**
     * Linear search by name; for Employee it returns 2, and for Unused_0 it throws because the
     * placeholder is not listed.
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
        String str = "";
        
        try {
            String[] arrEnums = context.getResources().getStringArray(R.array.ers_reporttargetenum);
            
            // Labels are fetched by code, not by index(), so the resource is expected to carry one
            // entry per declared constant including position 0.
            if (index < arrEnums.length) {
                str = arrEnums[index];
            }
            else {
                str = arrEnums[0];
            }
        }
        catch (Exception ex) {
        }

        return str;
    }
}
