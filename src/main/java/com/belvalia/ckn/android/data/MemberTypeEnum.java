/*
 * Defines the member types as enum constants whose ordinal doubles as their stored int value, with
 * Unused_0 holding ordinal 0 so that Single, Multiple and All map to 1, 2 and 3. getEnum turns an
 * int or a name back into a constant, above and below compare by declaration order, and
 * toString(Context) picks a localized label from a string-array resource by the constant's value.
 * allEnums holds only the real types, so the positions that index() reports run one below the
 * values.
 */
package com.belvalia.ckn.android.data;

import android.content.Context;

import com.belvalia.ckn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum {

    //Unused_0 is reserved so that ordinal() matches the value, which starts with 1.
  Unused_0(0),
    Single(1),
    Multiple(2),
    All(3);
    ;
    
    /**
     * getAllEnums returns this array itself, so writing into it changes what index() and
     * getAllEnumLocalizedName report.
     */
    private static MemberTypeEnum[] allEnums = {
    	Single,
        Multiple,
        All,
    };

    private int index;
    
    MemberTypeEnum(int value) {
    	index = value;
    }
        
    public static MemberTypeEnum[] getAllEnums() {
    	return allEnums;
    }
    
    public static String[]	getAllEnumLocalizedName(Context context) {
    	String[] nameList = new String[allEnums.length];
    	for (int i = 0; i < allEnums.length; ++i) {
    		nameList[i] = allEnums[i].toString(context);
    	}
    	return nameList;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * Any value outside 1 to 3, including 0, yields null, so Unused_0 is never returned.
     */
    public static MemberTypeEnum getEnum(int value) {
        MemberTypeEnum e = null;

        switch(value) {
        case 1: e = Single; break;
        case 2: e = Multiple; break;
        case 3: e = All; break;
        }

        return e;
    }

    public static MemberTypeEnum getEnum(String value) {
        return MemberTypeEnum.valueOf(value);
    }

    public boolean above(MemberTypeEnum input) {
        return compareTo(input) > 0;
    }

    public boolean below(MemberTypeEnum input) {
        return compareTo(input) < 0;
    }

    public int	index() {
    	// position within allEnums, which skips Unused_0
    	for (int i = 0; i < allEnums.length; ++i) {
    		// Linear search by name: Multiple, value 2, yields 1, and only Unused_0 reaches the
    		// throw.
    		if (allEnums[i].name().equals(name())) {
    			return i;
    		}
    	}
        throw new RuntimeException("can't find enum index...");
    }
   
    @Override
	public String	toString(Context context) {
        // Stays empty if the resource lookup throws, because the catch swallows it. The index
        // field, not index(), picks the entry: Single reads array[1], and against a one-entry
        // array it falls back to array[0].
        String result = "";
        
        try {
	        String[] array = context.getResources().getStringArray(R.array.ckn_membertypeenum);
	        
	        if (index < array.length) {
	        	result = array[index];
	        } else {
		        result = array[0];
	        }
        } catch (Exception e) {
        }
       
        return result;
	}

}
