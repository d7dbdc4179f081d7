/*
 * Lists install report types where Unused_0 holds position 0 and is left out of allEnums. So
 * value() and the index field give 1 for Install and 2 for Open, while index() gives 0 and 1, the
 * position in allEnums. toString(Context) reads the localized resource entry at the index field,
 * so that array's entry 0 belongs to Unused_0.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InstallReportTypeEnum implements L10NEnum {
    /**
     *0
     */
    Unused_0(0),

    /**
     *1
     */
    Install(1),

    /**
     *2
     */
    Open(2),
    ;


    /**
     * getAllEnums and getAllEnumLocalizedName return two items, Install then Open.
     */
    private static InstallReportTypeEnum[] allEnums = {Install,Open};

    private int index;

    InstallReportTypeEnum(int index) {
        this.index = index;
    }

    public static InstallReportTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for(int i=0;i<allEnums.length;i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Only 1 and 2 map to constants; 0 returns null rather than Unused_0.
     */
    public static InstallReportTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return Install;
            case 2:
                return Open;
        }
        return null;
    }

    public static InstallReportTypeEnum getEnum(String name) {
        return InstallReportTypeEnum.valueOf(name);
    }

    public boolean above(InstallReportTypeEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(InstallReportTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    /**
     * Unused_0 is not in allEnums, so calling index() on it reaches the exception.
     */
    public int index() {
        for(int i=0;i<allEnums.length;i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            //get the localized string array
            String[] strArr = context.getResources().getStringArray(R.array.bdd_installreporttypeenum);

            //the index field is the position of this enum's name in the string array
            int enumIndex = index;

            // Open reads entry 2, so the resource array needs at least three entries or Open falls
            // back to entry 0.
            if(enumIndex < strArr.length)
                return strArr[enumIndex];
            else
                return strArr[0];
        }
        catch(Exception ex) {
            return "";
        }
    }

}
