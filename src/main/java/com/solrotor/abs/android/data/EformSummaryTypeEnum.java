/*
 * Translates the summary format codes 1 and 2 to Plain and Html and back, and supplies each with a
 * localized label from its resource array. The constructor code, the ordinal and the label
 * position coincide; getAllEnums and getAllEnumLocalizedName skip code 0 and so shift every
 * position down by one.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** Summary Type
*/
public enum EformSummaryTypeEnum implements L10NEnum {
    Unused_0(0),
    Plain(1),
    Html(2),
    ;

    private static EformSummaryTypeEnum[] allEnums = {
        Plain,
        Html,
    };

    public static EformSummaryTypeEnum[] getAllEnums() {return allEnums;}

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        // Position i of the result belongs to allEnums[i], so label 0 here is Plain's, taken from
        // resource entry 1.
        for(int i=0;i<(localizedNames.length);i++)
            localizedNames[i]=allEnums[i].toString(context);
        return localizedNames;
    }

    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_eformsummarytypeenum);
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static EformSummaryTypeEnum getEnum(int value) {
        switch(value) {
        case 1: return Plain;
        case 2: return Html;
        }
        // Unknown codes, including 0, come back as null rather than throwing.
        return null;
    }

    public static EformSummaryTypeEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(EformSummaryTypeEnum state) {
        // Compares declaration order, so Html is above Plain and both are above Unused_0.
        return this.compareTo(state)>0;
    }

    public boolean below(EformSummaryTypeEnum state) {
        return this.compareTo(state)<0;
    }

    EformSummaryTypeEnum(int value) {
        this.index = value;
    }

    public int index() {
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
