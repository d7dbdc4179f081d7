/*
 * Maps the gender codes 1 to 3 to Male, Female and Nonspecific and back, and supplies a localized
 * label for each from a string array. Code, ordinal and label position are the same number, while
 * index() and getAllEnumLocalizedName use positions in allEnums, which start at 0 with Male.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** gender
*/
public enum GenderEnum implements L10NEnum {
    Unused_0(0),
    Male(1),
    Female(2),
    Nonspecific(3),
    ;

    private static GenderEnum[] allEnums = {
        Male,
        Female,
        Nonspecific,
    };

    public static GenderEnum[] getAllEnums() {return allEnums;}

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        // Female lands at position 1 here but is read from resource entry 2, because toString uses
        // the code.
        for(int i=0;i<(localizedNames.length);i++)
            localizedNames[i]=allEnums[i].toString(context);
        return localizedNames;
    }

    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_genderenum);
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static GenderEnum getEnum(int value) {
        switch(value) {
        case 1: return Male;
        case 2: return Female;
        case 3: return Nonspecific;
        }
        // Values other than 1, 2 and 3 return null.
        return null;
    }

    public static GenderEnum getEnum(String value) {
        // Name matching is exact and case-sensitive, as valueOf requires.
        return valueOf(value);
    }

    public boolean above(GenderEnum state) {
        return this.compareTo(state)>0;
    }

    public boolean below(GenderEnum state) {
        return this.compareTo(state)<0;
    }

    GenderEnum(int value) {
        this.index = value;
    }

    public int index() {
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        // Only Unused_0 reaches this throw.
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
