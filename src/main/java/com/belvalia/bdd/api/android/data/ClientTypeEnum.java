/*
 * Enumerates client platforms, each with an index, and maps between constants, integer codes and
 * localized labels. allEnums leaves out Unused_0, so getAllEnums, getAllEnumLocalizedName and
 * index work over the five real types. getEnum(int) maps 1 to 5 back to constants and returns null
 * for anything else, including 0. Labels come from the bdd_clienttypeenum string array, looked up
 * by the constructor index.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ClientTypeEnum implements L10NEnum {    
	Unused_0(0)
    ,
	Web(1)
    ,
	Android(2)
    ,
	Ios(3)
    ,
	Mac(4)
    ,
	Windows(5)
    
    ;
    private int index;
    ClientTypeEnum(int index) {
        this.index = index;
    }
    
    private static ClientTypeEnum[] allEnums = {
                Web,
                Android,
                Ios,
                Mac,
                Windows,
        };
    public static ClientTypeEnum[] getAllEnums() {
        return allEnums;
    }
    public static String[] getAllEnumLocalizedName(Context context) {
    	String[] ss = new String[allEnums.length];
        for(int i = 0; i< allEnums.length; i ++)
        {
            ss[i] = allEnums[i].toString(context);
        }
        return ss;
    }
    
    /**
     * The ordinal matches the constructor index only while the constants are declared in index
     * order; as declared now, Android gives 2 either way.
     */
    public int value() {
        return this.ordinal();
    }
    public static ClientTypeEnum getEnum (int value) {
        switch (value){
        case 1:
        	return Web;
        case 2:
        	return Android;
        case 3:
        	return Ios;
        case 4:
        	return Mac;
        case 5:
        	return Windows;
        
        }
        return null;
    }
    /**
     * valueOf matches the exact constant name and throws IllegalArgumentException for an unknown
     * name, and NullPointerException for null.
     */
    public static ClientTypeEnum getEnum (String value) {
        return valueOf(value);
    }
    /**
     * above and below compare declaration order, so Windows is above Web and Unused_0 is below
     * every other type.
     */
    public boolean above(ClientTypeEnum value) {
        if (this.compareTo(value)>0)
            return true;
        else
            return false;
    }
    public boolean below(ClientTypeEnum value) {
        if (this.compareTo(value)<0)
            return true;
        else
            return false;
    }
	/**
	 * The result is the position within allEnums, so it is one less than value(): Web gives 0 and
	 * Windows gives 4, while Unused_0 is not in the array and throws.
	 */
	public int index() {
		for (int i=0; i<allEnums.length; i++)
		{
		    if (allEnums[i].name().equals(this.name()))
		        return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	@Override
	public String toString(Context context) {
        try {
            String[] ss = context.getResources().getStringArray(
                    R.array.bdd_clienttypeenum);
            int idx = this.index;
            // An index past the array's end falls back to the first label, and any exception, such
            // as a null context, yields an empty string.
            if (idx < ss.length)
                return ss[idx];
            else 
            	return ss[0];
        } catch (Exception e) {
            return "";
        }
    }
}
