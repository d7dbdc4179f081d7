/*
 * Defines five selectable constants after the placeholder Unused_0, each carrying a code and a
 * localized label from the bdd_defaultenabledtypeenum string array. Codes 1 to 5 follow
 * declaration order and convert both ways through value() and getEnum(int); constants also resolve
 * by exact name through getEnum(String).
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DefaultEnabledTypeEnum  implements L10NEnum{
 	Unused_0(0),
	InitEnabled(1),
	InitDisabled(2),
	AlwaysEnabled(3),
	InitSupported(4),
	ByApply(5),
	;

    private int index;

    DefaultEnabledTypeEnum(int index){this.index = index;}

    private static DefaultEnabledTypeEnum[] allEnums = new DefaultEnabledTypeEnum[] {
        		DefaultEnabledTypeEnum.InitEnabled,
			DefaultEnabledTypeEnum.InitDisabled,
			DefaultEnabledTypeEnum.AlwaysEnabled,
			DefaultEnabledTypeEnum.InitSupported,
			DefaultEnabledTypeEnum.ByApply,
        
    };

    /**
     * Hands out the one static array on every call rather than a copy, so anything written into it
     * changes index() results and the label order for all callers.
     */
    public static DefaultEnabledTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }

        return names;
    }

    /**
     * Returns the ordinal, so reordering the constants changes every stored code; ByApply is 5
     * while its index() is 4.
     */
    public int value() {
        return this.ordinal();
    }

    public static DefaultEnabledTypeEnum getEnum(int value) {
        switch (value){
	        case 1:
	            return InitEnabled;
	        case 2:
	            return InitDisabled;
	        case 3:
	            return AlwaysEnabled;
	        case 4:
	            return InitSupported;
	        case 5:
	            return ByApply;
        }
        
        return null;
    }

    /**
     * Backed by valueOf: names are case-sensitive, an unknown name throws IllegalArgumentException
     * and null throws NullPointerException.
     */
    public static DefaultEnabledTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(DefaultEnabledTypeEnum targetValue){
        return this.compareTo(targetValue) > 0;
    }

    public boolean below(DefaultEnabledTypeEnum targetValue){
        return this.compareTo(targetValue) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }

        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx){
        try {
        	DefaultEnabledTypeEnum e = this;

            String[] values = ctx.getResources().getStringArray(R.array.bdd_defaultenabledtypeenum);

            if(e.index < values.length)
                return values[e.index];
            else
                return values[0];
        } catch (Exception ex) {
            return "";
        }
    }
}
