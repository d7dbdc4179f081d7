/*
 * Holds the eight employee classes with stored codes 1 to 8 and converts between code and constant
 * in both directions. Labels come from a string array indexed by code, and getAllEnumLocalizedName
 * lists them in allEnums order, from Formal to OnSite. Unused_0 occupies code 0 so that ordinals,
 * codes and label positions line up.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** Employee Class
*/
public enum EmpClassEnum implements L10NEnum {
    Unused_0(0),
    Formal(1),
    Technician(2),
    Worker(3),
    Contractor(4),
    Hired(5),
    Agent(6),
    PartTime(7),
    OnSite(8),
    ;

    private static EmpClassEnum[] allEnums = {
        Formal,
        Technician,
        Worker,
        Contractor,
        Hired,
        Agent,
        PartTime,
        OnSite,
    };

    public static EmpClassEnum[] getAllEnums() {return allEnums;}

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        for(int i=0;i<(localizedNames.length);i++)
            localizedNames[i]=allEnums[i].toString(context);
        return localizedNames;
    }

    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_empclassenum);
            // For OnSite, code 8, the resource array needs nine entries; a shorter one returns
            // entry 0 instead.
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static EmpClassEnum getEnum(int value) {
        switch(value) {
        case 1: return Formal;
        case 2: return Technician;
        case 3: return Worker;
        case 4: return Contractor;
        case 5: return Hired;
        case 6: return Agent;
        case 7: return PartTime;
        case 8: return OnSite;
        }
        // Returns null for 0 and for anything outside 1 to 8.
        return null;
    }

    public static EmpClassEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(EmpClassEnum state) {
        // Ordering follows declaration order, so Worker is above Technician but below Contractor.
        return this.compareTo(state)>0;
    }

    public boolean below(EmpClassEnum state) {
        return this.compareTo(state)<0;
    }

    EmpClassEnum(int value) {
        this.index = value;
    }

    public int index() {
        // Linear search over allEnums by name: Formal gives 0 and OnSite 7, one less than each
        // code, and Unused_0 throws.
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
